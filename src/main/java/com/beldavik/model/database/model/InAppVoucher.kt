/*
 * Models a purchasable voucher that Moshi builds from JSON, with its ids read through the StringId
 * converter. It formats a localized price and an availability range for display. It travels
 * between Android components as a Parcelable and gives a DiffUtil callback for list updates. The
 * order of writes in writeToParcel must match the order of reads in the private Parcel
 * constructor, field for field.
 */
package com.beldavik.model.database.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.CurrencyUtils
import com.beldavik.util.DateUtils
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class InAppVoucher(
    @Json(name = "id") @StringId var id: String,
    @Json(name = "tokens_type_id") @StringId var tokensTypeId: String? = null,
    @Json(name = "caption_for_customers") var captionForCustomers: String? = null,
    @Json(name = "prepay_price") var prepayPrice: String? = null,
    @Json(name = "currency_code") var currencyCode: String? = null,
    @Json(name = "currency_symbol") var currencySymbol: String? = null,
    @Json(name = "simulated_valid_period") var simulatedValidPeriod: SimulatedValidPeriod? = null
) : Parcelable, Serializable {
    /**
     * Recomputed on every access from prepayPrice and currencyCode through CurrencyUtils, so it
     * always reflects the current values of those fields.
     */
    val price: String?
        get() = CurrencyUtils.getAmount(prepayPrice, currencyCode)

    fun getAvailability(context: Context): String {
        // The !! throws NullPointerException when simulatedValidPeriod is null, and parse throws
        // if either date string does not fit DateUtils.dateFullStandardFormat.
        val validFrom = DateTime.parse(simulatedValidPeriod!!.validFrom, DateUtils.dateFullStandardFormat)
        val endOfTermAt = DateTime.parse(simulatedValidPeriod!!.endOfTermAt, DateUtils.dateFullStandardFormat)

        // The resource string receives the start date as its first format argument and the end
        // date as its second, each in Joda's short date style.
        return context.getString(
            R.string.in_app_purchase_row_availability,
            DateTimeFormat.shortDate().print(validFrom),
            DateTimeFormat.shortDate().print(endOfTermAt)
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(tokensTypeId)
        writeString(captionForCustomers)
        writeString(prepayPrice)
        writeString(currencyCode)
        writeString(currencySymbol)
        // The incoming flags are passed on to the nested period object.
        writeParcelable(simulatedValidPeriod, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppVoucher> = object : Parcelable.Creator<InAppVoucher> {
            override fun createFromParcel(source: Parcel) = InAppVoucher(source)
            override fun newArray(size: Int) = arrayOfNulls<InAppVoucher>(size)
        }

        val COMPARATOR: DiffUtil.ItemCallback<InAppVoucher> = object : DiffUtil.ItemCallback<InAppVoucher>() {
            // InAppVoucher is not a data class and does not override equals, so items are
            // matched by id here.
            override fun areItemsTheSame(oldItem: InAppVoucher, newItem: InAppVoucher) = oldItem.id == newItem.id
            // Only id and the formatted price are compared, so a change to the caption or the
            // period alone is not reported as changed content.
            override fun areContentsTheSame(oldItem: InAppVoucher, newItem: InAppVoucher) = oldItem.id == newItem.id && oldItem.price == newItem.price
        }
    }

    /**
     * A null id in the parcel becomes an empty string, because id is non-null; the period class's
     * loader lets the nested Parcelable be rebuilt.
     */
    private constructor(source: Parcel) : this(
        id = source.readString().orEmpty(),
        tokensTypeId = source.readString(),
        captionForCustomers = source.readString(),
        prepayPrice = source.readString(),
        currencyCode = source.readString(),
        currencySymbol = source.readString(),
        simulatedValidPeriod = source.readParcelable<SimulatedValidPeriod>(SimulatedValidPeriod::class.java.classLoader)
    )
}
