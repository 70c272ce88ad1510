/*
 * Turns a branch building resource into a resource holding just its name and publishes it into a
 * MediatorLiveData, stopping once a result is known.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.Resource

internal class BranchBuildingNameObserver(
    private val longName: MediatorLiveData<Resource<String>>,
    private val getBranchBuilding: LiveData<Resource<BranchBuilding>>
): Observer<Resource<BranchBuilding>>{
    override fun onChanged(branchBuildingLongName: Resource<BranchBuilding>?) {
        // A value with neither data nor an error, such as loading, is ignored and the mediator
        // keeps its earlier value. The first value with data or an error removes the source, so
        // later changes to the building never reach the name.
        if(branchBuildingLongName?.data != null){
            longName.removeSource(getBranchBuilding)

            longName.value = Resource.success(branchBuildingLongName.data!!.name)
        }
        else if(branchBuildingLongName?.resourceError != null){
            longName.removeSource(getBranchBuilding)

            longName.value = Resource.error(null, branchBuildingLongName.resourceError!!)
        }
    }
}
