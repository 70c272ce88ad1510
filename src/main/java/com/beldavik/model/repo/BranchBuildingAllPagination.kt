/*
 * Pages through all branch buildings. Pages are read from the local database by pagination type,
 * and NetworkBoundPagination fetches more from the API using the last item id and the page size.
 * Each fetched page is stored together with any centers embedded in it.
 */
package com.beldavik.model.repo

import androidx.paging.DataSource
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.NetworkBoundPagination
import retrofit2.Call

internal class BranchBuildingAllPagination (
    pageSize: Int): NetworkBoundPagination<BranchBuilding>(pageSize) {

    override fun loadFromDb(paginationType: String): DataSource.Factory<Int, BranchBuilding> {
        return BranchBuildingRepository.appDatabase.branchBuildingDao().branchBuildings(paginationType)
    }

    override fun createNetworkCall(lastItemId: String?, pageSize: Int?): Call<List<BranchBuilding>> {
        return BranchBuildingRepository.api.listBranchBuildingAll(lastItemId, pageSize)
    }

    override fun saveNetworkResult(collection: List<BranchBuilding>) {
        // Embedded centers are inserted one at a time, before the buildings; a building without a
        // center adds none.
        collection.forEach {
            it.embebedCenter?.let { center ->
                BranchBuildingRepository.appDatabase.centerDao().insert(center)
            }
        }

        BranchBuildingRepository.appDatabase.branchBuildingDao().insert(collection)
    }

}
