/*
 * Room access to center rows by id, live or blocking, plus a read of module_sign_up from whichever
 * row comes first, since that query has no WHERE or ORDER BY.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Center

@Dao
interface CenterDao : BaseDao<Center> {

    @Query("SELECT * FROM center WHERE id = :centerId LIMIT 1")
    fun get(centerId: String?): LiveData<Center?>

    @Query("SELECT * FROM center WHERE id = :centerId LIMIT 1")
    fun getSync(centerId: String?): Center?

    @Query("SELECT module_sign_up FROM center LIMIT 1")
    fun moduleSignUpCount(): Int

    @Query("DELETE FROM center")
    fun drop()

}
