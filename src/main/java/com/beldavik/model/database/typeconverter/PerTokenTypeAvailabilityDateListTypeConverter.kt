/*
 * Stores a list of PerTokenTypeAvailabilityDates as a JSON array in one text column and reads it
 * back through one shared Moshi adapter; null stays null both ways.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.model.database.model.PerTokenTypeAvailabilityDates
import com.beldavik.util.JsonUtils

class PerTokenTypeAvailabilityDateListTypeConverter {

    val adapter: JsonAdapter<List<PerTokenTypeAvailabilityDates>> =
        JsonUtils.moshi.adapter<List<PerTokenTypeAvailabilityDates>>(
            Types.newParameterizedType(
                List::class.java, PerTokenTypeAvailabilityDates::class.java
            )
        )

    /**
     * Each element is written by whatever adapter JsonUtils.moshi supplies for its type.
     */
    fun getDBValue(model: List<PerTokenTypeAvailabilityDates>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    fun getModelValue(data: String?): List<PerTokenTypeAvailabilityDates>? {
        return data?.let { adapter.lenient().fromJson(it) }
    }
}
