/*
 * Holds the selected branch building id and exposes the leaderboards for that id, which
 * LeaderboardRepository loads again whenever the id changes.
 */
package com.beldavik.view.section.leaderboard_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Leaderboard
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.LeaderboardRepository
import com.beldavik.view.helper.BaseViewModel

class LeaderboardListViewModel : BaseViewModel() {

    val branchBuildingId = MutableLiveData<String>()

    val leaderboards: LiveData<Resource<List<Leaderboard>>> =
        Transformations.switchMap(branchBuildingId) { branchBuildingId ->
            LeaderboardRepository.getAllLeaderboards(branchBuildingId)
        }

    fun setBranchBuilding(branchBuildingId: String?) {
        // Equal values are skipped because switchMap reacts to every emission and would start a
        // new repository query for the same id, including a repeated null.
        if (this.branchBuildingId.value != branchBuildingId) {
            this.branchBuildingId.value = branchBuildingId
        }
    }

}
