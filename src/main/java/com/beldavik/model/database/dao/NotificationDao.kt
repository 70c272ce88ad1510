/*
 * Room access to notification rows: a paged source for one pagination_key, a live lookup by id,
 * and drop, which empties the table across all keys.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Notification

@Dao
interface NotificationDao : BaseDao<Notification> {
    @Query("SELECT * FROM notification where pagination_key=:paginationKey")
    fun get(paginationKey: String?): DataSource.Factory<Int, Notification>

    @Query("SELECT * FROM notification where id=:notificationId")
    fun byId(notificationId: String?): LiveData<Notification>

    @Query("DELETE FROM notification")
    fun drop()

}
