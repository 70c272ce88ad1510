package com.beldavik.model.database.model

import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

/**
 * Session token of the signed-in user. resourceId is the user's id and serial is what the API
 * expects back on every request. Not a BaseEntity: its table has no cachedAt column, and the dates
 * are kept as the server's text. Serializable because it travels as a navigation argument.
 */
data class AccessToken(
    @StringId
    @Json(name = "id")
    var id: String,

    @Json(name = "serial")
    var serial: String? = null,

    @StringId
    @Json(name = "resource_id")
    var resourceId: String? = null,

    @Json(name = "resource_type")
    var resourceType: String? = null,

    @Json(name = "created_at")
    var createdAt: String? = null,

    @Json(name = "updated_at")
    var updatedAt: String? = null,

    @Json(name = "api_access_key_id")
    var apiAccessKeyId: Int? = null
) : Serializable
