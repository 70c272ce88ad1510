/*
 * Room lookups of admin rows by id, as LiveData or as a blocking getSync call, plus a full-table
 * drop.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Admin

@Dao
interface AdminDao : BaseDao<Admin> {

    @Query("SELECT * FROM admin WHERE id = :adminId")
    fun get(adminId: String?): LiveData<Admin?>

    @Query("SELECT * FROM admin WHERE id = :adminId")
    fun getSync(adminId: String?): Admin?

    @Query("DELETE FROM admin")
    fun drop()
}
