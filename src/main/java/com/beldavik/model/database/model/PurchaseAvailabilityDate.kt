/*
 * Holds a date range with token counts read by Moshi, formats the range as a locale-dependent
 * display string, and supplies a DiffUtil callback for list updates. The display string is built
 * on the first call to getDisponibility and reused afterwards.
 */
package com.beldavik.model.database.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.Timp
import java.io.Serializable
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

data class PurchaseAvailabilityDate(
    @Json(name = "from_date")
    var fromDate: LocalDate? = null,
    @Json(name = "to_date")
    var toDate: LocalDate? = null,
    @Json(name = "available_tokens_count")
    var availableTokensCount: Int? = null,
    @Json(name = "used_tokens_count")
    var usedTokensCount: Int? = null,
    @Json(name = "redeemed_tokens_count")
    var redeemedTokensCount: Int? = null,
    @Json(name = "expired_tokens_count")
    var expiredTokensCount: Int? = null
) : Serializable {

    private var availableDateRange: String? = null

    /**
     * Sums the four counts, treating null as 0, so counts of 0, null, null and 0 give true.
     */
    val isEmpty: Boolean
        get() = ((availableTokensCount ?: 0) + (usedTokensCount ?: 0)
                + (redeemedTokensCount ?: 0) + (expiredTokensCount ?: 0) == 0)

    // The formatted range is built once and cached
    fun getDisponibility(extraDays: Int?): String {
        // Only the first call builds the string, so a later call with a different extraDays
        // returns the earlier result.
        if (availableDateRange == null) {
            val formatter = DateTimeFormat.shortDate().withLocale(Locale.getDefault())
            availableDateRange = Timp.context.getString(
                R.string.separator_hyphen_spaces,
                formatter.print(fromDate),
                formatter.print(toDate)
            )
            // The suffix is added only for a positive value: 3 appends " (+3)", while 0 or null
            // adds nothing.
            if (extraDays != null && extraDays > 0) {
                availableDateRange += " (+$extraDays)"
            }
        }
        return availableDateRange!!
    }

    companion object {

        val COMPARATOR: DiffUtil.ItemCallback<PurchaseAvailabilityDate> =
            object : DiffUtil.ItemCallback<PurchaseAvailabilityDate>() {

                override fun areItemsTheSame(
                    oldItem: PurchaseAvailabilityDate,
                    newItem: PurchaseAvailabilityDate
                ): Boolean {
                    // Items match on their range alone, so a change in counts for the same range
                    // is reported through areContentsTheSame.
                    return (oldItem.fromDate == newItem.fromDate
                            && oldItem.toDate == newItem.toDate)
                }

                override fun areContentsTheSame(
                    oldItem: PurchaseAvailabilityDate,
                    newItem: PurchaseAvailabilityDate
                ): Boolean {
                    // Data class equality covers only the six constructor properties, so the
                    // cached display string is not compared.
                    return oldItem == newItem
                }
            }
    }
}
