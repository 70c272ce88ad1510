/*
 * Room access to inbox_message rows: get blocks and returns the row or null, getLive observes it,
 * and getAll pages rows for one pagination_key.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.InboxMessage

@Dao
interface InboxMessageDao : BaseDao<InboxMessage> {
    /**
     * Synchronous; Room rejects this call on the main thread unless the database is built to allow
     * it.
     */
    @Query("SELECT * FROM inbox_message WHERE id = :inboxMessageId")
    fun get(inboxMessageId: String?): InboxMessage?

    @Query("SELECT * FROM inbox_message WHERE id = :inboxMessageId")
    fun getLive(inboxMessageId: String?): LiveData<InboxMessage?>

    @Query("SELECT * FROM inbox_message WHERE pagination_key=:paginationKey")
    fun getAll(paginationKey: String?): DataSource.Factory<Int, InboxMessage>

    @Query("DELETE FROM inbox_message")
    fun drop()

}
