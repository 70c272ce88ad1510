/*
 * Holds an attachment record that Moshi parses from JSON, with its ids read through the StringId
 * adapter. It derives display data from the record: the file name's extension picks a drawable
 * icon, and the nested file object supplies the download Uri.
 */
package com.beldavik.model.database.model

import android.net.Uri
import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.model.network.typeconverter.StringId

data class Attachment (
    @Json(name = "id")
    @StringId
    var id: String? = null,
    @Json(name = "resource_id")
    @StringId
    var resourceId: String? = null,
    @Json(name = "resource_type")
    var resourceType: String? = null,
    @Json(name = "file_variants")
    var file: File? = null,
    @Json(name = "file_name")
    var fileName: String? = null
) {
    /**
     * Extensions are checked in order and are case-sensitive. For example, "report.PDF" matches no
     * branch and gets the generic icon, as does a null fileName.
     */
    val fileType: Int get() = when {
        fileName?.endsWith(".pdf") == true -> R.drawable.ic_attachment_pdf
        fileName?.endsWith(".doc") == true || fileName?.endsWith(".docx") == true -> R.drawable.ic_attachment_word
        fileName?.endsWith(".xlsx") == true || fileName?.endsWith(".xls") == true -> R.drawable.ic_attachment_excel
        fileName?.endsWith(".jpg") == true
                || fileName?.endsWith(".jpeg") == true
                || fileName?.endsWith(".gif") == true
                || fileName?.endsWith(".png") == true -> R.drawable.ic_attachment_image
        else -> R.drawable.ic_attachment_other
    }

    /**
     * Null when no file variants were parsed.
     */
    val fileUrl: Uri? get() = file?.url
}
