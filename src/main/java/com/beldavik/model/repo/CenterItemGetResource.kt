/*
 * Gives one center item by id as LiveData read from the database; when NetworkBoundResource
 * reports the cache invalid, the item is fetched from the API and inserted.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.manager.NetworkBoundResource
import retrofit2.Call

internal class CenterItemGetResource(private val id :String): NetworkBoundResource<CenterItem>(){

    /**
     * Whether the item is already cached plays no part in the decision.
     */
    override fun shouldFetch(data: CenterItem?, isCacheInvalid: Boolean): Boolean {
        return isCacheInvalid
    }

    override fun saveCallResult(item: CenterItem) {
        CenterItemRepository.appDatabase.centerItemDao().insert(item)
    }

    override fun loadFromDb(): LiveData<CenterItem?> {
        return CenterItemRepository.appDatabase.centerItemDao().get(id)
    }

    override fun createCall(): Call<CenterItem> {
        return CenterItemRepository.api.getCenterItem(id)
    }
}
