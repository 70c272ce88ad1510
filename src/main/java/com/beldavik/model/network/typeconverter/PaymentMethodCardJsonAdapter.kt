/*
 * Stores a Stripe PaymentMethod as a JSON string. toJson copies the id, type and card details into
 * the local PaymentMethodJson and CardJson holders and encodes them with the shared Moshi
 * instance. It then strips escaping so that nested strings become plain objects. fromJson hands
 * the string to PaymentMethod.fromString.
 */
package com.beldavik.model.network.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson
import com.stripe.android.model.PaymentMethod
import com.beldavik.util.JsonUtils

class PaymentMethodCardJsonAdapter {

    @ToJson
    fun toJson(paymentMethod: PaymentMethod?): String {
        val id = paymentMethod?.id
        val paymentMethodObject = "payment_method"
        val type = paymentMethod?.type
        // A null paymentMethod still yields an encoded object, because every holder field is
        // simply null; toJson never returns null.
        val cardJson = CardJson(
            paymentMethod?.card?.brand,
            paymentMethod?.card?.country,
            paymentMethod?.card?.expiryMonth,
            paymentMethod?.card?.expiryYear,
            paymentMethod?.card?.funding,
            paymentMethod?.card?.last4
        )

        val paymentMethodJson = PaymentMethodJson(id, paymentMethodObject, type, cardJson)

        // The replaces unescape quotes and drop the quotes around braces, so a value encoded as
        // "{\"k\":1}" comes out as {"k":1}.
        return JsonUtils.moshi.adapter(PaymentMethodJson::class.java).toJson(paymentMethodJson)
            .replace("\\\"","\"")
            .replace("\"{", "{")
            .replace("}\"", "}")
    }

    @FromJson
    fun fromJson(paymentMethodJson: String?): PaymentMethod? = PaymentMethod.fromString(paymentMethodJson)

    class PaymentMethodJson(
        @Json(name = "id")
        var id: String?,

        @Json(name = "object")
        var paymentMethodObject: String?,

        @Json(name = "type")
        var type: String?,

        @Json(name = "card")
        var card: CardJson?
    )

    class CardJson(
        @Json(name = "brand")
        val brand: String?,

        @Json(name = "country")
        val country: String?,

        @Json(name = "expiryMonth")
        val expiryMonth: Int?,

        @Json(name = "expiryYear")
        val expiryYear: Int?,

        @Json(name = "funding")
        val funding: String?,

        @Json(name = "last4")
        val last4: String?
    )

}
