/*
 * Serves center items, their categories and purchases as LiveData of Resource or as a paged
 * Listing, and each call builds a new resource or pagination object over the api and appDatabase
 * from BaseRepository.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.Resource

object CenterItemRepository: BaseRepository() {

    operator fun get(id: String): LiveData<Resource<CenterItem>> {
        return CenterItemGetResource(id).asLiveData()
    }

    fun getAll(branchBuildingId: String): Listing<CenterItem> {
        // Center item listings are paged twenty at a time, while branch buildings use ten.
        return  CenterItemAllPagination(branchBuildingId, 20).listing
    }

    fun getByCategory(categoryId: String): Listing<CenterItem> {
        return CenterItemByCategoryPagination(categoryId, 20).listing
    }

    fun getCategory(id: String): LiveData<Resource<CenterItemCategory>> {
        return CenterItemCategoryGetResource(id).asLiveData()
    }

    fun getAllCategories(branchBuildingId: String): LiveData<Resource<List<CenterItemCategory>>> {
        // Categories are fetched only while none are cached for this branch building.
        return CenterItemCategoriesResource(branchBuildingId).asLiveData()
    }

    /**
     * Each call builds a new CenterItemPurchaseResource, whose shouldFetch always returns true, so
     * a fetch is asked for every time.
     */
    fun postCenterItemPurchase(centerItemId: String): LiveData<Resource<Purchase>> {
        return CenterItemPurchaseResource(centerItemId).asLiveData()
    }
}
