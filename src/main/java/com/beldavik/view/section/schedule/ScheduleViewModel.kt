/*
 * Exposes the branch building resource for the id passed to init, using switchMap to load it
 * through BranchBuildingRepository.get. Every call to init sets the id again, even when it is
 * unchanged, unlike the guarded init of the notification view model.
 */
package com.beldavik.view.section.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.view.helper.BaseViewModel

class ScheduleViewModel : BaseViewModel() {

    private val branchBuildingId = MutableLiveData<String>()

    val branchBuilding: LiveData<Resource<BranchBuilding>> =
            Transformations.switchMap(branchBuildingId) { BranchBuildingRepository.get(it) }

    fun init(branchBuildingId: String) {
        this.branchBuildingId.value = branchBuildingId
    }
}
