/*
 * Represents a gallery image parsed by Moshi and presents it as a GallerySlide, mapping imageUrl
 * to the large variant of its Avatar, title to caption and message to description. writeToParcel
 * writes id, caption, description and then the Avatar, and the Parcel constructor must read them
 * in that same order, because a Parcel stores values by position, not by name.
 */
package com.beldavik.model.database.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.beldavik.model.helper.GallerySlide
import com.beldavik.model.network.typeconverter.StringId

data class Image(
    @StringId
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "caption")
    var caption: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "image_file_variants")
    var image: Avatar? = null
) : GallerySlide {
    /**
     * Null when no image variants were parsed.
     */
    override val imageUrl: Uri?
        get() = image?.large
    override val title: String?
        get() = caption
    override val message: String?
        get() = description

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<Avatar>(Avatar::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(caption)
        writeString(description)
        writeParcelable(image, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image = Image(source)
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
