/*
 * Holds a page_index per pagination_key and resource_id pair: getPaginationIndex reads it, giving
 * null when absent, removePaginationIndex clears every resource under one key, and drop clears
 * all.
 */
package com.beldavik.model.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.PaginationIndex

@Dao
interface PaginationIndexDao : BaseDao<PaginationIndex> {
    @Query("SELECT page_index FROM pagination_index WHERE pagination_key=:paginationKey AND resource_id=:id")
    fun getPaginationIndex(paginationKey: String, id: String?): Int?

    @Query("DELETE FROM pagination_index WHERE pagination_key=:paginationKey")
    fun removePaginationIndex(paginationKey: String?)

    @Query("DELETE FROM pagination_index")
    fun drop()

}
