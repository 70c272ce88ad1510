/*
 * Converts between a date-time string and a Joda DateTime using one shared format, so output of
 * getModelValue parses back through getDBValue.
 */
package com.beldavik.model.database.typeconverter

import com.beldavik.util.DateUtils
import org.joda.time.DateTime

class DateTimeTypeConverter {

    fun getDBValue(timestamp: String?): DateTime? {
        return timestamp?.let {
            DateTime.parse(timestamp, DateUtils.dateTimeFullStandardFormat)
        }
    }

    fun getModelValue(date: DateTime?): String? {
        return date?.toString(DateUtils.dateTimeFullStandardFormat)
    }
}
