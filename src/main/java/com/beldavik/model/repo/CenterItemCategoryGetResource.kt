/*
 * Gives one center item category by id as LiveData read from the database, refreshed from the API
 * only when NetworkBoundResource reports the cache invalid; the fetched category is inserted and
 * then appears through the database read.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.manager.NetworkBoundResource
import retrofit2.Call

internal class CenterItemCategoryGetResource(private val id :String): NetworkBoundResource<CenterItemCategory>(){

    /**
     * A category missing from the database does not on its own cause a fetch.
     */
    override fun shouldFetch(data: CenterItemCategory?, isCacheInvalid: Boolean): Boolean {
        return isCacheInvalid
    }

    override fun saveCallResult(item: CenterItemCategory) {
        CenterItemRepository.appDatabase.centerItemCategoryDao().insert(item)
    }

    override fun loadFromDb(): LiveData<CenterItemCategory?> {
        return CenterItemRepository.appDatabase.centerItemCategoryDao().get(id)
    }

    override fun createCall(): Call<CenterItemCategory> {
        return CenterItemRepository.api.getCenterItemCategory(id)
    }
}
