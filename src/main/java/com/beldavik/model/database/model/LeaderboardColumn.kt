/*
 * Describes one column of a leaderboard: its name, description, sort orientation and display
 * format, mapped from JSON by Moshi. It is parcelled as four nullable strings in a fixed order.
 * Leaderboard rebuilds its column list from a parcel through CREATOR.
 */
package com.beldavik.model.database.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class LeaderboardColumn(
    @Json(name = "name") var name: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "order_orientation") var orderOrientation: String? = null,
    @Json(name = "format_as") var formatAs: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them. Changing one order without
     * the other would put values in the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(orderOrientation)
        dest.writeString(formatAs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Through JvmField the creator is a static field, which Android's Parcelable lookup and
         * createTypedArrayList require.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardColumn> = object : Parcelable.Creator<LeaderboardColumn> {
            override fun createFromParcel(source: Parcel): LeaderboardColumn {
                return LeaderboardColumn(source)
            }

            override fun newArray(size: Int): Array<LeaderboardColumn?> {
                return arrayOfNulls(size)
            }
        }
    }
}
