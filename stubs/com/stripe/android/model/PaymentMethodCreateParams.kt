// Stand-in for the card-payment SDK's payment method parameters
// (com.stripe.android.model.PaymentMethodCreateParams); the real SDK only works against its own
// payment service, unreachable here. It carries the card details to Stripe.createPaymentMethodSynchronous.
package com.stripe.android.model

/**
 * Card.Builder stores the four card fields as given, nullable and unchecked, and build copies
 * them; create pairs that card with optional billing details, leaving all card checks to
 * Stripe.createPaymentMethodSynchronous.
 */
class PaymentMethodCreateParams private constructor(
    val card: Card,
    val billingDetails: PaymentMethod.BillingDetails?
) {

    class Card private constructor(
        val number: String?,
        val expiryMonth: Int?,
        val expiryYear: Int?,
        val cvc: String?
    ) {

        class Builder {
            private var number: String? = null
            private var expiryMonth: Int? = null
            private var expiryYear: Int? = null
            private var cvc: String? = null

            fun setNumber(number: String?): Builder {
                this.number = number
                return this
            }

            fun setExpiryMonth(expiryMonth: Int?): Builder {
                this.expiryMonth = expiryMonth
                return this
            }

            fun setExpiryYear(expiryYear: Int?): Builder {
                this.expiryYear = expiryYear
                return this
            }

            fun setCvc(cvc: String?): Builder {
                this.cvc = cvc
                return this
            }

            fun build(): Card = Card(number, expiryMonth, expiryYear, cvc)
        }
    }

    companion object {
        @JvmStatic
        fun create(card: Card, billingDetails: PaymentMethod.BillingDetails?): PaymentMethodCreateParams =
            PaymentMethodCreateParams(card, billingDetails)
    }
}
