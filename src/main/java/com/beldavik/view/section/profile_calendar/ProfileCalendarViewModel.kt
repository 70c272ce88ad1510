/*
 * Tracks whether a subscription has a calendar, exposes the calendar's link, and lets the user
 * create or remove the calendar. Every load, create and remove result is funnelled into
 * suscriptionCalendar. isEnabled and calendarLink are both derived from that one stream, so they
 * agree whichever operation reported last. init must run first, since onEnable reads the id it
 * sets.
 */
package com.beldavik.view.section.profile_calendar

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.helper.SuscriptionCalendar
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.view.helper.BaseViewModel

class ProfileCalendarViewModel : BaseViewModel() {
    private val suscriptionId: MutableLiveData<String> = MediatorLiveData<String>()
    val isEnabled = MediatorLiveData<Resource<Boolean>>()
    val calendarLink = MediatorLiveData<String?>()
    private val suscriptionCalendar = MediatorLiveData<Resource<SuscriptionCalendar>>()

    init {
        val data = Transformations.switchMap(suscriptionId) { suscriptionId ->
            SuscriptionRepository.getSuscriptionCalendar(suscriptionId) }
        suscriptionCalendar.addSource(data) { suscriptionCalendar.value = it }
        // Loading becomes loading, success with a calendar becomes true, success with none becomes
        // false, and an error passes its resourceError on.
        isEnabled.addSource(suscriptionCalendar) { suscriptionCalendar ->
            when {
                suscriptionCalendar.status == Status.LOADING ->
                    isEnabled.value = Resource.loading(null)
                suscriptionCalendar.status == Status.SUCCESS && suscriptionCalendar.data != null ->
                    isEnabled.value = Resource.success(true)
                suscriptionCalendar.status == Status.SUCCESS ->
                    isEnabled.value = Resource.success(false)
                suscriptionCalendar.status == Status.ERROR ->
                    isEnabled.value = Resource.error(null, suscriptionCalendar.resourceError)
            }
        }
        // Only a loaded calendar or an error changes the link; loading and an empty success leave
        // the previous link in place.
        calendarLink.addSource(suscriptionCalendar) { suscriptionCalendar ->
            when {
                suscriptionCalendar.status == Status.SUCCESS && suscriptionCalendar.data != null ->
                    calendarLink.value = suscriptionCalendar.data!!.url
                suscriptionCalendar.status == Status.ERROR ->
                    calendarLink.value = null
            }
        }
    }

    fun init(suscriptionId: String) {
        // Skipping an unchanged id stops switchMap from fetching the same calendar again.
        if (this.suscriptionId.value != suscriptionId)
            this.suscriptionId.value = suscriptionId
    }

    fun onEnable() {
        suscriptionCalendar.addSource(
            SuscriptionRepository.createSuscriptionCalendar(suscriptionId.value!!))
        { suscriptionCalendar.value = it }
    }

    fun onDisable() {
        try {
            // This is null when no calendar has loaded, and it is still passed to the repository.
            val id: String? = suscriptionCalendar.value?.data?.id
            suscriptionCalendar.addSource(SuscriptionRepository.removeSuscriptionCalendar(id)) {
                when {
                    // Keeping the old data while loading means isEnabled shows loading and
                    // calendarLink keeps its current value.
                    it == null || it.status == Status.LOADING ->
                        suscriptionCalendar.value = Resource.loading(suscriptionCalendar.value?.data)
                    // Null data here turns isEnabled into success(false), so the calendar reads as
                    // removed.
                    it.status == Status.SUCCESS ->
                        suscriptionCalendar.value = Resource.success(null)
                    else ->
                        suscriptionCalendar.value = Resource.error(suscriptionCalendar.value?.data, it.resourceError)
                }
            }
        } catch (_: NullPointerException) { }
    }
}
