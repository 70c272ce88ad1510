/*
 * Exposes subscription, notification-settings and calendar-integration data as LiveData of
 * Resource. Each call builds an anonymous NetworkBoundResource or NetworkCacheResource, and its
 * overrides name the DAO read, the API call, the database write and the fetch rule. Subscription
 * and settings reads fetch only when the resource reports the cache invalid, while creation and
 * settings updates fetch on every call. Creating a subscription with an avatar chains two sources
 * through a MediatorLiveData: the image upload must succeed first, and its result becomes the
 * avatar key for the private create call. Lookup by branch building first resolves a center id
 * through CenterRepository, then reads the subscription by center.
 */
package com.beldavik.model.repo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.NotificationSettings
import com.beldavik.model.database.model.Suscription
import com.beldavik.model.helper.SuscriptionCalendar
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat
import retrofit2.Call

object SuscriptionRepository: BaseRepository() {
    /**
     * A custom getter with no backing field, so the DAO counts are queried again on every read. It
     * returns the stored id only when the database holds exactly one subscription and exactly one
     * branch building; zero or several of either gives null.
     */
    val selectedSuscription: String? get() {
        return if (getAppDatabase().suscriptionDao().count() == 1 && getAppDatabase().branchBuildingDao().count() == 1) {
            getAppDatabase().suscriptionDao().getId()
        } else {
            null
        }
    }

    /**
     * Serves the subscription cached under this id and refreshes it from the API by id, inserting
     * the fetched row through suscriptionDao.
     */
    fun get(suscriptionId: String): LiveData<Resource<Suscription>> {
        return object: NetworkBoundResource<Suscription>() {
            override fun saveCallResult(item: Suscription) {
                getAppDatabase().suscriptionDao().insert(item)
            }

            override fun loadFromDb(): LiveData<Suscription?> {
                return getAppDatabase().suscriptionDao().get(suscriptionId)
            }

            override fun createCall(): Call<Suscription> {
                return api.getSuscriptionById(suscriptionId)
            }

            /**
             * The cached value is ignored, so a missing row does not trigger a fetch by itself;
             * only isCacheInvalid decides.
             */
            override fun shouldFetch(data: Suscription?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }
        }.asLiveData()
    }

    fun getByBranchBuilding(branchBuildingId: String?): LiveData<Resource<Suscription>> {
        // A null id returns AbsentLiveData.create() without asking CenterRepository for anything.
        if (branchBuildingId == null) return AbsentLiveData.create()
        // switchMap drops the previous inner source each time the center-id resource emits, so a
        // new center id replaces the old subscription stream instead of adding to it.
        return Transformations.switchMap(
                CenterRepository.getCenterIdByBranchBuildingId(branchBuildingId)
        ) { resource ->
            when (resource?.status) {
                // While the center lookup is still loading, the outer stream reports loading with
                // no data.
                Status.LOADING -> AbsentLiveData.create(Resource.loading(null))
                Status.SUCCESS -> {
                    val centerId = resource.data
                    // A successful lookup that found no center yields success with null data
                    // rather than an error, so callers must handle a null subscription on success.
                    if (centerId != null) {
                        getByCenter(centerId)
                    } else {
                        AbsentLiveData.create(Resource.success<Suscription>(null))
                    }
                }
                // The center lookup's error is passed on unchanged, with null data.
                Status.ERROR -> AbsentLiveData.create(Resource.error<Suscription>(null, resource.resourceError))
                else -> AbsentLiveData.create(Resource.loading(null))
            }
        }
    }

    /**
     * Same caching rule as get, but the DAO read and the API call are keyed by center id.
     */
    fun getByCenter(centerId: String): LiveData<Resource<Suscription>> {
        return object: NetworkBoundResource<Suscription>() {
            override fun saveCallResult(item: Suscription) {
                getAppDatabase().suscriptionDao().insert(item)
            }

            override fun loadFromDb(): LiveData<Suscription?> {
                return getAppDatabase().suscriptionDao().getByCenter(centerId)
            }

            override fun createCall(): Call<Suscription> {
                return api.getSuscriptionByCenter(centerId)
            }

            override fun shouldFetch(data: Suscription?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }
        }.asLiveData()
    }

    fun createBySuscription(
        branchBuildingId: String,
        name: String,
        surname: String?,
        email: String?,
        phone: String?,
        gender: String?,
        birthDate: LocalDate?,
        comment: String?,
        avatar: Uri?
    ): LiveData<Resource<Suscription>> {
        // A null or empty URI, or one whose string contains "defaults/avatar", skips the upload.
        // The cast to String? selects the private overload with a null key, so the call does not
        // recurse into this method.
        if (avatar == null || avatar.toString().isEmpty() || avatar.toString().contains("defaults/avatar")) {
            return createBySuscription(branchBuildingId, name, surname, email, phone, gender, birthDate, comment, null as String?)
        }
        // Upload the avatar first, then create the subscription with the returned image key
        val mediatorLiveData = MediatorLiveData<Resource<Suscription>>()
        // Seeded with loading so observers see progress before the upload source emits anything.
        mediatorLiveData.value = Resource.loading(null)
        val uploadAvatar = AvatarRepository.uploadImage(avatar)
        mediatorLiveData.addSource(uploadAvatar) { resource ->
            when (resource?.status) {
                Status.LOADING -> mediatorLiveData.value = Resource.loading(null)
                Status.SUCCESS -> {
                    // The upload source is removed before the create source is added, so a later
                    // upload emission cannot start a second creation.
                    mediatorLiveData.removeSource(uploadAvatar)
                    // The upload's result data is passed through as the avatarKey of the create
                    // request.
                    val createSuscription = createBySuscription(branchBuildingId, name, surname, email, phone, gender, birthDate, comment, resource.data)
                    mediatorLiveData.addSource(createSuscription) { subscription ->
                        when (subscription?.status) {
                            Status.LOADING -> mediatorLiveData.value = Resource.loading<Suscription>()
                            Status.SUCCESS -> mediatorLiveData.value = Resource.success(subscription.data)
                            // Only the create call's error is forwarded; its data is replaced with
                            // null.
                            Status.ERROR -> mediatorLiveData.value = Resource.error(null, subscription.resourceError)
                            else -> {}
                        }
                    }
                }
                // An upload failure ends the chain: the error is forwarded and no create request
                // is made.
                Status.ERROR -> {
                    mediatorLiveData.removeSource(uploadAvatar)
                    mediatorLiveData.value = Resource.error(null, resource.resourceError)
                }
                else -> {}
            }
        }
        return mediatorLiveData
    }

    /**
     * loadFromDb yields an absent source and shouldFetch is always true, so every call posts to
     * the API; the returned subscription is still inserted into the database.
     */
    private fun createBySuscription(
            branchBuildingId: String,
            name: String,
            surname: String?,
            email: String?,
            phone: String?,
            gender: String?,
            birthDate: LocalDate?,
            comment: String?,
            avatarKey: String?
    ): LiveData<Resource<Suscription>> {
        return object: NetworkBoundResource<Suscription>() {
            override fun saveCallResult(item: Suscription) {
                getAppDatabase().suscriptionDao().insert(item)
            }

            override fun loadFromDb(): LiveData<Suscription> {
                return AbsentLiveData.create()
            }

            override fun createCall(): Call<Suscription> {
                // Birth date is sent as an ISO date-time at the start of that day in the default
                // time zone, e.g. 2000-01-15 prints as 2000-01-15T00:00:00.000 followed by the
                // zone offset such as +01:00.
                return api.createSuscription(
                        branchBuildingId,
                        name,
                        surname,
                        email,
                        phone,
                        gender,
                        birthDate?.let { ISODateTimeFormat.dateTime().print(it.toDateTimeAtStartOfDay()) },
                        comment,
                        avatarKey
                )
            }

            override fun shouldFetch(data: Suscription?, isCacheInvalid: Boolean): Boolean {
                return true
            }
        }.asLiveData()
    }

    /**
     * Settings are read from the database by subscription id and fetched by that id only when the
     * cache is flagged invalid.
     */
    fun getNotificationSettings(suscriptionId: String): LiveData<Resource<NotificationSettings>> {
        return object: NetworkBoundResource<NotificationSettings>() {
            override fun saveCallResult(item: NotificationSettings) {
                getAppDatabase().notificationSettingsDao().insert(item)
            }

            override fun loadFromDb(): LiveData<NotificationSettings?> {
                return getAppDatabase().notificationSettingsDao().getBySuscriptionId(suscriptionId)
            }

            override fun createCall(): Call<NotificationSettings> {
                return api.getSuscriptionNotificationSettings(suscriptionId)
            }

            override fun shouldFetch(data: NotificationSettings?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }
        }.asLiveData()
    }

    /**
     * Each flag is nullable and passed to the API as given. The response is inserted, and the
     * database read watches the row by settings id.
     */
    fun setNotificationSettings(
        notificationSettingsId: String,
        purchaseConfirmPush: Boolean?,
        purchaseConfirmEmail: Boolean?,
        queueAlertPush: Boolean?,
        queueAlertEmail: Boolean?,
        cancelationAlertPush: Boolean?,
        cancelationAlertEmail: Boolean?,
        promoPush: Boolean?,
        promoEmail: Boolean?
    ): LiveData<Resource<NotificationSettings>> {
        return object: NetworkBoundResource<NotificationSettings>() {
            override fun saveCallResult(item: NotificationSettings) {
                getAppDatabase().notificationSettingsDao().insert(item)
            }

            override fun loadFromDb(): LiveData<NotificationSettings?> {
                return getAppDatabase().notificationSettingsDao().get(notificationSettingsId)
            }

            override fun createCall(): Call<NotificationSettings> {
                return api.setNotificationSettings(
                    notificationSettingsId,
                    purchaseConfirmPush,
                    purchaseConfirmEmail,
                    queueAlertPush,
                    queueAlertEmail,
                    cancelationAlertPush,
                    cancelationAlertEmail,
                    promoPush,
                    promoEmail
                )
            }

            /**
             * An update must always reach the server, so fetching does not depend on cache state.
             */
            override fun shouldFetch(data: NotificationSettings?, isCacheInvalid: Boolean): Boolean {
                return true
            }
        }.asLiveData()
    }

    /**
     * saveCallResult is empty, so the calendar integration is never written to the database here.
     */
    fun getSuscriptionCalendar(suscriptionId: String): LiveData<Resource<SuscriptionCalendar>> {
        return object: NetworkCacheResource<SuscriptionCalendar>() {
            override fun saveCallResult(item: SuscriptionCalendar) {
            }

            override fun createCall(): Call<SuscriptionCalendar> {
                return api.getCalendarIntegration(suscriptionId)
            }
        }.asLiveData()
    }

    /**
     * Like getSuscriptionCalendar, nothing is stored; the created integration is returned only
     * through the resource.
     */
    fun createSuscriptionCalendar(suscriptionId: String): LiveData<Resource<SuscriptionCalendar>> {
        return object: NetworkCacheResource<SuscriptionCalendar>() {
            override fun saveCallResult(item: SuscriptionCalendar) {
            }

            override fun createCall(): Call<SuscriptionCalendar> {
                return api.createCalendarIntegration(suscriptionId)
            }
        }.asLiveData()
    }

    fun removeSuscriptionCalendar(calendarId: String?): LiveData<Resource<Void>> {
        // A null id returns AbsentLiveData.create() and sends no request.
        if (calendarId == null) return AbsentLiveData.create()
        return object: NetworkCacheResource<Void>() {
            // The response body is Void, so there is nothing to persist.
            override fun saveCallResult(item: Void) {
            }

            override fun createCall(): Call<Void> {
                return api.removeCalendarIntegration(calendarId)
            }
        }.asLiveData()
    }
}
