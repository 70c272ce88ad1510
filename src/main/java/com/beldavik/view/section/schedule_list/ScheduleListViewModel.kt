/*
 * Keeps the building id and the date as LiveData and turns each date emission into a repository
 * query whose result is exposed as scheduleBlocks.
 */
package com.beldavik.view.section.schedule_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.ScheduleBlock
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.ScheduleRepository
import com.beldavik.view.helper.BaseViewModel

import org.joda.time.DateTime

class ScheduleListViewModel : BaseViewModel() {

    /**
     * Not a switchMap source, so changing it alone does not reload the schedule.
     */
    private val branchBuildingId = MutableLiveData<String>()
    private val date = MutableLiveData<DateTime>()

    val scheduleBlocks: LiveData<Resource<List<ScheduleBlock.Joined>>> = Transformations.switchMap(date) {
        // The !! throws if date is set before branchBuildingId.
        ScheduleRepository.getFilteredSchedule(branchBuildingId.value!!, it)
    }

    fun init(branchBuildingId: String, dateTime: DateTime) {
        // Set before date because setting date can run the switchMap function at once, and that
        // function reads this value.
        this.branchBuildingId.value = branchBuildingId
        date.value = dateTime
    }

    // Re-emits the current date so the schedule is loaded again
    fun refresh() {
        date.value = date.value
    }
}
