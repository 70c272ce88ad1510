/*
 * Moshi model holding an optional body string, null by default.
 */
package com.beldavik.model.helper

import com.squareup.moshi.Json

data class WebObject(
    @Json(name = "body") var body: String? = null
)
