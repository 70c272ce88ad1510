/*
 * Read-only name, surname and two avatar URIs that implementers expose.
 */
package com.beldavik.model.helper

import android.net.Uri

interface Person {
	val name: String?
	val surname: String?
	val avatarUrl: Uri?
	val avatarIcon: Uri?
}
