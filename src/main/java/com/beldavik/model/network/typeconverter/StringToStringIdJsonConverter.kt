/*
 * Passes @StringId values through unchanged in both directions when the JSON id is already a
 * string.
 */
package com.beldavik.model.network.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class StringToStringIdJsonConverter {

    @FromJson
    @StringId
    fun fromJson(json: String?): String? = json

    @ToJson
    fun toJson(@StringId item: String?): String? = item
}
