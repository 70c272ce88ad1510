/*
 * Gives the branch buildings of one center as LiveData read from the database, and refreshes them
 * from the API when NetworkBoundResource reports the cache invalid.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.NetworkBoundResource
import retrofit2.Call

internal class BranchBuildingByCenterResource (private val centerId: String): NetworkBoundResource<List<BranchBuilding>>(){

    /**
     * The cached list plays no part in the decision, so an empty list is refetched only when the
     * cache is invalid.
     */
    override fun shouldFetch(data: List<BranchBuilding>?, isCacheInvalid: Boolean): Boolean {
        return isCacheInvalid
    }

    override fun saveCallResult(item: List<BranchBuilding>) {
        // Each building is inserted with its own call rather than as one batch.
        item.forEach {
            BranchBuildingRepository.appDatabase.branchBuildingDao().insert(it)
        }
    }

    override fun loadFromDb(): LiveData<List<BranchBuilding>> {
        return BranchBuildingRepository.appDatabase.branchBuildingDao().byCenterId(centerId)
    }

    override fun createCall(): Call<List<BranchBuilding>> {
        return BranchBuildingRepository.api.listBranchBuildingByCenter(centerId)
    }
}
