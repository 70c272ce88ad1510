/*
 * Reads a subscription payment out of an error response body. getByResourceError parses the
 * error's JSON with a lenient Moshi adapter and returns null when there is no error or no JSON.
 */
package com.beldavik.model.helper

import com.squareup.moshi.Json
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.manager.ResourceError
import com.beldavik.util.JsonUtils

class PaymentUnableResponse {
	@Json(name = "suscription_payment")
	var suscriptionPayment: SuscriptionPayment? = null

	companion object {
		fun getByResourceError(resourceError: ResourceError?): PaymentUnableResponse? {
			val errorJson = resourceError?.errorJson
			if (errorJson != null) {
				return JsonUtils.moshi
						.adapter(PaymentUnableResponse::class.java)
						.lenient()
						.fromJson(errorJson)
			}
			return null
		}
	}
}
