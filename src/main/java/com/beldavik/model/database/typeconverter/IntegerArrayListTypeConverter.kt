/*
 * Stores a list of Ints as a JSON array, for example [1, 2] becomes "[1,2]", and parses it back.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.util.JsonUtils

class IntegerArrayListTypeConverter {

    /**
     * Uses the boxed Integer class, since a type argument must be a reference type.
     */
    val adapter: JsonAdapter<List<Int>> = JsonUtils.moshi.adapter<List<Int>>(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        )
    )

    fun getDBValue(model: List<Int>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    fun getModelValue(data: String?): List<Int>? {
        return data?.let { adapter.lenient().fromJson(it) }
    }
}
