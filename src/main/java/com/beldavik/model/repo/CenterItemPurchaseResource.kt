package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.NetworkBoundResource
import retrofit2.Call

internal class CenterItemPurchaseResource(private val centerItemId: String): NetworkBoundResource<Purchase>(){

    /**
     * Always posts, because a purchase is an action and not a cached read.
     */
    override fun shouldFetch(data: Purchase?, isCacheInvalid: Boolean): Boolean {
        return true
    }

    /**
     * Set once the server's answer is saved, so that purchase is what the result carries.
     */
    private var purchaseId: String? = null

    override fun saveCallResult(item: Purchase) {
        CenterItemRepository.appDatabase.purchaseDao().insert(item)
        purchaseId = item.id
    }

    override fun loadFromDb(): LiveData<out Purchase?> {
        // Nothing is read before the request. Afterwards the saved purchase is read back.
        return purchaseId?.let { CenterItemRepository.appDatabase.purchaseDao().get(it) } ?: AbsentLiveData.create()
    }

    override fun createCall(): Call<Purchase> {
        return CenterItemRepository.api.postCenterItemPurchase(centerItemId)
    }
}
