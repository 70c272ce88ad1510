/*
 * Lists branch buildings only while a session user id exists, and says whether the login prompt
 * should show. A non-null user id yields a new repository listing; a null one yields no listing,
 * so buildings and status switch to AbsentLiveData. The login block follows the negation of the
 * session-loaded flag.
 */
package com.beldavik.view.section.center_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.SessionRepository
import com.beldavik.view.helper.BaseViewModel

class CenterListViewModel : BaseViewModel() {
    /**
     * Every non-null user id emission builds a fresh listing, so a change of user drops the
     * previous pages.
     */
    private val getBranchBuildings: LiveData<Listing<BranchBuilding>?> = Transformations.map(SessionRepository.getUserId()) {
        if (it != null) BranchBuildingRepository.getAll() else null
    }

    val branchBuildings: LiveData<PagedList<BranchBuilding>> = Transformations.switchMap(getBranchBuildings) { it?.data ?: AbsentLiveData.create() }

    val status: LiveData<Status> = Transformations.switchMap(getBranchBuildings) { it?.status ?: AbsentLiveData.create() }

    val showLoginBlock: LiveData<Boolean> = Transformations.map(SessionRepository.isSessionLoaded()) { !it }

    fun refresh() {
        // Does nothing when no listing exists, which happens when no user is signed in.
        getBranchBuildings.value?.refreshCallback?.refresh()
    }
}
