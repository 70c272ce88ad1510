/*
 * Holds one subscription payment decoded from JSON by Moshi, with its id fields read through the
 * StringId converter, and derives display strings for its amount and date. The companion DiffUtil
 * callback lets a RecyclerView list match rows by id and redraw a row only when updatedAt changes.
 */
package com.beldavik.model.database.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.CurrencyUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class SuscriptionPayment (
        @StringId @Json(name = "id") var id: String,
        @StringId @Json(name = "suscription_id") var suscriptionId: String? = null,
        @Json(name = "price") var price: String? = null,
        @Json(name = "currency_symbol") var currencySymbol: String? = null,
        @Json(name = "currency_code") var currencyCode: String? = null,
        @Json(name = "paid") var paid: Boolean? = null,
        @Json(name = "vat") var vat: String? = null,
        @Json(name = "paid_at") var paidAt: DateTime? = null,
        @Json(name = "refunded_at") var refundedAt: DateTime? = null,
        @Json(name = "caption") var caption: String? = null,
        @StringId @Json(name = "resource_id") var resourceId: String? = null,
        @Json(name = "resource_type") var resourceType: String? = null,
        @Json(name = "stripe_id") var stripeId: String? = null,
        @Json(name = "stripe_secret") var stripeSecret: String? = null
): BaseEntity() {
    /**
     * Recomputed on every read from price and currencyCode, so edits to either show without extra
     * state.
     */
    val stringPrice: String
        get() = CurrencyUtils.getAmount(price, currencyCode)

    /**
     * Prints createdAt from BaseEntity, not paidAt, in the default locale's long date style.
     */
    val stringDate: String
        get() = DateTimeFormat.longDate().print(createdAt)

    /**
     * Declared nullable but never yields null; it is true only when refundedAt is set.
     */
    val isRefunded: Boolean?
        get() = refundedAt != null

    override fun getItemId(): String = id
    override fun getMaxCacheMins(): Int = 5 * 60

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<SuscriptionPayment> = object :
                DiffUtil.ItemCallback<SuscriptionPayment>() {
            override fun areItemsTheSame(
                    oldItem: SuscriptionPayment,
                    newItem: SuscriptionPayment
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                    oldItem: SuscriptionPayment,
                    newItem: SuscriptionPayment
            ): Boolean {
                // Only updatedAt is compared, so a changed field with an unchanged updatedAt will
                // not rebind the row.
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }
}
