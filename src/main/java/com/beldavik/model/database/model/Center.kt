/*
 * Moshi-mapped record of a center, with ids read through the StringId adapter annotation. It plugs
 * into BaseEntity by giving its id as the item id and 300 as the cache limit. It also derives a
 * title from the name and an image URI from the avatar's large variant.
 */
package com.beldavik.model.database.model

import android.net.Uri
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

/**
 * Because it is Serializable, serializing an instance with a non-null avatar or image also needs
 * Avatar and Image to be Serializable.
 */
data class Center(
        @Json(name = "id")
        @StringId
        var id: String,

        @Json(name = "name")
        var name: String? = null,

        @Json(name = "avatar_variants")
        var avatar: Avatar? = null,

        @Json(name = "module_signup")
        var moduleSignup: Boolean? = null,

        @Json(name = "apps_show_book_button")
        var appsShowBookButton: Boolean? = null,

        @Json(name = "apps_show_my_tokens_button")
        var appsShowMyTokensButton: Boolean? = null,

        @Json(name = "vat_name")
        var vatName: String? = null,

        @Json(name = "apps_show_next_sessions")
        var appsShowNextSessions: Boolean? = null,

        @Json(name = "module_inbox_messages")
        var moduleInboxMessages: Boolean? = null,

        @Json(name = "image")
        var image: Image? = null,

        @Json(name = "visible_at_app_branch_buildings_count")
        var visibleAtAppBranchBuildingsCount: Int? = null,


        ) : BaseEntity(), Serializable {

    override fun getItemId(): String? = id

    val title: String?
        get() = name

    /**
     * Null when no avatar was parsed or when the avatar has no large variant.
     */
    val imageUrl: Uri?
        get() = avatar?.large

    override fun getMaxCacheMins(): Int = 300
}
