/*
 * Pages through the center items of one branch building. Pages are read from the local database by
 * pagination type, and NetworkBoundPagination fetches more from the API using the building id, the
 * last item id and the page size. Each fetched page is inserted as one batch.
 */
package com.beldavik.model.repo

import androidx.paging.DataSource
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.manager.NetworkBoundPagination
import retrofit2.Call

internal class CenterItemAllPagination(
    private val branchBuildingId: String,
    pageSize: Int): NetworkBoundPagination<CenterItem>(pageSize){

    override fun loadFromDb(paginationType: String): DataSource.Factory<Int, CenterItem> {
        return CenterItemRepository.appDatabase.centerItemDao().getAll(paginationType)
    }

    override fun createNetworkCall(lastItemId: String?, pageSize: Int?): Call<List<CenterItem>> {
        return CenterItemRepository.api.getCenterItems(branchBuildingId, lastItemId, pageSize)
    }

    override fun saveNetworkResult(collection: List<CenterItem>) {
        CenterItemRepository.appDatabase.centerItemDao().insert(collection)
    }
}
