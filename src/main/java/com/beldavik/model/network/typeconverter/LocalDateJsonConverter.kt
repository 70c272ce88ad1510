/*
 * Moshi adapter that turns Joda LocalDate values into strings with
 * DateUtils.dateFullStandardFormat and back with that same formatter; null stays null in either
 * direction.
 */
package com.beldavik.model.network.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.beldavik.util.DateUtils

import org.joda.time.LocalDate

class LocalDateJsonConverter {

    @ToJson
    fun toJson(item: LocalDate?): String? = item?.let { DateUtils.dateFullStandardFormat.print(item) }

    @FromJson
    fun fromJson(json: String?): LocalDate? =
        json?.let { LocalDate.parse(json, DateUtils.dateFullStandardFormat) }
}
