/*
 * Partner app configuration read by Moshi from JSON keys, and Serializable as a whole. It takes
 * its cache identity and lifetime from the BaseEntity overrides. Its derived properties turn the
 * stored color strings into Android color ints.
 */
package com.beldavik.model.database.model

import android.graphics.Color
import android.net.Uri
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable

/**
 * Information of every partner app
 */
data class AppConfig(@Json(name = "id") @StringId var id: String,
                     @Json(name = "name") var name: String? = null,
                     @Json(name = "app_name") var appName: String? = null,
                     @Json(name = "slug") var slug: String? = null,
                     @Json(name = "removed") var removed: Boolean? = null,
                     @Json(name = "deprecated") var deprecated: Boolean? = null,
                     @Json(name = "apple_bundle") var appleBundle: String? = null,
                     @Json(name = "apple_id") var appleId: String? = null,
                     @Json(name = "android_bundle") var androidBundle: String? = null,
                     @Json(name = "custom_color") var customColor: String? = null,
                     @Json(name = "custom_color_accent") var customColorAccent: String? = null,
                     @Json(name = "app_logo_splash") var appLogoSplash: Uri? = null,
                     @Json(name = "min_version_required") var minVersionRequired: String? = null,
                     @Json(name = "google_client_id") var googleClientId: String? = null) : BaseEntity(), Serializable {

    override fun getItemId(): String {
        return id
    }

    /**
     * Cache lifetime value of 300, half of Agreement's 600.
     */
    override fun getMaxCacheMins(): Int {
        return 300
    }

    /**
     * Null when customColor is null. Otherwise Color.parseColor converts it, for example "#FF0000"
     * to 0xFFFF0000, and throws IllegalArgumentException for text it cannot parse.
     */
    val color: Int? get() {
        return customColor?.let { Color.parseColor(it) }
    }

    // Falls back to the main color when no accent color is set.
    val accentColor: Int? get() {
        return when {
            // Uses isNullOrEmpty, while color checks only null. With customColorAccent "" and
            // customColor "#00FF00", the result is the parsed green from color.
            customColorAccent.isNullOrEmpty().not() -> Color.parseColor(customColorAccent)
            else                                    -> color
        }
    }

    /**
     * Returns appLogoSplash unchanged, under a read-only name.
     */
    val splashLogoUrl: Uri? get() {
        return appLogoSplash
    }
}
