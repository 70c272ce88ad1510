/*
 * Maps the error JSON of a failed request onto nullable fields: a ticket in the same period, a
 * ticket for swap, in-app vouchers and error strings.
 */
package com.beldavik.model.helper

import com.squareup.moshi.Json
import com.beldavik.model.database.model.InAppVoucher
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.manager.ResourceError
import com.beldavik.util.JsonUtils

/**
 * Body of an error response, parsed from the error JSON of a [ResourceError].
 */
class TicketUnableResponse {

    @Json(name = "other_ticket_at_same_period")
    var otherTicketAtSamePeriod: Ticket? = null

    @Json(name = "ticket_for_swap")
    var ticketForSwap: Ticket? = null

    @Json(name = "in_app_vouchers")
    var inAppVouchers: List<InAppVoucher>? = null

    @Json(name = "errors")
    var errors: List<String>? = null

    companion object {
        /**
         * A ResourceError without errorJson gives null; otherwise the body is parsed with a
         * lenient Moshi adapter, which accepts relaxed JSON syntax.
         */
        fun getByResourceError(resourceError: ResourceError): TicketUnableResponse? {
            resourceError.errorJson?.let {
                return JsonUtils.moshi.adapter(TicketUnableResponse::class.java).lenient().fromJson(it)
            }
            return null
        }
    }

}
