package com.beldavik.model.helper

import org.joda.time.DateTime

/**
 * A session as a calendar event. It is filled step by step (times first, then the activity, then
 * the venue), so every field starts null.
 */
class CalendarEvent {
    var title: String? = null
    var details: String? = null
    var place: String? = null
    var startDate: DateTime? = null
    var endDate: DateTime? = null
}
