/*
 * Stores a string-to-string map as a JSON object, for example a to b becomes {"a":"b"}, and parses
 * it back; null stays null.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.util.JsonUtils

class MapStringTypeConverter {

    val adapter: JsonAdapter<Map<String, String>> = JsonUtils.moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java
        )
    )

    fun getDBValue(model: Map<String, String>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    /**
     * Reads without lenient(), so stored text must be strict JSON.
     */
    fun getModelValue(data: String?): Map<String, String>? {
        return data?.let { adapter.fromJson(it) }
    }
}
