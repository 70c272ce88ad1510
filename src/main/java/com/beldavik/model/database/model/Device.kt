/*
 * Holds a device record read from JSON by Moshi under snake_case keys; every field is nullable
 * with a null default, id and resourceId also carry the StringId annotation, and the class is Java
 * Serializable.
 */
package com.beldavik.model.database.model

import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

data class Device(
    @StringId
	@Json(name = "id")
	var id: String? = null,

    @Json(name = "platform")
	var platform: String? = null,

    @Json(name = "created_at")
	var createdAt: String? = null,

    @Json(name = "updated_at")
	var updatedAt: String? = null,

    @Json(name = "removed")
	var removed: Boolean? = null,

    @StringId
	@Json(name = "resource_id")
	var resourceId: String? = null,

    @Json(name = "resource_type")
	var resourceType: String? = null
) : Serializable
