/*
 * Maps epoch milliseconds to Date and back, e.g. 1000L round-trips as 1000.
 */
package com.beldavik.model.database.typeconverter

import java.util.Date

class DateTypeConverter {

    fun getDBValue(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    fun getModelValue(date: Date?): Long? {
        return date?.time
    }
}
