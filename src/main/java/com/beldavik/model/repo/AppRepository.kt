package com.beldavik.model.repo

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.AppConfig
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import retrofit2.Call

object AppRepository : BaseRepository() {

    /**
     * Loads the app configuration, checks that this app version may still be used, applies the app
     * colours and then sets up the stored session, if any. The configuration is attached to every
     * emission once known, even to errors, so the splash can still show its colours and logo.
     */
    fun setupApp(): LiveData<Resource<AppConfig>> {
        val result = MediatorLiveData<Resource<AppConfig>>()
        result.value = Resource.loading(null)

        val getAppConfig = getAppConfig()
        result.addSource(getAppConfig) { appConfigResource ->
            when (appConfigResource?.status) {
                Status.LOADING -> result.value = Resource.loading(appConfigResource.data)
                Status.ERROR -> {
                    result.removeSource(getAppConfig)
                    result.value = Resource.error(appConfigResource.data, appConfigResource.resourceError)
                }
                Status.SUCCESS -> {
                    // Later database emissions must not run the session set-up again.
                    result.removeSource(getAppConfig)
                    val appConfig = appConfigResource.data
                    when {
                        // Without a configuration the app can't start.
                        appConfig == null -> result.value = Resource.error(
                            null, ResourceError.fromErrorCode(ResourceError.ErrorCode.UNKNOWN, null,
                                Timp.context.getString(R.string.info_message_unhandled_error)))
                        appConfig.deprecated == true -> result.value = Resource.error(
                            appConfig, ResourceError.fromErrorCode(ResourceError.ErrorCode.APP_CONFIG_DEPRECATED))
                        isVersionLower(Timp.appVersionName, appConfig.minVersionRequired) -> result.value = Resource.error(
                            appConfig, ResourceError.fromErrorCode(ResourceError.ErrorCode.APP_CONFIG_MIN_VERSION))
                        else -> {
                            setAppColors(appConfig)
                            setupSession(result, appConfig)
                        }
                    }
                }
                null -> {}
            }
        }
        return result
    }

    /**
     * Without a stored token there is no session to set up and the app is ready at once. A session
     * whose user has not signed the terms ends in USER_SIGN_TOS.
     */
    private fun setupSession(result: MediatorLiveData<Resource<AppConfig>>, appConfig: AppConfig) {
        val setupSession: LiveData<out Resource<*>?>? = SessionRepository.setupSession()
        if (setupSession == null) {
            result.value = Resource.success(appConfig)
            return
        }
        result.addSource(setupSession) { sessionResource ->
            when (sessionResource?.status) {
                Status.SUCCESS -> {
                    result.removeSource(setupSession)
                    result.value = Resource.success(appConfig)
                }
                Status.ERROR -> {
                    result.removeSource(setupSession)
                    result.value = Resource.error(appConfig, sessionResource.resourceError)
                }
                else -> result.value = Resource.loading(appConfig)
            }
        }
    }

    private fun getAppConfig(): LiveData<Resource<AppConfig>> {
        return object : NetworkBoundResource<AppConfig>() {

            override fun saveCallResult(item: AppConfig) {
                appDatabase.appConfigDao().insert(item)
            }

            /**
             * The stored configuration is used until its cache (5 hours) runs out.
             */
            override fun shouldFetch(data: AppConfig?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb(): LiveData<AppConfig> =
                appDatabase.appConfigDao().get()

            override fun createCall(): Call<AppConfig> =
                api.getAppConfig()

        }.asLiveData()
    }

    /**
     * The stored app configuration, or null before the first one is loaded.
     */
    fun getAppConfigSync(): AppConfig? {
        val appConfig: AppConfig? = appDatabase.appConfigDao().getSync()
        return appConfig
    }

    /**
     * A colour the server sends in a form Color.parseColor can't read leaves the current one.
     */
    private fun setAppColors(appConfig: AppConfig) {
        val primary = appConfig.customColor
        if (primary.isNullOrEmpty()) return
        // Without an accent colour the main colour is used for both, as AppConfig does.
        val accent = appConfig.customColorAccent.takeUnless { it.isNullOrEmpty() } ?: primary
        try {
            ThemeRepository.setAppPrimaryColor(Color.parseColor(primary))
            ThemeRepository.setAppAccentColor(Color.parseColor(accent))
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Compares dotted versions number by number, so "1.10.0" is higher than "1.9.2" and "1.4" equals
     * "1.4.0". A missing minimum never blocks the app.
     */
    private fun isVersionLower(version: String, minVersion: String?): Boolean {
        if (minVersion.isNullOrBlank()) return false
        val current = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val minimum = minVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, minimum.size)) {
            val a = current.getOrElse(i) { 0 }
            val b = minimum.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }

    /**
     * The general terms of service, as HTML.
     */
    fun getTos(): LiveData<Resource<String>> {
        return object : NetworkCacheResource<String>() {
            override fun saveCallResult(item: String) {}

            @Suppress("UNCHECKED_CAST")
            override fun createCall(): Call<String> = api.getTos() as Call<String>
        }.asLiveData()
    }

    /**
     * The terms of service of one branch building, as HTML.
     */
    fun getTos(branchBuildingId: String): LiveData<Resource<String>> {
        return object : NetworkCacheResource<String>() {
            override fun saveCallResult(item: String) {}

            @Suppress("UNCHECKED_CAST")
            override fun createCall(): Call<String> = api.getTos(branchBuildingId) as Call<String>
        }.asLiveData()
    }

    /**
     * Signs the terms for the current user; the user the server returns replaces the stored one.
     */
    fun setTosSigned(): LiveData<Resource<User>> {
        return object : NetworkBoundResource<User>() {
            override fun saveCallResult(item: User) {
                appDatabase.userDao().insert(item)
            }

            override fun shouldFetch(data: User?, isCacheInvalid: Boolean): Boolean = true

            @Suppress("UNCHECKED_CAST")
            override fun loadFromDb(): LiveData<User> = appDatabase.userDao().getCurrent() as LiveData<User>

            @Suppress("UNCHECKED_CAST")
            override fun createCall(): Call<User> = api.setTosSigned() as Call<User>
        }.asLiveData()
    }

    /**
     * True when a stored center lets users sign up from the app; null if that can't be read.
     */
    fun isSignUpModuleEnabled(): Boolean? {
        return try {
            appDatabase.centerDao().moduleSignUpCount() > 0
        } catch (e: Exception) {
            null
        }
    }
}
