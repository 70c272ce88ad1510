/*
 * Room access to center_story rows: a live lookup by id and a paged source for one pagination_key
 * that refreshes when the table changes; drop clears all keys.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.CenterStory

@Dao
interface CenterStoryDao : BaseDao<CenterStory> {

    @Query("SELECT * FROM center_story WHERE id = :centerStoryId")
    fun get(centerStoryId: String?): LiveData<CenterStory?>

    @Query("SELECT * FROM center_story WHERE pagination_key=:paginationKey")
    fun getAll(paginationKey: String?): DataSource.Factory<Int, CenterStory>

    @Query("DELETE FROM center_story")
    fun drop()
}
