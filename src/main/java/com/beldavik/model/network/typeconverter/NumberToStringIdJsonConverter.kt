/*
 * Maps @StringId ids between JSON numbers and strings: 12.0 reads as "12", with any fraction
 * dropped by toInt, and "12" writes as 12.0.
 */
package com.beldavik.model.network.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NumberToStringIdJsonConverter {

    @ToJson
    fun toJson(@StringId item: String?): Double? = item?.toDoubleOrNull()

    @FromJson
    @StringId
    fun fromJson(json: Double?): String? = json?.toInt()?.toString()
}
