/*
 * Reads center_item_category rows, one by id or the whole table, as LiveData that Room re-queries
 * whenever the table changes; writes come from BaseDao.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.CenterItemCategory

@Dao
interface CenterItemCategoryDao : BaseDao<CenterItemCategory> {

    @Query("SELECT * FROM center_item_category WHERE id = :centerItemCategoryId")
    fun get(centerItemCategoryId: String?): LiveData<CenterItemCategory?>

    @Query("SELECT * FROM center_item_category")
    fun getAll(): LiveData<List<CenterItemCategory>>

}
