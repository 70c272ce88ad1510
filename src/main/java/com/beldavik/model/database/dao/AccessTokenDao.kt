/*
 * Room accessor for the access token table, read as one row: get and getLive take the first row,
 * and drop empties the table.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.AccessToken

@Dao
interface AccessTokenDao : BaseDao<AccessToken> {

    @Query("SELECT * FROM AccessToken LIMIT 1")
    fun get(): AccessToken?

    @Query("SELECT * FROM AccessToken LIMIT 1")
    fun getLive(): LiveData<AccessToken>

    @Query("SELECT id FROM center")
    fun getCurrentResourceId(): String

    @Query("SELECT user_id FROM AccessToken")
    fun getCurrentUserId(): LiveData<String?>

    /**
     * LIMIT 1 caps the single aggregate row, not the count, so the value can exceed 1.
     */
    @Query("SELECT count(*) FROM AccessToken LIMIT 1")
    fun hasAny(): LiveData<Int>

    @Query("DELETE FROM AccessToken")
    fun drop()

}
