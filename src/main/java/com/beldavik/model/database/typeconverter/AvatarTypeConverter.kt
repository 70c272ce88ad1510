/*
 * Turns an Avatar into a JSON string and back; null passes through unchanged both ways.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.beldavik.model.database.model.Avatar
import com.beldavik.util.JsonUtils

class AvatarTypeConverter {

    /**
     * Made lenient once here, so both calls below share it.
     */
    val adapter: JsonAdapter<Avatar> = JsonUtils.moshi.adapter(Avatar::class.java).lenient()

    fun getDBValue(model: Avatar?): String? {
        return model?.let { adapter.toJson(it) }
    }

    fun getModelValue(data: String?): Avatar? {
        return data?.let { adapter.fromJson(it) }
    }
}
