package com.beldavik.view.section.center_selector_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Suscription
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.view.helper.BaseViewModel

/**
 * Lists the branch buildings the user can pick, then finds the user's subscription at the center
 * of the picked one.
 */
class CenterSelectorViewModel : BaseViewModel() {

    /**
     * One listing for the life of this view model; refresh reloads its first page.
     */
    private val listing: Listing<BranchBuilding> = BranchBuildingRepository.getAll()

    val branchBuildings: LiveData<PagedList<BranchBuilding>> = listing.data

    val status: LiveData<Status> = listing.status

    fun refresh() {
        listing.refreshCallback.refresh()
    }

    /**
     * Emits the id of the user's subscription at this center. Having none there is an error, so
     * the selector shows a message instead of opening the next screen without a subscription.
     */
    fun onShowNext(centerId: String): LiveData<Resource<String>> =
        Transformations.map(SuscriptionRepository.getByCenter(centerId)) { resource: Resource<Suscription>? ->
            when (resource?.status) {
                Status.SUCCESS -> resource.data?.let { Resource.success(it.id) } ?: noSuscription()
                // The server answers 404 when the user has no subscription at the center.
                Status.ERROR -> if (resource.resourceError?.errorCode == ResourceError.ErrorCode.SERVER_NOT_FOUND)
                    noSuscription()
                else
                    Resource.error<String>(null, resource.resourceError)
                else -> Resource.loading<String>(null)
            }
        }

    private fun noSuscription(): Resource<String> = Resource.error(
        null,
        ResourceError.fromErrorCode(
            ResourceError.ErrorCode.SERVER_NOT_FOUND, null,
            "No tienes ninguna suscripción en este centro."
        )
    )
}
