/*
 * Reads center stories: single stories through NetworkBoundResource with a fetch only on invalid
 * cache, and a paged list per branch building through NetworkBoundPagination with a page size of
 * 20. Pages come from the database by pagination type, while network pages are requested by branch
 * building and last item id and saved back into the same table.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.model.database.model.CenterStory
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.NetworkBoundPagination
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource
import retrofit2.Call

object CenterStoryRepository : BaseRepository() {

    fun get(centerStoryId: String): LiveData<Resource<CenterStory>> {
        return object : NetworkBoundResource<CenterStory>() {

            override fun saveCallResult(item: CenterStory) {
                appDatabase.centerStoryDao().insert(item)
            }

            override fun loadFromDb(): LiveData<CenterStory?> {
                return appDatabase.centerStoryDao().get(centerStoryId)
            }

            override fun createCall(): Call<CenterStory> {
                return api.getCenterStoryById(centerStoryId)
            }

            override fun shouldFetch(data: CenterStory?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }
        }.asLiveData()
    }


    fun getAll(branchBuildingId: String): Listing<CenterStory> {
        // 20 is the page size handed to the pagination base.
        return object : NetworkBoundPagination<CenterStory>(20) {

            override fun loadFromDb(paginationType: String): DataSource.Factory<Int, CenterStory> {
                return appDatabase.centerStoryDao().getAll(paginationType)
            }

            /**
             * Paging is cursor based: lastItemId marks where the next page starts.
             */
            override fun createNetworkCall(lastItemId: String?, pageSize: Int?): Call<List<CenterStory>> {
                return api.listCenterStoriesByBranchBuilding(branchBuildingId, lastItemId, pageSize)
            }

            override fun saveNetworkResult(collection: List<CenterStory>) {
                // Each received story gets the requested branchBuildingId before insert, so stored
                // rows record the building they were fetched for.
                collection.forEach { it.branchBuildingId = branchBuildingId }
                appDatabase.centerStoryDao().insert(collection)
            }
        }.listing
    }
}
