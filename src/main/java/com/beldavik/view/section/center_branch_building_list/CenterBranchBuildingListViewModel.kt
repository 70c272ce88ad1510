/*
 * Keyed by a center id, it exposes the center and that center's branch buildings as
 * repository-backed LiveData. init sets the key only when it differs from the current one. refresh
 * re-emits the key so both lookups repeat.
 */
package com.beldavik.view.section.center_branch_building_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.CenterRepository
import com.beldavik.view.helper.BaseViewModel

class CenterBranchBuildingListViewModel : BaseViewModel() {
    private val centerId = MutableLiveData<String>()

    val branchBuildings: LiveData<Resource<List<BranchBuilding>>> = Transformations.switchMap(centerId) { input -> BranchBuildingRepository.getByCenterId(input) }
    val center: LiveData<Resource<Center>> = Transformations.switchMap(centerId) { CenterRepository.get(it) }

    fun init(centerId: String) {
        // Repeated init calls with the same id leave the existing sources in place and trigger no
        // reload.
        if (this.centerId.value != centerId) {
            this.centerId.value = centerId
        }
    }

    fun refresh() {
        // Reassigning the current value still dispatches, making both switchMaps call their
        // repositories anew.
        this.centerId.value = this.centerId.value
    }
}
