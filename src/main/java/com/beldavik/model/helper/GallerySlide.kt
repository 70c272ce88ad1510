/*
 * Defines a parcelable slide with a title, message and image Uri, plus helpers that build slide
 * arrays. Each getArrayFrom overload returns an empty array for null input, and a bare Uri is
 * wrapped as an Avatar that uses it twice.
 */
package com.beldavik.model.helper

import android.net.Uri
import android.os.Parcelable
import com.beldavik.model.database.model.Avatar
import com.beldavik.model.database.model.Image

interface GallerySlide : Parcelable {
	val title: String?
	val message: String?
	val imageUrl: Uri?
	companion object {

		fun getArrayFrom(avatar: Avatar?): Array<GallerySlide> {
			if(avatar == null) return arrayOf()
			return arrayOf(avatar)
		}
		fun getArrayFrom(uri: Uri?): Array<GallerySlide> {
			if(uri == null) return arrayOf()
			return getArrayFrom(Avatar(uri, uri))
		}

		fun getArrayFrom(images: List<Image>?): Array<GallerySlide> {
			if (images == null) return arrayOf()
			return images.toTypedArray()
		}
	}
}
