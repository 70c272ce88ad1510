/*
 * Describes one leaderboard as decoded from JSON by Moshi, which maps each snake_case key to a
 * property. The same object is kept as a cacheable BaseEntity, passed between Android components
 * as a Parcelable, and compared in RecyclerView lists through DiffUtil. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. topLeaderboardRows is not a
 * constructor parameter, so it is written last and read last, in the constructor body.
 */
package com.beldavik.model.database.model

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.network.typeconverter.StringId

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

data class Leaderboard(
    @Json(name = "id") @StringId var id: String,
    @Json(name = "branch_building_id") @StringId var branchBuildingId: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "date_from") var dateFrom: LocalDate? = null,
    @Json(name = "date_to") var dateTo: LocalDate? = null,
    @Json(name = "removed") var removed: Boolean? = null,
    @Json(name = "suscriptions_can_add_row") var suscriptionsCanAddRow: Boolean? = null,
    @Json(name = "values") var values: List<LeaderboardColumn>? = null,
    @Json(name = "sort_by") var sortBy: String? = null,
    @Json(name = "leaderboard_rows_count") var leaderboardRowsCount: Int? = null
) : BaseEntity(), Parcelable {
    override fun getItemId(): String {
        return id
    }

    override fun getMaxCacheMins(): Int {
        return 300 // equivalent to 5 hours
    }

    /**
     * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore it.
     */
    @Json(name = "top_leaderboard_rows")
    var topLeaderboardRows: List<LeaderboardRow>? = null

    /**
     * Picks the column whose name equals sortBy, or the first column otherwise. With columns
     * [time, score], sortBy "score" gives score, while "x" or null gives time. The result is null
     * only when values is null or empty.
     */
    val defaultSortBy: LeaderboardColumn?
        get() = values?.firstOrNull { column -> column.name == sortBy} ?: values?.getOrNull(0)

    /**
     * Null unless both dates are set. Otherwise each date is printed in the device's short date
     * style, and the two are joined through the separator string resource.
     */
    val dateRangeString: String?
        get() = if (dateFrom != null && dateTo != null) Timp.context.getString(
            R.string.separator_hyphen_spaces,
            DateTimeFormat.shortDate().print(dateFrom),
            DateTimeFormat.shortDate().print(dateTo)
        ) else null

    /**
     * A null id string in the parcel becomes "" because id cannot be null. The dates come back
     * through Java serialization.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString(),
        source.readString(),
        source.readSerializable() as LocalDate?,
        source.readSerializable() as LocalDate?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.createTypedArrayList(LeaderboardColumn.CREATOR),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    ) {
        topLeaderboardRows = source.createTypedArrayList(LeaderboardRow.CREATOR)
    }

    /**
     * Each write here must match one read in the Parcel constructor, in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(branchBuildingId)
        dest.writeString(name)
        dest.writeSerializable(dateFrom)
        dest.writeSerializable(dateTo)
        dest.writeValue(removed)
        dest.writeValue(suscriptionsCanAddRow)
        dest.writeTypedList(values)
        dest.writeString(sortBy)
        dest.writeValue(leaderboardRowsCount)
        dest.writeTypedList(topLeaderboardRows)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Leaderboard> = object : Parcelable.Creator<Leaderboard> {
            override fun createFromParcel(source: Parcel): Leaderboard {
                return Leaderboard(source)
            }

            override fun newArray(size: Int): Array<Leaderboard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Items match by id. Their contents count as equal whenever updatedAt is equal, even if
         * other fields differ.
         */
        var COMPARATOR: DiffUtil.ItemCallback<Leaderboard> = object : DiffUtil.ItemCallback<Leaderboard>() {
            override fun areItemsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }
}
