/*
 * Wraps the notification endpoints. getAll pages notifications through NetworkBoundPagination,
 * writing each page into the notification table and reading it back by pagination type. The hide
 * calls go through NetworkCacheResource. Hiding one notification removes the returned row locally,
 * hiding all saves nothing, and deleteLocal touches only the database.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.Notification
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.NetworkBoundPagination
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource

object NotificationRepository : BaseRepository() {
    fun getAll(): Listing<Notification> {
        return object : NetworkBoundPagination<Notification>(20) {
            override fun loadFromDb(paginationType: String) = appDatabase.notificationDao().get(paginationType)

            override fun createNetworkCall(lastItemId: String?, pageSize: Int?) = api.getAllNotifications(lastItemId, pageSize)

            override fun saveNetworkResult(collection: List<Notification>) = appDatabase.notificationDao().insert(collection)
        }.listing
    }

    fun setAllHidden(lastId: String): LiveData<Resource<Void>> {
        return object : NetworkCacheResource<Void>() {
            override fun createCall() = api.setAllNotificationsHidden(lastId)

            /**
             * The response has no body to store, so no local rows change here.
             */
            override fun saveCallResult(item: Void) {}
        }.asLiveData()
    }

    /**
     * Deletes the notification from the database only; the server keeps it.
     */
    fun deleteLocal(notification: Notification) {
        // The DAO delete is handed to the diskIO executor as a task instead of running in this
        // method's own body.
        appExecutors.diskIO.execute { appDatabase.notificationDao().delete(notification) }
    }

    fun setHidden(notificationId: String): LiveData<Resource<Notification>> {
        return object : NetworkCacheResource<Notification>() {
            override fun createCall() = api.setNotificationHidden(notificationId)

            /**
             * The hidden notification the server returns is deleted from the table, so it drops
             * out of the cached listing.
             */
            override fun saveCallResult(item: Notification) = appDatabase.notificationDao().delete(item)
        }.asLiveData()
    }
}
