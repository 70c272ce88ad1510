/*
 * Stores a list of PurchaseAvailabilityDate objects as a JSON array and reads it back; writing
 * passes null through, but reading returns a non-null list or throws.
 */
package com.beldavik.model.database.typeconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.beldavik.model.database.model.PurchaseAvailabilityDate
import com.beldavik.util.JsonUtils
import java.io.IOException

class PurchaseAvailabilityDateListTypeConverter {

    val adapter: JsonAdapter<List<PurchaseAvailabilityDate>> = JsonUtils.moshi.adapter<List<PurchaseAvailabilityDate>>(
        Types.newParameterizedType(
            List::class.java, PurchaseAvailabilityDate::class.java
        )
    )

    fun getDBValue(model: List<PurchaseAvailabilityDate>?): String? {
        return model?.let { adapter.lenient().toJson(it) }
    }

    /**
     * Input must be non-null and not JSON null, or the !! throws NullPointerException.
     */
    @Throws(IOException::class)
    fun getModelValue(data: String?): List<PurchaseAvailabilityDate> {
        return data?.let { adapter.lenient().fromJson(it) }!!
    }
}
