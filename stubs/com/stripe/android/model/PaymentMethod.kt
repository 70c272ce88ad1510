// Stand-in for the card-payment SDK's payment method model (com.stripe.android.model.PaymentMethod);
// the real SDK only works against its own payment service, unreachable here. Stripe makes these
// locally from the typed card; fromString reads back the JSON the app itself writes for one
// (PaymentMethodCardJsonAdapter: id, type, card {brand, country, expiryMonth, expiryYear, funding,
// last4}).
package com.stripe.android.model

import org.json.JSONException
import org.json.JSONObject

class PaymentMethod(
    val id: String?,
    val type: String?,
    val card: Card?
) {

    class Card(
        val brand: String?,
        val country: String?,
        val expiryMonth: Int?,
        val expiryYear: Int?,
        val funding: String?,
        val last4: String?
    )

    /** The payer's billing details; the app never gives any. */
    class BillingDetails

    companion object {

        @JvmStatic
        fun fromString(json: String?): PaymentMethod? {
            if (json.isNullOrBlank()) return null
            return try {
                val method = JSONObject(json)
                val card = method.optJSONObject("card")?.let {
                    Card(it.stringOrNull("brand"), it.stringOrNull("country"), it.intOrNull("expiryMonth"),
                        it.intOrNull("expiryYear"), it.stringOrNull("funding"), it.stringOrNull("last4"))
                }
                PaymentMethod(method.stringOrNull("id"), method.stringOrNull("type"), card)
            } catch (e: JSONException) {
                null
            }
        }

        private fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else getString(key)

        private fun JSONObject.intOrNull(key: String): Int? = if (isNull(key)) null else getInt(key)
    }
}
