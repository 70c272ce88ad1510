/*
 * Converts between a date string and a Joda LocalDate using one shared format, so output of
 * getModelValue parses back through getDBValue.
 */
package com.beldavik.model.database.typeconverter

import com.beldavik.util.DateUtils
import org.joda.time.LocalDate

class LocalDateTypeConverter {

    fun getDBValue(timestamp: String?): LocalDate? {
        return timestamp?.let {
            LocalDate.parse(it, DateUtils.dateFullStandardFormat)
        }
    }

    fun getModelValue(date: LocalDate?): String? {
        return date?.toString(DateUtils.dateFullStandardFormat)
    }
}
