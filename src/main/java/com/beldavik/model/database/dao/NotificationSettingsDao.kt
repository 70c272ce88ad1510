/*
 * Reads notification_settings as LiveData, by owning suscription_id or by id; when several rows
 * share a suscription_id only the first is delivered, and a null id matches nothing.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.NotificationSettings

@Dao
interface NotificationSettingsDao : BaseDao<NotificationSettings> {
    @Query("SELECT * FROM notification_settings WHERE suscription_id = :suscriptionId")
    fun getBySuscriptionId(suscriptionId: String?): LiveData<NotificationSettings?>

    @Query("SELECT * FROM notification_settings WHERE id = :id")
    fun get(id: String?): LiveData<NotificationSettings?>

    @Query("DELETE FROM notification_settings")
    fun drop()

}
