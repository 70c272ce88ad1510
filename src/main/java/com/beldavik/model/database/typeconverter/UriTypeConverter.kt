/*
 * Turns an Android Uri into a JSON string and back via whatever adapter JsonUtils.moshi supplies
 * for Uri; null stays null.
 */
package com.beldavik.model.database.typeconverter

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.beldavik.util.JsonUtils

class UriTypeConverter {

    val adapter: JsonAdapter<Uri> = JsonUtils.moshi.adapter(Uri::class.java).lenient()

    fun getDBValue(model: Uri?): String? {
        return model?.let { adapter.toJson(it) }
    }

    fun getModelValue(data: String?): Uri? {
        return data?.let { adapter.fromJson(it) }
    }
}
