/*
 * Room access to purchase rows: get observes one by id, getAsync queries it directly on the
 * calling thread and returns it or null, and getAll pages rows for one pagination_key.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Purchase

@Dao
interface PurchaseDao : BaseDao<Purchase> {
    @Query("SELECT * FROM purchase WHERE id = :purchaseId")
    fun get(purchaseId: String?): LiveData<Purchase?>

    @Query("SELECT * FROM purchase WHERE id = :purchaseId")
    fun getAsync(purchaseId: String?): Purchase?

    @Query("SELECT * FROM purchase WHERE pagination_key=:paginationKey")
    fun getAll(paginationKey: String?): DataSource.Factory<Int, Purchase>

    @Query("DELETE FROM purchase")
    fun drop()

}
