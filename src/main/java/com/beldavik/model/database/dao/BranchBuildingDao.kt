/*
 * Room access to branch_building rows: single lookups by id, a live list per center_id, a paged
 * source per pagination_key and a blocking row count.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.BranchBuilding

@Dao
interface BranchBuildingDao : BaseDao<BranchBuilding> {

    @Query("SELECT * FROM branch_building WHERE id = :id LIMIT 1")
    fun get(id: String?): LiveData<BranchBuilding?>

    @Query("SELECT * FROM branch_building WHERE id = :id LIMIT 1")
    fun getSync(id: String?): BranchBuilding?

    @Query("SELECT * FROM branch_building WHERE center_id = :centerId")
    fun byCenterId(centerId: String?): LiveData<List<BranchBuilding>>

    /**
     * Room invalidates this source when branch_building changes, so paging refreshes after inserts
     * under the same pagination_key.
     */
    @Query("SELECT * FROM branch_building WHERE pagination_key=:paginationKey")
    fun branchBuildings(paginationKey: String?): DataSource.Factory<Int, BranchBuilding>

    @Query("SELECT count(1) FROM branch_building")
    fun count(): Int

    @Query("DELETE FROM branch_building")
    fun drop()

}
