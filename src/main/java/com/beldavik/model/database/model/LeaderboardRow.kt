/*
 * Holds one leaderboard row parsed from JSON, with its per-column values keyed by column name, and
 * makes it Parcelable. The Parcel constructor and writeToParcel must keep the same field order,
 * with the values map last as a count followed by key and value pairs. ColumnComparator orders
 * rows by one column, numerically when both values parse as floats and alphanumerically otherwise.
 */
package com.beldavik.model.database.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.AlphanumComparator
import java.io.Serializable
import java.util.Comparator
import java.util.HashMap

data class LeaderboardRow(@Json(name = "id") @StringId var id: String
                          , @Json(name = "leaderboard_id") @StringId var leaderboardId: String? = null
                          , @Json(name = "suscription_id") @StringId var suscriptionId: String? = null
                          , @Json(name = "values") var values: Map<String, String>? = null
                          , @Json(name = "removed") var removed: Boolean? = null
                          , @Json(name = "position_at_leaderboard") var positionAtLeaderboard: Int? = null
                          , @Json(name = "user") var user: User? = null
    ): BaseEntity(), Parcelable {

    override fun getItemId(): String {
        return id
    }

    fun getUserId(): String? {
        return user?.id
    }
    /**
     * Looks the value up by the column's name, so values must already be set.
     */
    fun getValue(column: LeaderboardColumn): String?{
        return values!![column.name]
    }

    /**
     * Reads fields in the order writeToParcel wrote them; values starts as null and is filled in
     * the body because the map comes last in the stream.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString(),
            source.readString(),
            null,
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readSerializable() as User?
    ) {
        // The count tells the loop how many key and value string pairs follow.
        val size = source.readInt()
        values = HashMap(size)
        for(i in 0 until size){
            (values as HashMap<String,String> )[source.readString()!!] = source.readString()!!
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(leaderboardId)
        writeString(suscriptionId)
        writeValue(removed)
        writeValue(positionAtLeaderboard)
        writeSerializable(user as Serializable?)
        // Writing the size first lets the reading constructor know how many pairs to read; values
        // must not be null here.
        writeInt(values!!.size)
        for((k,v) in values!!){
            writeString(k)
            writeString(v)
        }
    }

    override fun describeContents() = 0

    override fun getMaxCacheMins() = 60 // 1 hours

    class ColumnComparator(private val sortBy: LeaderboardColumn): Comparator<LeaderboardRow>{

        private val alphanumComparator = AlphanumComparator()

        /**
         * Empty or missing values always sort after filled ones, whatever the direction; equal
         * values are ordered by createdAt.
         */
        override fun compare(o1: LeaderboardRow, o2: LeaderboardRow): Int {
            val leftCol = o1.values!![sortBy.name]
            val rightCol = o2.values!![sortBy.name]
            if(leftCol.isNullOrEmpty() && rightCol.isNullOrEmpty()){
                return 0
            }
            if(leftCol == null || leftCol.isEmpty()) {
                return 1
            }
            if(rightCol == null || rightCol.isEmpty()) {
                return -1
            }

            if(leftCol == rightCol){
                return o1.createdAt!!.compareTo(o2.createdAt)
            }
            // "asc" keeps natural order and any other orientation reverses it, so "10" against "9"
            // gives 1 ascending and -1 otherwise.
            val scale = if(sortBy.orderOrientation == "asc") 1 else -1
            try {
                return scale * leftCol.toFloat().compareTo(other = rightCol.toFloat())
            }
            catch (e: ClassCastException){
                return scale * alphanumComparator.compare(leftCol, rightCol)
            }
            catch (e: NumberFormatException){
                return scale * alphanumComparator.compare(leftCol, rightCol)
            }

        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardRow> = object : Parcelable.Creator<LeaderboardRow> {
            override fun createFromParcel(source: Parcel): LeaderboardRow = LeaderboardRow(source)
            override fun newArray(size: Int): Array<LeaderboardRow?> = arrayOfNulls(size)
        }

    }
}
