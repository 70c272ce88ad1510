/*
 * Holds an administrator that Moshi decodes from JSON and serves it as a Person, taking avatarUrl
 * from the large avatar variant and avatarIcon from the icon variant.
 */
package com.beldavik.model.database.model

import android.net.Uri
import com.squareup.moshi.Json
import com.beldavik.model.helper.Person
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

data class Admin(
    @Json(name = "id") @StringId var id: String,
    @Json(name = "name") override var name: String? = null,
    @Json(name = "surname") override var surname: String? = null,
    @Json(name = "avatar_variants") var avatar: Avatar? = null
) : BaseEntity(), Person, Serializable {

  override fun getItemId(): String = id
  override val avatarUrl: Uri?
    get() = avatar?.large

  override val avatarIcon: Uri?
    get() = avatar?.icon

  /**
   * Returns only 10 minutes.
   */
  override fun getMaxCacheMins(): Int = 10
}
