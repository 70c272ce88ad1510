/*
 * Room access to center_item rows: a live lookup by id, a paged source filtered by pagination_key,
 * and drop, which clears rows under every key.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.CenterItem

@Dao
interface CenterItemDao : BaseDao<CenterItem> {

    @Query("SELECT * FROM center_item WHERE id = :centerItemId")
    fun get(centerItemId: String?): LiveData<CenterItem?>

    @Query("SELECT * FROM center_item WHERE pagination_key=:paginationKey")
    fun getAll(paginationKey: String?): DataSource.Factory<Int, CenterItem>

    @Query("DELETE FROM center_item")
    fun drop()
}
