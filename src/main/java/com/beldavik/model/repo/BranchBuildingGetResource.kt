/*
 * Gives one branch building by id as LiveData read from the database, refreshed from the API when
 * NetworkBoundResource reports the cache invalid; the fetched building is inserted and then
 * appears through the database read.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.NetworkBoundResource
import retrofit2.Call

internal class BranchBuildingGetResource (private val id: String): NetworkBoundResource<BranchBuilding>(){

    override fun shouldFetch(data: BranchBuilding?, isCacheInvalid: Boolean): Boolean {
        return isCacheInvalid
    }

    override fun saveCallResult(item: BranchBuilding) {
        BranchBuildingRepository.appDatabase.branchBuildingDao().insert(item)
    }

    /**
     * The type is nullable, so a building that is not stored can come through as null.
     */
    override fun loadFromDb(): LiveData<BranchBuilding?> {
        return BranchBuildingRepository.appDatabase.branchBuildingDao().get(id)
    }

    override fun createCall(): Call<BranchBuilding> {
        return BranchBuildingRepository.api.getBranchBuildingById(id)
    }
}
