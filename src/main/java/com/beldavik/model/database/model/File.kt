/*
 * Wraps one nullable Uri read from the JSON key url and makes it Parcelable; the Parcel
 * constructor reads back the single Parcelable that writeToParcel writes, using Uri's class
 * loader.
 */
package com.beldavik.model.database.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class File(
	@Json(name = "url")
	var url: Uri? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(parcel.readParcelable<Uri>(Uri::class.java.classLoader))

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(url, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
	 * requires.
	 */
	companion object CREATOR : Parcelable.Creator<File> {
		override fun createFromParcel(parcel: Parcel): File {
			return File(parcel)
		}

		override fun newArray(size: Int): Array<File?> {
			return arrayOfNulls(size)
		}
	}
}
