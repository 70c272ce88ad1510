/*
 * Holds the subscription id in LiveData and uses switchMap to turn it into the repository's
 * notification settings stream, so observers move to a new source whenever the id changes. Updates
 * do not use that id. They read the id of the settings record that is currently loaded, so the
 * settings must have emitted data before setNotificationSettings is called. init pushes an id only
 * when it differs from the current one.
 */
package com.beldavik.view.section.profile_notification_settings_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.NotificationSettings
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.view.helper.BaseViewModel

class ProfileNotificationsViewModel : BaseViewModel() {

    private val suscriptionId = MutableLiveData<String>()
    val notificationSettings: LiveData<Resource<NotificationSettings>> =
            Transformations.switchMap(suscriptionId) { SuscriptionRepository.getNotificationSettings(it) }

    fun setNotificationSettings(
            purchaseConfirmPush: Boolean?,
            purchaseConfirmEmail: Boolean?,
            queueAlertPush: Boolean?,
            queueAlertEmail: Boolean?,
            cancelationAlertPush: Boolean?,
            cancelationAlertEmail: Boolean?,
            promoPush: Boolean?,
            promoEmail: Boolean?
    ): LiveData<Resource<NotificationSettings>> {
        // Both !! throw a NullPointerException if no settings have loaded yet, or if the latest
        // Resource has null data (for example while loading or after an error).
        val id = this.notificationSettings.value!!.data!!.id
        return SuscriptionRepository.setNotificationSettings(
                id,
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

    // -------------------------------------------------------------------------------------------
    // region Public

    fun init(suscriptionId: String?) {
        // Setting the same id again would make switchMap ask the repository for the same settings
        // again, so repeated init calls with an unchanged id are ignored.
        if (this.suscriptionId.value != suscriptionId) {
            this.suscriptionId.value = suscriptionId
        }
    }

    // endregion
}
