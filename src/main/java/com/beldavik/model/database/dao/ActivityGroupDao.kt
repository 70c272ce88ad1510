/*
 * Room queries over activity_group rows, looked up by their own id, by an activity_group_id column
 * or by branch building, with LiveData reads plus one blocking getSync.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.ActivityGroup

@Dao
interface ActivityGroupDao : BaseDao<ActivityGroup> {
    @Query("SELECT * FROM activity_group WHERE id = :activityGroupId")
    fun get(activityGroupId: String?): LiveData<ActivityGroup?>

    /**
     * Filters on the activity_group_id column rather than id, so it yields every row whose column
     * holds the given value, possibly many.
     */
    @Query("SELECT * FROM activity_group WHERE activity_group_id = :activityGroupId")
    fun getByActivityGroupId(activityGroupId: String?): LiveData<List<ActivityGroup>>

    @Query("SELECT * FROM activity_group WHERE id = :activityGroupId")
    fun getSync(activityGroupId: String?): ActivityGroup?

    @Query("SELECT * FROM activity_group WHERE branch_building_id = :branchBuildingId AND activity_id is null")
    fun getOrphanByBranchBuildingId(branchBuildingId: String?): LiveData<List<ActivityGroup>>

    /**
     * Includes groups with and without an activity_id, unlike the orphan query above.
     */
    @Query("SELECT * FROM activity_group WHERE branch_building_id = :branchBuildingId")
    fun getByBranchBuildingId(branchBuildingId: String?): LiveData<List<ActivityGroup>>

    @Query("DELETE FROM activity_group")
    fun drop()
}
