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

    override fun saveCallResult(item: Purchase) {
        CenterItemRepository.appDatabase.purchaseDao().insert(item)
    }

    override fun loadFromDb(): LiveData<Purchase> {
        // Nothing is read back from the database. The resulting value comes from the network
        // response.
        return AbsentLiveData.create()
    }

    override fun createCall(): Call<Purchase> {
        return CenterItemRepository.api.postCenterItemPurchase(centerItemId)
    }
}
