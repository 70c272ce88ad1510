/*
 * Serves auto_ticket rows for one pagination_key as a paged source that Room invalidates when the
 * table changes; drop clears every key at once.
 */
package com.beldavik.model.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.AutoTicket

@Dao
interface AutoTicketDao : BaseDao<AutoTicket> {
    @Query("SELECT * FROM auto_ticket WHERE pagination_key=:paginationKey")
    fun get(paginationKey: String): DataSource.Factory<Int, AutoTicket>

    @Query("DELETE FROM auto_ticket")
    fun drop()
}
