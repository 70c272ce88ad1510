/*
 * Holds a token type parsed from JSON by Moshi, with nullable id, update time and customer
 * caption, and is Serializable.
 */
package com.beldavik.model.database.model

import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId

import java.io.Serializable

data class TokenType (
        @Json(name = "id") @StringId var id: String? = null
        , @Json(name = "updated_at") var updatedAt: String? = null
        , @Json(name = "caption_for_customers") var captionForCustomers: String? = null
): Serializable
