/*
 * Reads professional_bio rows by id, blocking through get or observed through load, which re-emits
 * when the table changes; drop empties the table.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.ProfessionalBio

@Dao
interface ProfessionalBioDao : BaseDao<ProfessionalBio> {
    @Query("SELECT * FROM professional_bio WHERE id = :professionalId")
    fun get(professionalId: String?): ProfessionalBio?

    @Query("SELECT * FROM professional_bio WHERE id = :professionalId LIMIT 1")
    fun load(professionalId: String?): LiveData<ProfessionalBio?>

    @Query("DELETE FROM professional_bio")
    fun drop()

}
