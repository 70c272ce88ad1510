/*
 * Reads professional rows by id, blocking through get or as LiveData through load, which re-emits
 * on table change; drop empties the table.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Professional

@Dao
interface ProfessionalDao : BaseDao<Professional> {

    @Query("SELECT * FROM professional WHERE id = :professionalId")
    fun get(professionalId: String?): Professional?

    @Query("SELECT * FROM professional WHERE id = :professionalId LIMIT 1")
    fun load(professionalId: String?): LiveData<Professional?>

    @Query("DELETE FROM professional")
    fun drop()

}
