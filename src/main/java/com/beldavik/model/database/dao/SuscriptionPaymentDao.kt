/*
 * Room access to suscription_payment rows: lookups by id, live or blocking, a live read by
 * suscription_id, a paged source per pagination_key, and deletes of one or all rows.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.SuscriptionPayment

@Dao
interface SuscriptionPaymentDao : BaseDao<SuscriptionPayment> {
    @Query("SELECT * FROM suscription_payment WHERE id = :suscriptionPaymentId")
    fun get(suscriptionPaymentId: String?): LiveData<SuscriptionPayment?>

    @Query("SELECT * FROM suscription_payment WHERE id = :suscriptionPaymentId")
    fun getSync(suscriptionPaymentId: String?): SuscriptionPayment?

    @Query("SELECT * FROM suscription_payment WHERE suscription_id = :resourceId")
    fun getByResource(resourceId: String?, resourceType: String?): LiveData<SuscriptionPayment?>

    /**
     * Room invalidates this source when suscription_payment changes, including after delete by id.
     */
    @Query("SELECT * FROM suscription_payment where pagination_key=:paginationKey")
    fun getAll(paginationKey: String?): DataSource.Factory<Int, SuscriptionPayment>

    @Query("DELETE FROM suscription_payment")
    fun drop()

    /**
     * Deletes by id alone, unlike BaseDao.delete, which takes the whole entity and matches its
     * primary key.
     */
    @Query("DELETE FROM suscription_payment WHERE id = :suscriptionPaymentId")
    fun delete(suscriptionPaymentId: String?)
}
