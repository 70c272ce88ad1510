package com.beldavik.view.section.leaderboard_row_edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LeaderboardRowEditViewModelFactory(private val leaderboardId: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every request gets a LeaderboardRowEditViewModel for this
        // leaderboard, cast unchecked to T.
        return LeaderboardRowEditViewModel(leaderboardId) as T
    }

}
