/*
 * Generic writes inherited by the entity DAOs, with Room generating each per entity. REPLACE makes
 * inserts and updates overwrite a row whose key conflicts instead of failing.
 */
package com.beldavik.model.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg items: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<T>)

    @Delete
    fun delete(item: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: T)

}
