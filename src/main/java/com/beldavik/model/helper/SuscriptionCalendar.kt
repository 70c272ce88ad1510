package com.beldavik.model.helper

import com.squareup.moshi.Json

/**
 * The calendar (iCal) token of a subscription. The id is the token id used to remove it, and the
 * url is the feed the user adds to a calendar app. A plain String id reads JSON numbers as well.
 */
data class SuscriptionCalendar(
    @Json(name = "id") var id: String? = null,
    @Json(name = "url") var url: String? = null
)
