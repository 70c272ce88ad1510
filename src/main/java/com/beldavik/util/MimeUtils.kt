/*
 * Guesses a MIME type from the extension at the end of a Uri's path; a null Uri or an unknown
 * extension gives null.
 */
package com.beldavik.util

import android.net.Uri
import android.webkit.MimeTypeMap

object MimeUtils {
    fun getMimeType(url: Uri?): String? {
        var type: String? = null
        if(url == null)
            return type

        val extension = MimeTypeMap.getFileExtensionFromUrl(url.path)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }

        return type
    }
}
