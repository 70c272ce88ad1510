/*
 * Backs an activity screen: init stores a branch-building id, an activity id and an optional
 * preselected date, and setting the activity id starts loading the activity. A successful activity
 * load then drives the ticket query over its available days and the list of those days. dateIndex
 * is derived from that day list and the preselected date, and isFavorite is loaded once per view
 * model. getTicketByDate and setFavorite read the stored ids with !!, so init must run before
 * either is called.
 */
package com.beldavik.view.section.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.ActivityRepository
import com.beldavik.model.repo.TicketRepository
import com.beldavik.view.helper.BaseViewModel

import org.joda.time.DateTime
import org.joda.time.LocalDate

class ActivityViewModel : BaseViewModel() {

    private val branchBuildingId = MutableLiveData<String>()
    private val activityId = MutableLiveData<String>()
    private val preselectedDate = MutableLiveData<DateTime?>()

    /**
     * Filled at most once: setupDateIndex only writes while this is still null, so a later day
     * list or date cannot move the selection.
     */
    val dateIndex = MediatorLiveData<Int?>()
    val isFavorite = MediatorLiveData<Boolean?>()

    val activity: LiveData<Resource<Activity>> = Transformations.switchMap(activityId) {
        ActivityRepository.get(it)
    }

    /**
     * Queries tickets from the first to the last available day; with one day both bounds are that
     * day.
     */
    val activityTickets: LiveData<Resource<List<Ticket>>> = Transformations.switchMap(activity) { resource ->
        val data: Activity? = resource?.data
        return@switchMap if (resource?.status == Status.SUCCESS && resource.data != null) {
            val days = data!!.setupAvailableDays()
            try {
                TicketRepository.getTicketsByActivityId(
                    data.id,
                    days[0],
                    days[days.size - 1]
                )
            } catch (e: IndexOutOfBoundsException) {
                AbsentLiveData.create()
            }
        } else {
            AbsentLiveData.create()
        }
    }

    /**
     * Returns a loading resource while the activity is loading and keeps its error on failure; any
     * other status yields null.
     */
    val formatedDays = Transformations.map(activity) { data ->
        if (data == null || data.status == Status.LOADING) {
            return@map Resource.loading()
        }
        if (data.status == Status.ERROR) {
            return@map Resource.error(null, data.resourceError)
        }
        return@map if (data.status == Status.SUCCESS) Resource.success(
            data.data!!.setupAvailableDays()
        ) else null
    }

    init {
        isFavorite.addSource(activityId, ::setupIsFavorie)
        // Both inputs feed the same calculation, so the index is found whichever of the day list
        // and the date arrives last.
        dateIndex.addSource(formatedDays) { setupDateIndex(preselectedDate.value, it) }
        dateIndex.addSource(preselectedDate) { setupDateIndex(it, formatedDays.value) }
    }

    fun init(branchBuildingId: String, activityId: String, preselectedDate: DateTime?) {
        this.preselectedDate.value = preselectedDate
        this.branchBuildingId.value = branchBuildingId
        // Set last because this value triggers the activity load and, through it, the day list
        // that dateIndex needs.
        this.activityId.value = activityId
    }

    private fun setupIsFavorie(activityId: String?) {
        // The lookup starts only while no favourite value is known, so later activity ids do not
        // replace an answer already received.
        if (activityId != null && isFavorite.value == null) {
            val isFavoriteResult: LiveData<Boolean> =
                ActivityRepository.exists(activityId, ResourceType.ACTIVITY.key)
            isFavorite.addSource(isFavoriteResult) { isFavorite.value = it }
        }
    }

    private fun setupDateIndex(preselectedDate: DateTime?, formatedDays: Resource<List<LocalDate?>?>?) {
        if (preselectedDate != null &&
            formatedDays?.status == Status.SUCCESS &&
            dateIndex.value == null
        ) {
            // Times are dropped on both sides; a preselected date of the 5th at 18:00 matches a
            // day entry of the 5th.
            val pDate = LocalDate(preselectedDate)
            val index: Int? = formatedDays.data?.indexOfFirst { fmtDate -> LocalDate(fmtDate) == pDate }
            // With days [4th, 5th, 6th] and a preselected 5th, index is 1; a date outside the list
            // gives -1 and leaves the index null, while a missing list leaves it unchanged.
            if (index != null && index != -1) {
                dateIndex.value = index
            } else if (index == -1) {
                dateIndex.value = null
            }
        }
    }

    fun getTicketByDate(dateTime: LocalDate): LiveData<Ticket?> = TicketRepository.getActive(
        branchBuildingId.value!!,
        activityId.value!!,
        dateTime
    )

    fun setFavorite(isSelected: Boolean) {
        ActivityRepository.setActivityFavorite(
            activityId.value!!,
            isSelected,
            branchBuildingId.value!!
        )
    }

}
