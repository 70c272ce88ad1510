/*
 * Stores a list of Attachment objects in one text column as a JSON array and reads it back, both
 * directions going through one Moshi adapter built for List<Attachment>.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.model.database.model.Attachment
import com.beldavik.util.JsonUtils

class AttachmentListTypeConverter {

    val adapter: JsonAdapter<List<Attachment>> = JsonUtils.moshi.adapter<List<Attachment>>(
        Types.newParameterizedType(
            List::class.java, Attachment::class.java
        )
    )

    fun getDBValue(model: List<Attachment>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    fun getModelValue(data: String?): List<Attachment>? {
        // A null column stays null.
        return data?.let { adapter.lenient().fromJson(it) }
    }
}
