/*
 * Builds the data for an activity-group screen from the one id passed to init. The group load
 * feeds a chain of branch building, then centre, then a booking flag, where each step loads only
 * after the previous one succeeds with a usable id. Title, description and image come straight
 * from the group, while activities and professionals are queried from the id in parallel with that
 * chain.
 */
package com.beldavik.view.section.activity_group

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.database.model.Professional
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.ActivityGroupRepository
import com.beldavik.model.repo.ActivityRepository
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.CenterRepository
import com.beldavik.model.repo.ProfessionalRepository
import com.beldavik.view.helper.BaseViewModel

class ActivityGroupViewModel : BaseViewModel() {

    private val activityGroupId = MutableLiveData<String>()

    private val activityGroup: LiveData<Resource<ActivityGroup>> = Transformations.switchMap(activityGroupId) {
        ActivityGroupRepository.get(it)
    }

    /**
     * Any status other than success, or a missing branch-building id, yields an empty LiveData, so
     * the centre and the booking flag are never loaded.
     */
    private val branchBuilding: LiveData<Resource<BranchBuilding>> = Transformations.switchMap(activityGroup) {
        val branchBuildingId = it?.data?.branchBuildingId
        if (it?.status == Status.SUCCESS && branchBuildingId != null) {
            BranchBuildingRepository.get(branchBuildingId)
        } else {
            AbsentLiveData.create()
        }
    }

    private val center: LiveData<Resource<Center>> = Transformations.switchMap(branchBuilding) {
        val centerId = it?.data?.centerId
        if (it?.status == Status.SUCCESS && centerId != null) {
            CenterRepository.get(centerId)
        } else {
            AbsentLiveData.create()
        }
    }

    /**
     * Null while the centre is loading, has failed or was never requested; only a loaded centre
     * gives its setting.
     */
    val isBookingEnabled: LiveData<Boolean?> = Transformations.map(center) {
        if (it?.status == Status.SUCCESS && it.data != null) {
            it.data?.appsShowBookButton
        } else {
            null
        }
    }

    val title: LiveData<String?> = Transformations.map(activityGroup) { it.data?.title }
    val description: LiveData<String?> = Transformations.map(activityGroup) { it.data?.description }
    val imageUrl: LiveData<Uri?> = Transformations.map(activityGroup) { it.data?.imageUrl }

    /**
     * Depends only on the id, so this load starts at once and does not wait for the group to
     * succeed.
     */
    val activities: LiveData<Resource<List<Activity>>> = Transformations.switchMap(activityGroupId) {
        return@switchMap it?.let { ActivityRepository.getByActivityGroupId(it) }
    }

    val professionals: LiveData<Resource<List<Professional>>> = Transformations.switchMap(activityGroupId) {
        return@switchMap it?.let { ProfessionalRepository.getByActivityGroup(it) }
    }

    /**
     * Nothing loads until this is called; every LiveData here derives from this one id.
     */
    fun init(activityGroupId: String) {
        this.activityGroupId.value = activityGroupId
    }

}
