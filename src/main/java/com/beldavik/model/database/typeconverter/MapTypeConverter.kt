/*
 * Stores a string-keyed map of mixed values as a JSON object and parses it back; null stays null
 * both ways.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.util.JsonUtils
import java.io.IOException

class MapTypeConverter {

    val adapter: JsonAdapter<Map<String, Any>> = JsonUtils.moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java
        )
    )

    fun getDBValue(model: Map<String, Any>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    /**
     * Values come back as Moshi's generic types, so a stored 1 returns as the Double 1.0.
     */
    @Throws(IOException::class)
    fun getModelValue(data: String?): Map<String, Any>? {
        return data?.let { adapter.lenient().fromJson(it) }
    }
}
