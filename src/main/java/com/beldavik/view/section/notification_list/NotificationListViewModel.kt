/*
 * Exposes the current user's notification list, with its load status and error, and offers hide,
 * delete and reload actions. Each change of user id maps to a fresh
 * NotificationRepository.getAll() resource. The switchMaps then re-point data, status and error at
 * that resource's live fields.
 */
package com.beldavik.view.section.notification_list

import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.Notification
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.NotificationRepository
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel

class NotificationListViewModel: BaseViewModel() {

  private val getNotifications = Transformations.map(UserRepository.getCurrentUserId()) {
    NotificationRepository.getAll()
  }

  val notifications = Transformations.switchMap(getNotifications) {
    it?.data
  }

  val status = Transformations.switchMap(getNotifications) {
    it?.status
  }
  val resourceError = Transformations.switchMap(getNotifications) {
    it?.resourceError
  }

  val isClearButtonEnabled = Transformations.map(notifications) {
    it?.isNotEmpty() ?: false
  }

  /**
   * Passes the first notification's id to setAllHidden. An empty or unloaded list yields an absent
   * LiveData instead, so callers always get something to observe.
   */
  fun clearAll() =
    notifications.value?.firstOrNull()?.id?.let {
      NotificationRepository.setAllHidden(it)
    } ?: AbsentLiveData.create<Resource<Void>>()

  fun clear(position: Int) =
    notifications.value?.get(position)?.id?.let {
      NotificationRepository.setHidden(it)
    } ?: AbsentLiveData.create<Resource<Notification>>()

  /**
   * A notification whose countdown ended leaves the local list, and the paged list drops its row.
   */
  fun removeExpired(position: Int) {
    notifications.value?.getOrNull(position)?.let { NotificationRepository.deleteLocal(it) }
  }

  fun reload() {
    getNotifications.value?.refreshCallback?.refresh()
  }

}
