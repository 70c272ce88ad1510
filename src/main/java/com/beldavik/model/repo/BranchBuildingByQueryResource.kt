/*
 * Requests the branch buildings that match a search query from the API through
 * NetworkCacheResource; saveCallResult writes nothing to the database.
 */
package com.beldavik.model.repo

import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.NetworkCacheResource
import retrofit2.Call

internal class BranchBuildingByQueryResource (private val query: String): NetworkCacheResource<List<BranchBuilding>>(){

    override fun saveCallResult(item: List<BranchBuilding>) {
        return
    }

    override fun createCall(): Call<List<BranchBuilding>> {
        return BranchBuildingRepository.api.listBranchBuidingByQuery(query)
    }
}
