/*
 * Moshi adapter that writes Joda DateTime values as strings in
 * DateUtils.dateTimeFullStandardFormat and parses them back with that same formatter; null maps to
 * null both ways.
 */
package com.beldavik.model.network.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.beldavik.util.DateUtils

import org.joda.time.DateTime

class DateTimeJsonConverter {

    @ToJson
    fun toJson(item: DateTime?): String? = item?.let { DateUtils.dateTimeFullStandardFormat.print(item) }

    @FromJson
    fun fromJson(json: String?): DateTime? =
        json?.let { DateTime.parse(json, DateUtils.dateTimeFullStandardFormat) }
}
