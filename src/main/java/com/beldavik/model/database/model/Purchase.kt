/*
 * Purchase is a purchase record that Moshi reads from JSON, using the snake_case key on each field
 * and treating @StringId fields as String ids. It extends BaseEntity and supplies a fixed cache
 * lifetime and an item id. Its read-only getters turn the raw fields into display values: price
 * strings through CurrencyUtils, a localized validFrom date, a paid flag and an emptiness check
 * over the nested availability dates. The companion's DiffUtil callback matches list items by id
 * and treats their contents as unchanged while updatedAt is equal.
 */
package com.beldavik.model.database.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.CurrencyUtils
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

data class Purchase(
    @Json(name = "id")
    @StringId
    var id: String,

    // Metodo de pago
    @Json(name = "payment_method")
    var paymentMethod: String? = null,

    // Precio final
    @Json(name = "final_price")
    var finalPrice: String? = null,

    // Nombre del tokens
    @Json(name = "tokens_type_caption")
    var tokensTypeCaption: String? = null,

    // Id del tokens
    @Json(name = "tokens_type_id")
    @StringId
    var tokensTypeId: String? = null,

    @Json(name = "valid_from")
    var validFrom: LocalDate? = null,

    @Json(name = "end_of_term_at")
    var endOfTermAt: String? = null,

    // Cantidad de tokens
    @Json(name = "quantity")
    var quantity: Int? = null,

    @Json(name = "paid_at")
    var paidAt: DateTime? = null,

    @Json(name = "custom_caption")
    var customCaption: String? = null,

    @Json(name = "voucher_used_rate")
    var voucherUsedRate: Int? = null,

    // Cantidad de tokens
    @Json(name = "tokens_count")
    var tokensCount: Int? = null,

    // Dias extras de la suscripcion.
    @Json(name = "extra_days")
    var extraDays: Int? = null,

    @Json(name = "caption_cache")
    var captionCache: String? = null,

    @Json(name = "currency_symbol")
    var currencySymbol: String? = null,

    @Json(name = "currency_code")
    var currencyCode: String? = null,

    @Json(name = "price_for_autopurchase")
    var priceForAutopurchase: Float? = null,

    @Json(name = "discount_for_autopurchase")
    var discountForAutopurchase: Float? = null,

    @Json(name = "branch_building_id")
    @StringId
    var branchBuildingId: String? = null,

    @Json(name = "resource_id")
    @StringId
    var resourceId: String? = null,

    @Json(name = "resource_type")
    var resourceType: String? = null,

    @Json(name = "per_token_type_availability_dates")
    var perTokenTypeAvailabilityDates: List<PerTokenTypeAvailabilityDates>? = null,

    @Json(name = "tokens_types")
    var tokensTypes: List<TokenType>? = null,

    @Json(name = "suscription_id")
    @StringId
    var suscriptionId: String? = null,

    @Json(name = "autopurchase_at_end_of_term")
    var autopurchaseAtEndOfTerm: Boolean? = null,

    @Json(name = "vat")
    var vat: String? = null,

    @Json(name = "is_refunded")
    var refunded: Boolean? = null

) : BaseEntity() {

    // Always 600, whatever this purchase's fields hold.
    override fun getMaxCacheMins(): Int = 600
    // Same key that COMPARATOR.areItemsTheSame compares, so the cache entity id and the list item
    // identity agree.
    override fun getItemId(): String = id

    //getters y logica
    val stringPrice: String
        get() = CurrencyUtils.getAmount(finalPrice, currencyCode)

    // Treats the discount as a percentage of the autopurchase price. For example, a price of 20
    // with a discount of 25 gives (1 - 25/100) * 20 = 15. A null discount counts as 0 and gives
    // the full price, and a null price gives 0 whatever the discount.
    val stringAutopurchasePrice: String
        get() {
            val priceAutopurchaseFloat = priceForAutopurchase?.toFloat() ?: 0f
            val discount = discountForAutopurchase?.toFloat() ?: 0f
            val result =  ((1 - discount / 100) * priceAutopurchaseFloat)
            return CurrencyUtils.getAmount(result,currencyCode)
        }

    // Only captionCache is returned; customCaption and tokensTypeCaption are not consulted here.
    val caption: String? get() = captionCache

    val stringDate: String? get() {
        var result: String? = null
        try {
            // The long date style follows the default locale. If printing throws
            // NullPointerException or IllegalArgumentException, result stays null and is returned.
            result = DateTimeFormat.longDate().print(validFrom)
        } catch (e: NullPointerException) {
        } catch (e: IllegalArgumentException) {
        }
        return result
    }

    // Returns whether the purchase has been paid.
    val paid: Boolean?
        get() = paidAt != null

    // Returns whether every per token type availability date is empty
    fun isPerTokenTypeAvailabilityDatesEmpty(): Boolean? {
        // A null or empty outer list skips the loops and falls through to true. Although the
        // return type is nullable, null is never returned.
        if (perTokenTypeAvailabilityDates != null && !perTokenTypeAvailabilityDates!!.isEmpty()) {
            for (perTokenType in perTokenTypeAvailabilityDates!!) {
                val perTypeDates: List<PurchaseAvailabilityDate>?
                perTypeDates = perTokenType.availabilityDates
                // A token type whose availabilityDates is null or empty adds nothing and the scan
                // moves on.
                if (perTypeDates != null && !perTypeDates.isEmpty()) {
                    for (perTypeDate in perTypeDates) {
                        // Stops at the first date that is not empty. For example, with a first
                        // token type holding null dates and a second holding one non-empty date,
                        // the result is false.
                        if (!perTypeDate.isEmpty) return false
                    }
                }
            }
        }
        // Reached when the list is null or empty, or when every nested date reports isEmpty.
        return true
    }


    // COMPARATOR is declared var, so any caller can replace the callback that all purchase lists
    // share.
    companion object {
        //DIFFUTIL
        var COMPARATOR: DiffUtil.ItemCallback<Purchase> = object : DiffUtil.ItemCallback<Purchase>() {
            override fun areItemsTheSame(
                oldItem: Purchase,
                newItem: Purchase
            ): Boolean {
                // Only the id is compared here; two purchases with the same id count as the same
                // row even if every other field differs.
                return oldItem.id == newItem.id
            }


            // A purchase whose other fields change while updatedAt stays equal counts as
            // unchanged, so its row is not rebound.
            override fun areContentsTheSame(
                oldItem: Purchase,
                newItem: Purchase
            ): Boolean { // NOTE: if you use equals, your object must properly override Object#equals()
// Incorrectly returning false here will result in too many animations.
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }
}
