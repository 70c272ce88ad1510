package com.beldavik.model.database.model

import com.squareup.moshi.Json
import java.io.Serializable
import org.joda.time.DateTime

abstract class BaseEntity : Serializable {
    /**
     * Date when it was created
     */
    @Json(name = "created_at")
    var createdAt: DateTime? = null

    /**
     * Date when the server return an updated values
     */
    @Json(name = "updated_at")
    var updatedAt: DateTime? = null

    /**
     * Date when the Entity was cached
     */
    var cachedAt: DateTime? = DateTime.now()

    /**
     * Cached at 10:00 with 60 minutes, it is valid until 11:00; a null cachedAt counts as expired.
     */
    fun isCacheValid(): Boolean {
        return cachedAt?.plusMinutes(getMaxCacheMins())?.isAfterNow ?: false
    }

    abstract fun getItemId(): String?
    abstract fun getMaxCacheMins(): Int
}
