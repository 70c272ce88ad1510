/*
 * Moshi model of a reply saying whether a ticket is cancelable, and for free.
 */
package com.beldavik.model.helper

import com.squareup.moshi.Json

data class TicketPredestroyResponse(
    @Json(name = "message") var message: String?,
    @Json(name = "cancelable") var cancelable: Boolean?,
    @Json(name = "for_free") var forFree: Boolean?
)
