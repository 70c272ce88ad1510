/*
 * Maps a professional's bio, position and optional social profile links from JSON into a
 * BaseEntity keyed by the professional's id.
 */
package com.beldavik.model.database.model

import android.net.Uri
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId

data class ProfessionalBio(
    @StringId @Json(name = "professional_id") var professionalId: String,
    @Json(name = "bio") var bio: String? = null,
    @Json(name = "twitter_url") var twitter: Uri? = null,
    @Json(name = "linkedin_url") var linkedin: Uri? = null,
    @Json(name = "instagram_url") var instagram: Uri? = null,
    @Json(name = "facebook_url") var facebook: Uri? = null,
    @Json(name = "youtube_url") var youtube: Uri? = null,
    @Json(name = "position") var position: String? = null
) :
    BaseEntity() {

    /**
     * The item id is the professional id, so a bio and its Professional report the same item id.
     */
    override fun getItemId(): String {
        return professionalId
    }

    /**
     * Returns 60, a tenth of the 600 that Professional returns.
     */
    override fun getMaxCacheMins(): Int = 60

}
