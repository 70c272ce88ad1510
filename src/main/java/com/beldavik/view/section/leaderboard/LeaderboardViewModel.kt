/*
 * Turns a leaderboard id into the leaderboard, its rows ranked by a chosen column, and a loading
 * status. Setting leaderboardId triggers both repository requests through switchMap. sortColumn
 * combines the leaderboard with the member's column choice, and rankedRows reorders the latest
 * rows whenever the rows or the sort column change. Nothing loads until init sets the id; refresh
 * emits the same id again.
 */
package com.beldavik.view.section.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Leaderboard
import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.LeaderboardRepository
import com.beldavik.util.addSources
import com.beldavik.view.helper.BaseViewModel

/**
 * [LeaderboardFragment]
 */
class LeaderboardViewModel : BaseViewModel() {

    private val leaderboardId = MutableLiveData<String>()
    private val selectedColumnName = MutableLiveData<String?>()

    val leaderboard: LiveData<Resource<Leaderboard>> = Transformations.switchMap(leaderboardId) {
        LeaderboardRepository.getLeaderboard(it)
    }

    /**
     * A second switchMap on the same id, so the rows load in their own request alongside the
     * leaderboard.
     */
    private val leaderboardRows: LiveData<Resource<List<LeaderboardRow>>> = Transformations.switchMap(leaderboardId) {
        LeaderboardRepository.getLeaderboardRows(it)
    }

    val status: LiveData<Status> = Transformations.map(leaderboardRows) { it.status }

    /**
     * Empty while the leaderboard is loading or has failed, which hides the chip group.
     */
    val columns: LiveData<List<LeaderboardColumn>> = Transformations.map(leaderboard) { it?.data?.values ?: listOf() }

    /**
     * The column the member picked, else the leaderboard's own sort column.
     */
    val sortColumn: LiveData<LeaderboardColumn?> = MediatorLiveData<LeaderboardColumn?>().apply {
        addSources(leaderboard, selectedColumnName) { leaderboard, name ->
            val data = leaderboard?.data
            // If no column has been chosen, or the chosen name matches no column, this falls back
            // to defaultSortBy.
            value = data?.values?.firstOrNull { it.name == name } ?: data?.defaultSortBy
        }
    }

    /**
     * Every row, ranked by the sort column. Nothing is emitted until the rows are known.
     */
    val rankedRows: LiveData<List<LeaderboardRow>> = MediatorLiveData<List<LeaderboardRow>>().apply {
        addSources(leaderboardRows, sortColumn) { rows, column ->
            rows?.data?.let { data ->
                value = if (column != null) data.sortedWith(LeaderboardRow.ColumnComparator(column)) else data
            }
        }
    }

    fun init(leaderboardId: String) {
        // A repeat of the same id is ignored, so the repository calls are not made twice.
        if (this.leaderboardId.value == leaderboardId) return
        this.leaderboardId.value = leaderboardId
    }

    fun refresh() {
        // Setting the same value still notifies both switchMaps, which call the repository again
        // for the leaderboard and the rows.
        leaderboardId.value = leaderboardId.value
    }

    fun setSortColumn(name: String?) {
        // A repeat of the same name is skipped, so sortColumn and rankedRows are not recomputed.
        if (selectedColumnName.value != name) selectedColumnName.value = name
    }
}
