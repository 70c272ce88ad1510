/*
 * Manages the signed-in session. It gets an access token from the server by email and password, by
 * Google token, by creating a Google user or by recovery code, stores the token, then loads the
 * user and registers the device for push messages. Each login path drops the stored token and runs
 * a NetworkBoundResource that always fetches and saves the answer. A switchMap moves to
 * setupSession only on SUCCESS with data; other states go through AbsentLiveData. setupSession
 * chains the user load and the device update through one MediatorLiveData, and removeSession and
 * clearUserData end the session and wipe the local data.
 */
package com.beldavik.model.repo

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.firebase.iid.FirebaseInstanceId
import com.squareup.moshi.Types
import com.beldavik.Timp
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.database.model.Device
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.ResourceError.ErrorCode.LOGIN_REQUIRED
import com.beldavik.model.manager.ResourceError.ErrorCode.USER_SIGN_TOS
import com.beldavik.model.manager.SharedPreferencesManager
import com.beldavik.model.manager.Status
import com.beldavik.util.JsonUtils
import org.joda.time.LocalDate
import retrofit2.Call

object SessionRepository : BaseRepository() {

    fun getUserId(): LiveData<String?> =
        appDatabase.accessTokenDao().getCurrentUserId()

    /**
     * Reads on the calling thread and gives true when the DAO returns a token row, false
     * otherwise. The result is never null.
     */
    fun isSessionLoadedSync(): Boolean? {
            val accessToken = appDatabase.accessTokenDao().get()
            return accessToken != null
        }

    /**
     * Maps the DAO's row count to a Boolean, so 0 gives false and 1 or more gives true, and
     * updates whenever the count changes.
     */
    fun isSessionLoaded(): LiveData<Boolean> =
        Transformations.map<Int, Boolean>(appDatabase.accessTokenDao().hasAny()) { input -> input > 0 }

    fun getSessionByEmailPass(email: String, password: String): LiveData<Resource<AccessToken>> {
        // Runs before the resource is built, so an earlier session's token is gone even if this
        // login then fails.
        appDatabase.accessTokenDao().drop()

        // LOADING and ERROR values are handed to AbsentLiveData.create as they are. On SUCCESS
        // with data the output switches to setupSession, so the caller sees SUCCESS only after the
        // user load and device registration finish.
        return Transformations.switchMap(object : NetworkBoundResource<AccessToken>() {

            override fun saveCallResult(item: AccessToken) {
                appDatabase.accessTokenDao().insert(item)
            }

            // Always fetches; the token was dropped above, so none is offered while the request
            // runs, and the saved one is read back for setupSession.
            override fun shouldFetch(data: AccessToken?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<AccessToken> {
                return appDatabase.accessTokenDao().getLive()
            }

            override fun createCall(): Call<AccessToken> {
                return SessionRepository.api.getSession(email, password)
            }
        }.asLiveData()) { input ->
            if (input?.status == Status.SUCCESS && input.data != null)
                SessionRepository.setupSession(input.data!!)
            else
                AbsentLiveData.create(input)
        }
    }

    /**
     * Replaces any stored token with one the caller already holds and goes straight to
     * setupSession, with no login request.
     */
    fun getSessionByAccessToken(accessToken: AccessToken): LiveData<Resource<AccessToken>> {
        appDatabase.accessTokenDao().drop()
        appDatabase.accessTokenDao().insert(accessToken)
        return setupSession(accessToken)
    }

    /**
     * Same flow as getSessionByEmailPass, but the server exchanges a Google token for the access
     * token.
     */
    fun getSessionByGoogleToken(googleToken: String): LiveData<Resource<AccessToken>> {
        appDatabase.accessTokenDao().drop()

        return Transformations.switchMap(object : NetworkBoundResource<AccessToken>() {
            override fun shouldFetch(data: AccessToken?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            override fun saveCallResult(item: AccessToken) {
                appDatabase.accessTokenDao().insert(item)
            }

            override fun loadFromDb(): LiveData<AccessToken> {
                return appDatabase.accessTokenDao().getLive()
            }

            override fun createCall(): Call<AccessToken> {
                return SessionRepository.api.getSession(googleToken)
            }
        }.asLiveData()) { input ->
            if (input?.status == Status.SUCCESS && input.data != null)
                SessionRepository.setupSession(input.data!!)
            else
                AbsentLiveData.create(input)
        }
    }

    fun getSessionByNewGoogleUser(tokenId: String, name: String, surname: String?,
                                  email: String?, phone: String?, photoUrl: String?, gender: String?,
                                  birthdate: LocalDate?): LiveData<Resource<AccessToken>> {
        appDatabase.accessTokenDao().drop()

        // Once the Google user has been created, log in with the same token
        return Transformations.switchMap(UserRepository.addGoogleUser(tokenId, name, surname
                , email, phone, photoUrl, gender, birthdate)) { input ->
            if (input == null) {
                // A null value, or a status outside the three handled below, gives
                // AbsentLiveData.create() with no argument.
                AbsentLiveData.create()
            } else if (input.status == Status.LOADING) {
                // LOADING becomes an AccessToken loading state with no data, and ERROR keeps the
                // server error, so the caller sees one resource type through both steps.
                AbsentLiveData.create(Resource.loading<AccessToken>(null))
            } else if (input.status == Status.SUCCESS) {
                // The switch happens on every SUCCESS emission of the creation LiveData, and each
                // one starts a new Google login that drops the token again.
                SessionRepository.getSessionByGoogleToken(tokenId)
            } else if (input.status == Status.ERROR) {
                AbsentLiveData.create(Resource.error<AccessToken>(null, input.resourceError))
            } else {
                AbsentLiveData.create()
            }
        }
    }

    /**
     * saveCallResult does nothing, so the caller reads only the status of the request.
     */
    fun requestRecover(email: String): LiveData<Resource<Void>> {
        return object : NetworkCacheResource<Void>() {
            override fun createCall(): Call<Void> {
                return SessionRepository.api.requestRecover(email)
            }

            override fun saveCallResult(item: Void) {}
        }.asLiveData()
    }

    /**
     * Logs in with the code sent after requestRecover, then runs setupSession like the other
     * logins.
     */
    fun getSessionByRecoveryCode(email: String, code: String): LiveData<Resource<AccessToken>> {
        appDatabase.accessTokenDao().drop()

        return Transformations.switchMap(object : NetworkBoundResource<AccessToken>() {

            override fun saveCallResult(item: AccessToken) {
                appDatabase.accessTokenDao().insert(item)
            }

            override fun shouldFetch(data: AccessToken?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<AccessToken> {
                return appDatabase.accessTokenDao().getLive()
            }

            override fun createCall(): Call<AccessToken> {
                return SessionRepository.api.getSessionByRecoverCode(email, code)
            }
        }.asLiveData()) { input ->
            if (input?.status == Status.SUCCESS && input.data != null)
                SessionRepository.setupSession(input.data!!)
            else
                AbsentLiveData.create(input)
        }
    }

    /**
     * Resumes a stored session. It returns null when no token is stored, so the caller must handle
     * that case without any LiveData.
     */
    fun setupSession(): MutableLiveData<Resource<AccessToken>>? {
        val accessToken = appDatabase.accessTokenDao().get()
        return if (null != accessToken) setupSession(accessToken) else null

    }

    // Loads the user, then registers the device before reporting the session as ready
    internal fun setupSession(accessToken: AccessToken): MutableLiveData<Resource<AccessToken>> {
        val launchLiveData = MediatorLiveData<Resource<AccessToken>>()
        // Starts as LOADING so observers get a state at once, before either step answers.
        launchLiveData.value = Resource.loading(null)

        // resourceId!! throws a NullPointerException if the token has no resource id.
        val getUser = UserRepository.loadUser(accessToken.resourceId!!)
        launchLiveData.addSource(getUser) { userApiResponse ->
            when {
                userApiResponse?.status == Status.SUCCESS -> {
                    // Removing the source at the first SUCCESS keeps later emissions of the user
                    // load from starting a second device update.
                    launchLiveData.removeSource(getUser)
                    ResourceError.setupCrashlytics(userApiResponse.data)
                    val updateDeviceData = updateDevice()
                    // LOADING from the device update is ignored; launchLiveData stays LOADING
                    // until SUCCESS or ERROR. Without a push token (no Google Play services)
                    // updateDevice gives an empty value: the device is not registered and the
                    // session goes on as after a SUCCESS.
                    launchLiveData.addSource(updateDeviceData) { booleanResource ->
                        when (booleanResource?.status) {
                            Status.SUCCESS, null -> {
                                launchLiveData.removeSource(updateDeviceData)
                                val user = userApiResponse.data
                                // A user whose tosSigned is false or null gets error
                                // USER_SIGN_TOS, even though the token and device are already in
                                // place.
                                if (user?.tosSigned == true)
                                    launchLiveData.value = Resource.success(accessToken)
                                else
                                    launchLiveData.value = Resource.error(USER_SIGN_TOS)
                            }
                            Status.ERROR -> {
                                launchLiveData.removeSource(updateDeviceData)
                                // The device error is passed on, and the stored token is kept.
                                launchLiveData.value = Resource.error<AccessToken>(null, booleanResource
                                        .resourceError)
                            }

                            else -> {}
                        }
                    }
                }
                // A LOADING value from the user load matches neither branch, so launchLiveData
                // stays LOADING.
                userApiResponse?.status == Status.ERROR -> {
                    launchLiveData.removeSource(getUser)
                    val resourceError = userApiResponse.resourceError
                    // The stored token is no longer valid: drop it
                    if (resourceError?.errorCode == LOGIN_REQUIRED) {
                        appDatabase.accessTokenDao().drop()
                        // The caller gets SUCCESS with the token object while its stored row is
                        // dropped. Any other error code is passed on with the token kept.
                        launchLiveData.value = Resource.success(accessToken)
                    } else
                        launchLiveData.value = Resource.error<AccessToken>(null, userApiResponse.resourceError)
                }
            }
        }

        return launchLiveData
    }

    /**
     * Registers the given push token with the server, sending a JSON map of app and device
     * details. This needs a stored token.
     */
    fun updateDevice(token: String?): LiveData<Resource<Device>> {
        if (this.isSessionLoadedSync() == true) {

            val deviceInfo = HashMap<String, String>()
            // If getPackageInfo throws, no field is set and an empty map is sent.
            try {
                val pinfo = Timp.context.packageManager.getPackageInfo(Timp.context.packageName, 0)
                deviceInfo["timp_version"] = pinfo.versionName
                deviceInfo["device_manufacturer"] = Build.MANUFACTURER
                deviceInfo["device_codename"] = Build.DEVICE
                deviceInfo["device_model"] = Build.MODEL
                deviceInfo["device_market"] = Build.MANUFACTURER + " " + Build.MODEL
                deviceInfo["device_os_version"] = Build.VERSION.RELEASE
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return object : NetworkCacheResource<Device>() {
                override fun createCall(): Call<Device> {
                    // Serialises the map as a JSON object of string keys and values when the call
                    // is created.
                    val deviceInfoMap = JsonUtils.moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)).lenient().toJson(deviceInfo)
                    return SessionRepository.api.setDeviceToken("android", token!!, deviceInfoMap)
                }

                override fun saveCallResult(item: Device) {
                    // Keeps the server's device id, which removeSession later sends to end the
                    // session.
                    SharedPreferencesManager.instance.deviceId = item.id
                }
            }.asLiveData()

        } else {
            // With no stored token no request is made; the returned LiveData already holds a
            // LOGIN_REQUIRED error.
            val data = MediatorLiveData<Resource<Device>>()
            try {
                // setValue throws IllegalStateException off the main thread. That is caught, so a
                // caller on another thread gets a LiveData with no value.
                data.value = Resource.error<Device>(LOGIN_REQUIRED)
            } catch (ignore: IllegalStateException) {
            }

            return data
        }
    }

    /**
     * Reads the current Firebase push token, saves it in preferences and registers it. An
     * exception anywhere in this block gives an empty LiveData.
     */
    internal fun updateDevice(): LiveData<Resource<Device>> {
        var data: LiveData<Resource<Device>>
        try {
            val instanceId = FirebaseInstanceId.getInstance()
            val token = instanceId.token
            // Saved before the request, whatever the request's outcome.
            SharedPreferencesManager.instance.deviceToken = token
            data = updateDevice(token)
        } catch (e: Exception) {
            data = AbsentLiveData.create()
        }

        return data
    }

    fun removeSession(): LiveData<Resource<Void>> {
        // Local data is cleared once the server has ended the session, not before the request is
        // sent. The answer has no body, so saveCallResult never runs: the success clears it.
        return Transformations.map(object : NetworkBoundResource<Void>() {

            override fun saveCallResult(item: Void) {
            }

            override fun shouldFetch(data: Void?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            // There is no local data to show, so the result carries only the request's status.
            override fun loadFromDb(): LiveData<Void> {
                return AbsentLiveData.create()
            }

            override fun createCall(): Call<Void> {
                // Sends the device id that updateDevice stored, so the server can end the session
                // for this device.
                return SessionRepository.api.removeSession(SharedPreferencesManager.instance.deviceId)
            }
        }.asLiveData()) { input ->
            if (input?.status == Status.SUCCESS) clearUserData()
            input
        }
    }

    /**
     * Wipes preferences, then the subscription, user and token tables. The three drops run in one
     * Room transaction, so they take effect together.
     */
    fun clearUserData() {
        SharedPreferencesManager.instance.clearuserData()
        appDatabase.runInTransaction {
            appDatabase.suscriptionDao().drop()
            appDatabase.userDao().drop()
            appDatabase.accessTokenDao().drop()
        }
    }
}
