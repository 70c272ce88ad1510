/*
 * Two image Uris for a picture, shown as a gallery slide that has no title or message and displays
 * the large image. Parceling writes large and then icon, and the Parcel constructor reads them
 * back in that same order, so both sides must change together.
 */
package com.beldavik.model.database.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.beldavik.model.helper.GallerySlide

data class Avatar(
    @Json(name = "large")
    var large: Uri? = null,
    @Json(name = "icon")
    var icon: Uri? = null
): GallerySlide {
    override val title: String? get() = null

    override val message: String? get() = null

    override val imageUrl: Uri? get() = large

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(large, 0)
        dest.writeParcelable(icon, 0)
    }

    override fun describeContents() = 0

    /**
     * Reads both Uris with Uri's class loader. A Uri written as null comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Uri>(Uri::class.java.classLoader),
        source.readParcelable<Uri>(Uri::class.java.classLoader))


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = object : Parcelable.Creator<Avatar> {
            override fun createFromParcel(source: Parcel): Avatar {
                return Avatar(source)
            }

            override fun newArray(size: Int): Array<Avatar?> {
                return arrayOfNulls(size)
            }
        }
    }

}
