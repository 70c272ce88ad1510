/*
 * Room access to suscription rows, looked up by id, by branch building or by center, mostly as
 * LiveData; getId and count block the calling thread.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Suscription

@Dao
interface SuscriptionDao : BaseDao<Suscription> {

    /**
     * Picks one active suscription id, or null when none is; status must equal 'active' exactly.
     */
    @Query("SELECT id FROM suscription WHERE status = 'active' LIMIT 1")
    fun getId(): String?

    @Query("SELECT * FROM suscription WHERE id = :suscriptionId")
    fun get(suscriptionId: String?): LiveData<Suscription?>

    /**
     * Single-row result: if several suscriptions share the branch building, only the first
     * returned is delivered.
     */
    @Query("SELECT * FROM suscription WHERE branch_building_id = :branchBuildingId")
    fun getByBranchBuilding(branchBuildingId: String?): LiveData<Suscription?>

    @Query("SELECT * FROM suscription WHERE center_id = :centerId")
    fun getByCenter(centerId: String?): LiveData<Suscription?>

    /**
     * Like getByBranchBuilding but yields only the id, or null when no row matches.
     */
    @Query("SELECT id FROM suscription WHERE branch_building_id = :branchBuildingId LIMIT 1")
    fun getIdByBranchBuilding(branchBuildingId: String?): LiveData<String?>

    @Query("SELECT count(*) FROM suscription")
    fun count(): Int

    @Query("DELETE FROM suscription")
    fun drop()
}
