/*
 * Room queries over the activity table, keyed by id, by activity group or by branch building; the
 * LiveData variants re-emit when the queried tables change, while getSync blocks and returns the
 * row or null directly.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Activity

@Dao
interface ActivityDao : BaseDao<Activity> {
    @Query("SELECT * FROM activity WHERE id = :activityId")
    fun get(activityId: String?): LiveData<Activity?>

    @Query("SELECT * FROM activity WHERE id = :activityId")
    fun getSync(activityId: String?): Activity?

    @Query("SELECT * FROM activity WHERE activity_group_id = :activityGroupId")
    fun getByActivityGroup(activityGroupId: String?): LiveData<List<Activity>>

    /**
     * Joins through activity_group on activity_id and filters on branch_building_id, so an
     * activity linked from several matching groups appears once per group.
     */
    @Query("SELECT activity.* FROM activity INNER JOIN activity_group ON activity_group.activity_id = activity.id WHERE branch_building_id = :branchBuildingId")
    fun getByBranchBuilding(branchBuildingId: String?): LiveData<List<Activity>>

    /**
     * An orphan here is an activity with no activity_group_id, reached only through its
     * branch_building_trigger_id; deleteOrphanByBranchBuilding uses the same predicate.
     */
    @Query("SELECT * FROM activity WHERE activity_group_id is null and branch_building_trigger_id = :branchBuildingId")
    fun getOrphanByBranchBuilding(branchBuildingId: String?): LiveData<List<Activity>>

    @Query("DELETE FROM activity WHERE activity_group_id = :activitiesGroupId")
    fun deleteByActivityGroup(activitiesGroupId: String?)

    @Query("DELETE FROM activity WHERE activity_group_id is null and branch_building_trigger_id = :branchBuildingId")
    fun deleteOrphanByBranchBuilding(branchBuildingId: String?)

    @Query("DELETE FROM activity")
    fun drop()
}
