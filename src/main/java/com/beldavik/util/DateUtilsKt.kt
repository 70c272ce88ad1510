/*
 * Converts a java.util.Date to a Joda DateTime at the same instant.
 */
@file:JvmName("DateUtilsKt")

package com.beldavik.util

import java.util.Date

import org.joda.time.DateTime

fun Date.toDateTime(): DateTime {
    return DateTime(this)
}
