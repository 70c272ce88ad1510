/*
 * Holds the purchase availability dates of one token type, mapped from JSON by Moshi field names
 * and marked Serializable; COMPARATOR lets DiffUtil tell entries apart for a RecyclerView list.
 */
package com.beldavik.model.database.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

data class PerTokenTypeAvailabilityDates(
    @StringId @Json(name = "tokens_type_id") var tokensTypeId: String? = null,
    @Json(name = "tokens_type_caption") var tokensTypeCaption: String? = null,
    @Json(name = "availability_dates") var availabilityDates: List<PurchaseAvailabilityDate>? = null
) : Serializable {
    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<PerTokenTypeAvailabilityDates>() {
            override fun areItemsTheSame(
                oldItem: PerTokenTypeAvailabilityDates,
                newItem: PerTokenTypeAvailabilityDates
            ): Boolean {
                // Rows match by token type id alone, so two entries whose ids are both null also
                // count as the same item.
                return oldItem.tokensTypeId == newItem.tokensTypeId
            }

            override fun areContentsTheSame(
                oldItem: PerTokenTypeAvailabilityDates,
                newItem: PerTokenTypeAvailabilityDates
            ): Boolean {
                // Contents match when the id and the dates list are equal by equals; the caption
                // is not compared, so a caption-only change is not dispatched as a change.
                return oldItem.tokensTypeId == newItem.tokensTypeId
                        && oldItem.availabilityDates == newItem.availabilityDates
            }
        }
    }
}
