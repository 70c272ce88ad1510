/*
 * Holds a category parsed by Moshi from the JSON keys id, branch_building_id, name and removed, as
 * a BaseEntity that can also be Java-serialized.
 */
package com.beldavik.model.database.model

import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

data class CenterItemCategory(

        @Json(name = "id")
        @StringId var id: String,

        @Json(name = "branch_building_id")
        @StringId var branchBuildingId: String? = null,

        @Json(name = "name") var name: String? = null,

        @Json(name = "removed") var removed: Boolean? = null


) : BaseEntity(), Serializable {


        /**
         * Evaluates to 300 minutes; toInt applies only to the literal 60.
         */
        override fun getMaxCacheMins(): Int = 5 * 60.toInt()

        override fun getItemId(): String = id


}
