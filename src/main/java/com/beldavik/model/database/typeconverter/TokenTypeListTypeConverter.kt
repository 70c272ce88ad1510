/*
 * Stores a list of TokenType values as a JSON array and reads it back through one shared Moshi
 * adapter; null stays null both ways.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.model.database.model.TokenType
import com.beldavik.util.JsonUtils

class TokenTypeListTypeConverter {

    val adapter: JsonAdapter<List<TokenType>> = JsonUtils.moshi.adapter<List<TokenType>>(
        Types.newParameterizedType(
            List::class.java, TokenType::class.java
        )
    )

    fun getDBValue(model: List<TokenType>?): String? {
        return model?.let { adapter.toJson(it) }
    }

    /**
     * No lenient() is applied, so input must be strict JSON.
     */
    fun getModelValue(data: String?): List<TokenType>? {
        return data?.let { adapter.fromJson(it) }
    }
}
