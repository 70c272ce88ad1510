/*
 * Agreement record read by Moshi from JSON keys. It plugs into the cache through the BaseEntity
 * overrides and into list adapters through COMPARATOR.
 */
package com.beldavik.model.database.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import org.joda.time.DateTime

/**
 * Reference to a contract/agreement
 */
data class Agreement(@Json(name = "id") @StringId var id: String,
                     @Json(name = "suscription_id") @StringId var suscriptionId: String? = null,
                     @Json(name = "name") var name: String? = null,
                     @Json(name = "fulfilled_at") var fulfilledAt: DateTime? = null,
                     @Json(name = "removed") var removed: Boolean? = null,
                     @Json(name = "view_url") var viewUrl: String? = null) : BaseEntity() {

    /**
     * Returns the id as the item identifier that BaseEntity asks for.
     */
    override fun getItemId(): String {
        return id
    }

    /**
     * Cache lifetime value of 600, twice the 300 that AppConfig returns.
     */
    override fun getMaxCacheMins(): Int {
        return 600
    }

    companion object {
        val COMPARATOR: DiffUtil.ItemCallback<Agreement> = object : DiffUtil.ItemCallback<Agreement>() {
            override fun areItemsTheSame(oldItem: Agreement, newItem: Agreement): Boolean {
                // Id is unique.
                return oldItem.id == newItem.id
            }


            override fun areContentsTheSame(oldItem: Agreement, newItem: Agreement): Boolean {
                // Content equality rests only on the inherited updatedAt. Two versions with equal
                // updatedAt count as unchanged even if name, removed or viewUrl differ.
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }

}
