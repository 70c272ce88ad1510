/*
 * Moshi-mapped record of one item offered by a center, covering price, stock, VAT and category,
 * with ids read through the StringId adapter annotation. Besides the BaseEntity hooks, it offers
 * display helpers for title, formatted price and main image. A DiffUtil callback lets list
 * adapters match items by id and compare them by update time.
 */
package com.beldavik.model.database.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.CurrencyUtils

data class CenterItem(
        @Json(name = "id")
        @StringId
        var id: String,

        @Json(name = "name")
        var name: String? = null,

        @Json(name = "removed")
        var removed: Boolean? = null,

        @Json(name = "highlighted")
        var highlighted: Boolean? = null,

        @Json(name = "prepay_price")
        var prepayPrice: Float? = null,

        @Json(name = "vat")
        var vat: String? = null,

        @Json(name = "caption_for_customers")
        var captionForCustomers: String? = null,

        @Json(name = "description")
        var description: String? = null,

        @Json(name = "currency_code")
        var currencyCode: String? = null,

        @Json(name = "stock")
        var stock: Int? = null,

        @Json(name = "branch_building_id")
        @StringId
        var branchBuildingId: String? = null,

        @Json(name = "center_category_id")
        @StringId
        var centerCategoryId: String? = null,

        @Json(name = "avatar_variants")
        var image: Avatar? = null,


        ) : BaseEntity() {

    override fun getItemId(): String? = id

    val title: String?
        get() = name

    /**
     * Passes the nullable prepay price and currency code to CurrencyUtils.getAmount, so formatting
     * and null handling are left to that helper.
     */
    val displayPrice: String
        get() = CurrencyUtils.getAmount(prepayPrice, currencyCode)

    val mainImage: Uri? get() {
        return image?.large
    }

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<CenterItem> = object : DiffUtil.ItemCallback<CenterItem>() {
            override fun areItemsTheSame(
                    oldItem: CenterItem,
                    newItem: CenterItem
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                    oldItem: CenterItem,
                    newItem: CenterItem
            ): Boolean {
                // Two items with the same id count as unchanged whenever their updatedAt,
                // inherited from BaseEntity, is equal, even if the name, price or stock differ.
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }

    override fun getMaxCacheMins(): Int = 300
}
