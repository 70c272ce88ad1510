// Stand-in for the card-payment SDK's payment authentication result
// (com.stripe.android.PaymentIntentResult); the real SDK only works against its own payment service,
// unreachable here. Stripe.onPaymentResult makes it: FAILED unless a test switched payments to pass.
package com.stripe.android

class PaymentIntentResult internal constructor(outcome: Int) : StripeIntentResult(outcome)
