// Stand-in for the card-payment SDK's intent result (com.stripe.android.StripeIntentResult); the real
// SDK only works against its own payment service, unreachable here. See Stripe.kt.
package com.stripe.android

abstract class StripeIntentResult internal constructor(val outcome: Int) {

    /** The values of [outcome]. */
    object Outcome {
        const val SUCCEEDED = 1
        const val FAILED = 2
    }
}
