/*
 * Turns an Image into a JSON string and back; null passes through unchanged both ways.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.beldavik.model.database.model.Image
import com.beldavik.util.JsonUtils

class ImageTypeConverter {

    /**
     * Made lenient once here, shared by both calls.
     */
    val adapter: JsonAdapter<Image> = JsonUtils.moshi.adapter(Image::class.java).lenient()

    fun getDBValue(model: Image?): String? {
        return model?.let { adapter.toJson(it) }
    }

    fun getModelValue(data: String?): Image? {
        return data?.let { adapter.fromJson(it) }
    }
}
