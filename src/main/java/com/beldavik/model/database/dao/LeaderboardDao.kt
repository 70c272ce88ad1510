/*
 * Reads leaderboard rows, one by id or all for a branchBuildingId, as LiveData; getAll takes a
 * non-null id, unlike get.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Leaderboard

@Dao
interface LeaderboardDao : BaseDao<Leaderboard> {
    @Query("SELECT * FROM leaderboard WHERE id = :leaderboardId")
    fun get(leaderboardId: String?): LiveData<Leaderboard?>

    @Query("SELECT * FROM leaderboard WHERE branchBuildingId = :branchBuildingId")
    fun getAll(branchBuildingId: String): LiveData<List<Leaderboard>>
}
