/*
 * Gathers what the row editor needs for one leaderboard id and the signed-in user, and forwards
 * saves to LeaderboardRepository. The leaderboard source provides the columns and whether rows may
 * be added. The current user id drives the initials title and the user's existing row through
 * switchMap, so both follow a change of user.
 */
package com.beldavik.view.section.leaderboard_row_edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Leaderboard
import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.model.helper.Person
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.LeaderboardRepository
import com.beldavik.model.repo.UserRepository
import com.beldavik.util.NameUtils
import com.beldavik.view.helper.BaseViewModel

class LeaderboardRowEditViewModel(val leaderboardId: String) : BaseViewModel() {

    private val userId: LiveData<String?> = UserRepository.getCurrentUserId()

    private val leaderboard: LiveData<Resource<Leaderboard>> =
        LeaderboardRepository.getLeaderboard(leaderboardId)

    val leaderboardColumns: LiveData<List<LeaderboardColumn>> =
        Transformations.map(leaderboard) {
            // A missing resource or missing data gives an empty list instead of null.
            it?.data?.values ?: arrayListOf<LeaderboardColumn>()
        }

    /**
     * A null user id gives no source, so the title stays unset; a loaded user is cast to Person
     * and reduced to initials.
     */
    val title: LiveData<String> = Transformations.map(
        Transformations.switchMap(userId) { id -> id?.let { UserRepository.get(id) } }
    ) { user -> user?.data?.let { NameUtils.getName(it as Person, NameUtils.Type.INITIALS) } }

    /**
     * Stays false until the leaderboard data has loaded.
     */
    val isEditable: LiveData<Boolean> =
        Transformations.map(leaderboard) { leaderboard -> leaderboard?.data?.suscriptionsCanAddRow ?: false }

    /**
     * AbsentLiveData is used both when no user is signed in and when the repository returns no
     * source for this row.
     */
    val userLeaderboardRow: LiveData<LeaderboardRow> =
        Transformations.switchMap(userId) { id ->
            if (id != null) LeaderboardRepository.getLeaderboardRow(id, leaderboardId)
                ?: AbsentLiveData.create()
            else AbsentLiveData.create()
        }

    fun setLeaderboardRowValues(items: Map<String, String>): LiveData<Resource<LeaderboardRow>> {
        return LeaderboardRepository.setLeaderboardRowValues(leaderboardId, items)
    }
}
