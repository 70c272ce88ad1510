/*
 * Models a story parsed by Moshi that can also be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the nine fields in the same
 * order, and CREATOR relies on that to rebuild instances. Derived properties give the UI an image
 * URI, a formatted date and video or image flags. COMPARATOR lets DiffUtil match stories by id.
 */
package com.beldavik.model.database.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.network.typeconverter.StringId
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class CenterStory (

    @Json(name = "id")
    @StringId
    var id: String,

    @Json(name = "center_id")
    @StringId
    var centerId: String? = null,

    @Json(name = "branch_building_id")
    @StringId
    var branchBuildingId: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "content") var content: String? = null,

    @Json(name = "youtube_id") var youtubeId: String? = null,

    @Json(name = "publish_at") var publishAt: DateTime? = null,

    @Json(name = "show_url") var shareUrl: String? = null,

    @Json(name = "image") var image: Image? = null
) :
    BaseEntity(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null first string throws here
     * because id is non-null, and publishAt comes back through Java serialization.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readSerializable() as DateTime?,
        source.readString(),
        source.readParcelable(Image::class.java.classLoader)
    )

    /**
     * Cached for 5 × 60 = 300 minutes.
     */
    override fun getMaxCacheMins(): Int = (5 * 60).toInt()

    override fun getItemId(): String = id

    val imageUrl: Uri? get() = if (image!= null) image!!.imageUrl else null

    /**
     * Formats publishAt in Joda's locale-dependent long date style; without a date, falls back to
     * the generic_empty string resource read through Timp.context.
     */
    val date: String get() = if (publishAt != null) (DateTimeFormat.longDate().print(publishAt)!!) else Timp.context.getString(
        R.string.generic_empty)

    val videoId get() = youtubeId

    val hasImage: Boolean get() = image?.imageUrl != null

    val hasVideo: Boolean get() = !youtubeId.isNullOrEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(centerId)
        writeString(branchBuildingId)
        writeString(title)
        writeString(content)
        writeString(youtubeId)
        // DateTime is written as a Serializable rather than a string, matching the
        // readSerializable cast in the Parcel constructor.
        writeSerializable(publishAt)
        writeString(shareUrl)
        writeParcelable(image, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CenterStory> = object : Parcelable.Creator<CenterStory> {
            override fun createFromParcel(source: Parcel): CenterStory = CenterStory(source)
            override fun newArray(size: Int): Array<CenterStory?> = arrayOfNulls(size)
        }
        var COMPARATOR: DiffUtil.ItemCallback<CenterStory> = object : DiffUtil.ItemCallback<CenterStory>() {
            override fun areItemsTheSame(
                oldItem: CenterStory, newItem: CenterStory): Boolean =
                oldItem.id == newItem.id

            // Compares only updatedAt inherited from BaseEntity, so other field changes with an
            // equal timestamp do not count as new content.
            override fun areContentsTheSame(
                oldItem: CenterStory, newItem: CenterStory): Boolean =
                oldItem.updatedAt == newItem.updatedAt
        }
    }
}
