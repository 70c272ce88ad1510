/*
 * Lazily created singleton that reads and writes two SharedPreferences files. The user file holds
 * the device id and tutorial flags, and clearuserData wipes it. The app file holds the push token,
 * colors and rate-app flag, which survive that wipe. Every setter writes asynchronously with
 * apply.
 */
package com.beldavik.model.manager

import android.content.Context
import android.content.SharedPreferences
import com.beldavik.Timp
import com.beldavik.util.TutorialUtils

open class SharedPreferencesManager private constructor() {

    private val sharedUserPreferences: SharedPreferences = Timp.context.getSharedPreferences(
        PREFERENCE_USER_NAME,
        Context.MODE_PRIVATE
    )
    private val sharedAppPreferences: SharedPreferences = Timp.context.getSharedPreferences(
        PREFERENCE_APP_NAME,
        Context.MODE_PRIVATE
    )

    var deviceToken: String?
        get() = sharedAppPreferences.getString(Item.DEVICETOKEN.key, null)
        set(token) {
            sharedAppPreferences.edit().putString(Item.DEVICETOKEN.key, token).apply()
        }


    var deviceId: String?
        get() = sharedUserPreferences.getString(Item.DEVICEID.key, null)
        set(token) {
            sharedUserPreferences.edit().putString(Item.DEVICEID.key, token).apply()
        }

    /**
     * Reads 0 when unset, so the getter never returns null; assigning null is ignored and keeps
     * the stored color.
     */
    var primaryColor: Int?
        get() = sharedAppPreferences.getInt(Item.COLORPRIMARY.key, 0)
        set(color) {
            if (color != null)
                sharedAppPreferences.edit().putInt(Item.COLORPRIMARY.key, color).apply()
        }

    var accentColor: Int?
        get() = sharedAppPreferences.getInt(Item.COLORSECONDARY.key, 0)
        set(color) {
            if (color != null)
                sharedAppPreferences.edit().putInt(Item.COLORSECONDARY.key, color).apply()
        }


    var shouldShowRateApp: Boolean
        get() = sharedAppPreferences.getBoolean(Item.RATEAPP.key, true)
        set(rateApp) {
            sharedAppPreferences.edit().putBoolean(Item.RATEAPP.key, rateApp).apply()
        }


    enum class Item private constructor(val key: String) {
        DEVICEID("deviceId"),
        DEVICETOKEN("pushToken"),
        COLORPRIMARY("colorPrimary"),
        COLORSECONDARY("colorSecondary"),
        RATEAPP("rateApp")
    }

    /**
     * Keyed by the place's enum name. True, the default, means the place has not been marked yet;
     * setTutorialPlace turns it false until user data is cleared.
     */
    fun getTutorialPlace(place: TutorialUtils.Place): Boolean? {
        return sharedUserPreferences.getBoolean(place.name, true)
    }

    fun setTutorialPlace(place: TutorialUtils.Place) {
        sharedUserPreferences.edit().putBoolean(place.name, false).apply()
    }

    fun clearuserData() {
        sharedUserPreferences.edit().clear().apply()
    }

    companion object {
        const val PREFERENCE_USER_NAME = "TimpUserPreferences"
        const val PREFERENCE_APP_NAME = "TimpAppPreferences"
        private var preferencesManager: SharedPreferencesManager? = null

        /**
         * The synchronized getter makes concurrent first calls create a single instance.
         * Timp.context must be ready by then, because the constructor opens both files.
         */
        val instance: SharedPreferencesManager
            @Synchronized get() {
                if (preferencesManager == null) {
                    preferencesManager = SharedPreferencesManager()
                }
                return preferencesManager ?: throw NullPointerException()
            }
        /**
         * Java-facing accessor under its own JVM name, so it does not clash with the property
         * getter.
         */
        @JvmName("instanceAccessor") fun getInstance() = instance
    }
}
