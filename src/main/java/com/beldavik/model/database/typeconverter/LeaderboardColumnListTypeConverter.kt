/*
 * Stores a list of LeaderboardColumn objects in one text column as a JSON array and reads it back
 * through one shared Moshi adapter; null stays null both ways.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.util.JsonUtils
import java.io.IOException

class LeaderboardColumnListTypeConverter {

    val adapter: JsonAdapter<List<LeaderboardColumn>> = JsonUtils.moshi.adapter<List<LeaderboardColumn>>(
        Types.newParameterizedType(
            List::class.java, LeaderboardColumn::class.java
        )
    )

    fun getDBValue(model: List<LeaderboardColumn>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    /**
     * Malformed JSON surfaces as an IOException from the parse.
     */
    @Throws(IOException::class)
    fun getModelValue(data: String?): List<LeaderboardColumn>? {
        return data?.let { adapter.lenient().fromJson(it) }
    }
}
