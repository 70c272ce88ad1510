/*
 * Represents a payment card mapped by Moshi as a cacheable BaseEntity, keeping only the last four
 * digits, brand, holder, owner id and separate expiry month and year strings.
 */
package com.beldavik.model.database.model

import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId

data class CreditCard(
        @Json(name = "id")
        @StringId var id: String,

        @Json(name = "last4")
        var last4: String? = null,

        @Json(name = "expire_year") var expireYear: String? = null,

        @Json(name = "expire_month") var expireMonth: String? = null,

        @Json(name = "brand") var brand: String? = null,

        @Json(name = "holder") var holder: String? = null,

        @Json(name = "owner_id") @StringId var suscriptionId: String? = null,

        @Json(name = "removed") var removed: Boolean? = null


) : BaseEntity() {

    /**
     * Evaluates to 600 minutes, since toInt applies only to the literal 60.
     */
    override fun getMaxCacheMins(): Int = 10 * 60.toInt()

    override fun getItemId(): String = id
    val date: String get() {
        return when {
            expireMonth != null && expireYear != null -> expireMonth + "/" + expireYear
            else -> "**/****"
        }
    }
}
