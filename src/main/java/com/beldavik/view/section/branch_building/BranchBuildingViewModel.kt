/*
 * Holds a branch building id and derives the building, its feed and its center from repositories,
 * plus a booking-button flag taken from the center. None of the streams has a value until
 * setBranchBuildingId supplies an id. refresh re-emits the same id so each switchMap queries its
 * repository again.
 */
package com.beldavik.view.section.branch_building

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.database.model.FeedItem
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.CenterRepository
import com.beldavik.view.helper.BaseViewModel

class BranchBuildingViewModel : BaseViewModel() {
    private val branchBuildingId = MutableLiveData<String>()

    val branchBuilding: LiveData<Resource<BranchBuilding>> = Transformations.switchMap(branchBuildingId) { it -> BranchBuildingRepository.get(it) }
    val feedItems: LiveData<Resource<List<FeedItem>>> = Transformations.switchMap(branchBuildingId) { it -> BranchBuildingRepository.getFeed(it) }
    val center: LiveData<Resource<Center>> = Transformations.switchMap(branchBuildingId) { it -> CenterRepository.getCenterByBranchBuildingId(it) }
    /**
     * Null while the center resource carries no data, so observers may get null rather than false.
     */
    val showBookingButton: LiveData<Boolean> = Transformations.map<Resource<Center>, Boolean>(center) { it?.data?.appsShowBookButton }

    fun setBranchBuildingId(id: String) {
        // An equal id keeps the current repository sources, so no new load starts.
        if (branchBuildingId.value != id) {
            branchBuildingId.value = id
        }
    }

    fun refresh() {
        // Setting the unchanged value still notifies observers, so all three switchMaps fetch
        // again.
        this.branchBuildingId.value = this.branchBuildingId.value
    }
}
