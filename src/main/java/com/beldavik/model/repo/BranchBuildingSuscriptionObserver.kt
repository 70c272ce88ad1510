/*
 * Follows a subscription resource to the branch building it names and publishes each stage into
 * one MediatorLiveData: loading while the subscription loads, then the building's own resource
 * values, or an error when the subscription fails or names no building.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Suscription
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status

internal class BranchBuildingSuscriptionObserver(
    private val mediatorLiveData : MediatorLiveData<Resource<BranchBuilding>>,
    private val getSuscription: LiveData<Resource<Suscription>>
): Observer<Resource<Suscription>>{
    override fun onChanged(suscription: Resource<Suscription>?) {
        // A null value is treated like a LOADING status.
        if (suscription?.status == Status.LOADING || suscription == null) {
            mediatorLiveData.value = Resource.loading(null)
        } else if (suscription.status == Status.SUCCESS) {
            // The subscription source is dropped before the building source is added, so the
            // mediator follows only one source at a time.
            mediatorLiveData.removeSource(getSuscription)
            // The subscription must carry a branchBuildingId. Null data or a null id is reported as an error.
            // Every later building resource value is forwarded as it is.
            val branchBuildingId = suscription.data?.branchBuildingId
            if (branchBuildingId == null) {
                // Whatever resourceError the successful subscription carries is passed on, with
                // null data.
                mediatorLiveData.value = Resource.error(null, suscription.resourceError)
                return
            }
            mediatorLiveData.addSource(BranchBuildingRepository.get(branchBuildingId), object : Observer<Resource<BranchBuilding>>{
                override fun onChanged(branchBuilding: Resource<BranchBuilding>?) {
                    mediatorLiveData.value = branchBuilding
                }
            })
        } else if (suscription.status == Status.ERROR) {
            // On error no building is looked up; the subscription's error is passed on with null
            // data.
            mediatorLiveData.removeSource(getSuscription)
            mediatorLiveData.value = Resource.error(null, suscription.resourceError)
        }
    }
}
