/*
 * Holds an activity group that Moshi decodes from snake_case JSON keys, and shows it through
 * display properties: title is the name, caption is always null, and imageUrl comes from the
 * avatar variants, or null when there is no avatar.
 */
package com.beldavik.model.database.model

import android.net.Uri
import com.squareup.moshi.Json
import com.beldavik.config.ResourceType
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

data class ActivityGroup(
  @Json(name = "id") var id: String,
  @Json(name = "name") var name: String? = null,
  @Json(name = "branch_building_id") @StringId var branchBuildingId: String? = null,
  @Json(name = "removed") var removed: Boolean? = null,
  @Json(name = "description") var description: String? = null,
  @Json(name = "order_index") var orderIndex: Int? = null,
  @Json(name = "parent_activities_group_id") @StringId var parentActivitiesGroupId: String? = null,
  @Json(name = "avatar_variants") var avatar: Avatar? = null
) : BaseEntity(), Serializable {

  override fun getItemId(): String = id
  val title: String?
    get() = name
  val caption: String?
    get() = null
  /**
   * Always the ACTIVITY_GROUP key, whatever the group holds.
   */
  val resourceType: String
    get() = ResourceType.ACTIVITY_GROUP.key
  val imageUrl: Uri?
    get() = avatar?.imageUrl
  /**
   * Returns 5 * 60 = 300 minutes.
   */
  override fun getMaxCacheMins(): Int = 5 * 60
}
