/*
 * Reads leaderboard_row entries: a blocking lookup by id, the rows of one leaderboard ordered by
 * position, and one user's row within a leaderboard.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.LeaderboardRow

@Dao
interface LeaderboardRowDao : BaseDao<LeaderboardRow> {
    @Query("SELECT * FROM leaderboard_row WHERE id = :leaderboardRowId")
    fun get(leaderboardRowId: String?): LeaderboardRow?

    @Query("SELECT * FROM leaderboard_row WHERE leaderboard_id = :leaderboardId ORDER BY position")
    fun getAll(leaderboardId: String?): LiveData<List<LeaderboardRow>>

    /**
     * Both conditions must hold; if the user has several rows in that leaderboard, only the first
     * is mapped.
     */
    @Query("SELECT * FROM leaderboard_row WHERE user_id = :userId AND leaderboard_id=:leaderboardId")
    fun getByUser(userId: String?, leaderboardId: String?): LiveData<LeaderboardRow>
}
