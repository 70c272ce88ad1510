/*
 * Stores a list of strings as a JSON array, for example [a, b] becomes ["a","b"], and parses it
 * back leniently; null stays null.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.util.JsonUtils

class StringListTypeConverter {

    val adapter: JsonAdapter<List<String>> = JsonUtils.moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java, String::class.java
        )
    )

    fun getDBValue(model: List<String>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    /**
     * Lenient parsing also accepts looser JSON such as unquoted strings.
     */
    fun getModelValue(data: String?): List<String>? {
        return data?.let { adapter.lenient().fromJson(it) }
    }
}
