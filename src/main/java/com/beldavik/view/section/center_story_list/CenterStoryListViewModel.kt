/*
 * Exposes a paged list of center stories and its load status for one branch building id. Setting
 * the id through init makes the repository build a new Listing, and both public streams switch to
 * that Listing's own data and status streams, so observers follow the latest id without
 * re-subscribing.
 */
package com.beldavik.view.section.center_story_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.beldavik.model.database.model.CenterStory
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.CenterStoryRepository
import com.beldavik.view.helper.BaseViewModel

class CenterStoryListViewModel : BaseViewModel() {

    private val branchBuildingId = MutableLiveData<String>()

    private val listing: LiveData<Listing<CenterStory>> = Transformations.map(branchBuildingId) {
        CenterStoryRepository.getAll(it)
    }

    val centerStories: LiveData<PagedList<CenterStory>> = Transformations.switchMap(
        listing
    ) { it.data }

    val status: LiveData<Status> = Transformations.switchMap(
        listing
    ) { it.status }

    fun init(branchBuildingId: String) {
        // Re-sending the current id is ignored, so a repeated init does not make the map run again
        // and build a new Listing that would restart paging.
        if (this.branchBuildingId.value == branchBuildingId) return
        this.branchBuildingId.value = branchBuildingId
    }

    fun refresh() {
        // Does nothing until init has set an id and the listing is being observed through
        // centerStories or status, since until then its value is null.
        listing.value?.refreshCallback?.refresh()
    }

}
