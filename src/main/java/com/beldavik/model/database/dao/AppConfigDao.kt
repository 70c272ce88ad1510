/*
 * Reads the app_config table as a single value, live or blocking; no LIMIT is applied, so Room
 * maps the first row returned.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.AppConfig

@Dao
interface AppConfigDao : BaseDao<AppConfig> {

    @Query("SELECT * FROM app_config")
    fun get(): LiveData<AppConfig>

    @Query("SELECT * FROM app_config")
    fun getSync(): AppConfig
}
