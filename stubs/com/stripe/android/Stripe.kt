// Plain stand-in for the card-payment SDK's client (com.stripe.android.Stripe). The real SDK is
// served but only works against its own payment service, which this machine can't reach, so it is not
// on the class path. Only the calls the app makes:
// - createPaymentMethodSynchronous makes the payment method locally from the typed card: id "pm_" and
//   random characters, type "card", brand and last4 from the number. A blank publishable key throws
//   AuthenticationException (the service would refuse it); an invalid card InvalidRequestException.
// - authenticatePayment shows no screen: it posts to the main thread a call of the fragment's
//   onActivityResult with this stand-in's request code, as the real authentication screen's result
//   would arrive.
// - onPaymentResult answers that result: the payment is NOT authenticated (outcome FAILED), unless a
//   test sets testPaymentAuthenticationSucceeds. Nothing in the app may set that switch.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.UUID

class Stripe(context: Context, private val publishableKey: String) {

    @Throws(AuthenticationException::class, InvalidRequestException::class, APIConnectionException::class, APIException::class)
    fun createPaymentMethodSynchronous(params: PaymentMethodCreateParams): PaymentMethod? {
        checkPublishableKey()
        val card = params.card
        val number = Card.digits(card.number)
        if (!Card.isValidNumber(number)) throw InvalidRequestException("Invalid card number")
        if (!Card.isValidExpiry(card.expiryMonth, card.expiryYear)) throw InvalidRequestException("Invalid expiry date")
        if (!Card.isValidCvc(card.cvc, number)) throw InvalidRequestException("Invalid CVC")

        val id = "pm_" + UUID.randomUUID().toString().replace("-", "").take(24)
        return PaymentMethod(
            id,
            "card",
            PaymentMethod.Card(Card.brand(number), null, card.expiryMonth, card.expiryYear, null, number.takeLast(4))
        )
    }

    fun authenticatePayment(fragment: Fragment, clientSecret: String) {
        val result = Intent().putExtra(EXTRA_CLIENT_SECRET, clientSecret)
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, result)
        }
    }

    /** Returns false, calling nothing, when the result is not one that authenticatePayment started. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null || !data.hasExtra(EXTRA_CLIENT_SECRET)) return false
        try {
            checkPublishableKey()
        } catch (e: AuthenticationException) {
            callback.onError(e)
            return true
        }
        val outcome = if (testPaymentAuthenticationSucceeds) StripeIntentResult.Outcome.SUCCEEDED else StripeIntentResult.Outcome.FAILED
        callback.onSuccess(PaymentIntentResult(outcome))
        return true
    }

    private fun checkPublishableKey() {
        if (publishableKey.isBlank()) throw AuthenticationException("No publishable key")
    }

    companion object {
        private const val PAYMENT_REQUEST_CODE = 4420
        private const val EXTRA_CLIENT_SECRET = "com.stripe.android.CLIENT_SECRET"

        /** Tests only: makes payment authentication succeed. Main code must never set it. */
        @VisibleForTesting
        @JvmStatic
        var testPaymentAuthenticationSucceeds = false
    }
}
