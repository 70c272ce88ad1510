package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.manager.NetworkBoundResource
import retrofit2.Call

internal class CenterItemCategoriesResource (private val branchBuildingId: String): NetworkBoundResource<List<CenterItemCategory>>() {

    override fun shouldFetch(data: List<CenterItemCategory>?, isCacheInvalid: Boolean): Boolean {
        // Fetches only when nothing is cached for this building. isCacheInvalid is ignored, so once
        // its categories are stored they are not requested again.
        return (data == null || data.isEmpty())
    }

    override fun saveCallResult(item: List<CenterItemCategory>) {
        CenterItemRepository.appDatabase.centerItemCategoryDao().insert(item)
    }

    /**
     * The local read keeps this branch building's categories alone, so another building's cached
     * ones are neither shown nor taken for this one's.
     */
    override fun loadFromDb(): LiveData<List<CenterItemCategory>> {
        return Transformations.map(CenterItemRepository.appDatabase.centerItemCategoryDao().getAll()) { categories ->
            categories.filter { it.branchBuildingId == branchBuildingId }
        }
    }

    override fun createCall(): Call<List<CenterItemCategory>> {
        return CenterItemRepository.api.getCenterItemCategories(branchBuildingId)
    }
}
