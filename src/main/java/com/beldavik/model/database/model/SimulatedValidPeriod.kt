/*
 * Holds an optional validity window as two date strings mapped from JSON, and lets it move between
 * Android components either as a Parcelable or through Java serialization. writeToParcel writes
 * validFrom and then endOfTermAt. The Parcel constructor, which CREATOR calls, reads them back in
 * that same order, so both sides must change together.
 */
package com.beldavik.model.database.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.io.Serializable

data class SimulatedValidPeriod(
        @Json(name = "valid_from") var validFrom: String? = null,
        @Json(name = "end_of_term_at") var endOfTermAt: String? = null
) : Parcelable, Serializable {

    // Reads the fields in the same order writeToParcel writes them
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    /**
     * Returns zero because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(validFrom)
        dest.writeString(endOfTermAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimulatedValidPeriod> = object : Parcelable.Creator<SimulatedValidPeriod> {
            override fun createFromParcel(source: Parcel): SimulatedValidPeriod = SimulatedValidPeriod(source)
            // The array starts filled with nulls for the framework to populate.
            override fun newArray(size: Int): Array<SimulatedValidPeriod?> = arrayOfNulls(size)
        }
    }
}
