/*
 * Room access to agreement rows, read one by id or as a list for a suscription_id, both as
 * LiveData that re-emits on table change; drop clears all.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Agreement

@Dao
interface AgreementDao : BaseDao<Agreement> {
    @Query("SELECT * FROM agreement WHERE id = :agreementId")
    fun get(agreementId: String?): LiveData<Agreement?>

    @Query("SELECT * FROM agreement WHERE suscription_id = :suscriptionId")
    fun getBySuscription(suscriptionId: String?): LiveData<List<Agreement>>

    @Query("DELETE FROM agreement")
    fun drop()
}
