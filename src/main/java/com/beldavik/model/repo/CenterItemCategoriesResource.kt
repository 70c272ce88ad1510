package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.manager.NetworkBoundResource
import retrofit2.Call

internal class CenterItemCategoriesResource (private val branchBuildingId: String): NetworkBoundResource<List<CenterItemCategory>>() {

    override fun shouldFetch(data: List<CenterItemCategory>?, isCacheInvalid: Boolean): Boolean {
        // Fetches only when nothing is cached. isCacheInvalid is ignored, so once any categories
        // are stored they are not requested again.
        return (data == null || data.isEmpty())
    }

    override fun saveCallResult(item: List<CenterItemCategory>) {
        CenterItemRepository.appDatabase.centerItemCategoryDao().insert(item)
    }

    /**
     * The local read is not filtered by branchBuildingId.
     */
    override fun loadFromDb(): LiveData<List<CenterItemCategory>> {
        return CenterItemRepository.appDatabase.centerItemCategoryDao().getAll()
    }

    override fun createCall(): Call<List<CenterItemCategory>> {
        return CenterItemRepository.api.getCenterItemCategories(branchBuildingId)
    }
}
