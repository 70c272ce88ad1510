/*
 * Room access to credit_card rows, found by id or by owning suscription_id; getBySuscriptionId
 * maps only the first matching row, and removeBySuscriptionId deletes every card for that
 * suscription.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.CreditCard

@Dao
interface CreditCardDao : BaseDao<CreditCard> {
    @Query("SELECT * FROM credit_card WHERE id = :creditCardId")
    fun get(creditCardId: String?): LiveData<CreditCard?>

    @Query("SELECT * FROM credit_card WHERE suscription_id = :suscriptionId")
    fun getBySuscriptionId(suscriptionId: String?): LiveData<CreditCard?>

    @Query("DELETE FROM credit_card WHERE suscription_id = :suscriptionId")
    fun removeBySuscriptionId(suscriptionId: String?)

    @Query("DELETE FROM credit_card")
    fun drop()
}
