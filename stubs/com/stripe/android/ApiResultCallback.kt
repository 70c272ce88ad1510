// Stand-in for the card-payment SDK's result callback (com.stripe.android.ApiResultCallback); the real
// SDK only works against its own payment service, unreachable here. See Stripe.kt.
package com.stripe.android

interface ApiResultCallback<ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
