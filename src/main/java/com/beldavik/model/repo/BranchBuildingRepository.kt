/*
 * Serves branch building data as LiveData of Resource or as a paged Listing, and each call builds
 * a fresh resource or pagination object over the api and appDatabase from BaseRepository. Single
 * lookups, center lists, feeds and searches go through network-bound or network-cache resources.
 * The subscription and name lookups chain a second LiveData through a MediatorLiveData, and its
 * observer drops that source once a result arrives.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.FeedItem
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource

object BranchBuildingRepository: BaseRepository() {

    fun getAll(): Listing<BranchBuilding> {
        // Branch buildings are paged ten at a time.
        return BranchBuildingAllPagination(10).listing
    }

    /**
     * The RepositoryHelper gets the id and a newly built resource LiveData, and its instance call
     * decides which LiveData is returned.
     */
    fun get(branchBuildingId: String, repositoryHelper: RepositoryHelper<BranchBuilding>): LiveData<Resource<BranchBuilding>> {
        return repositoryHelper.instance(branchBuildingId, get(branchBuildingId))
    }

    operator fun get(id: String): LiveData<Resource<BranchBuilding>> {
        return BranchBuildingGetResource(id).asLiveData()
    }

    /**
     * NetworkCacheResource makes its call from its own constructor, before a subclass's properties
     * are set; an object expression's captured id is already there.
     */
    fun getFeed(branchBuildingId: String): LiveData<Resource<List<FeedItem>>> {
        return object : NetworkCacheResource<List<FeedItem>>() {
            // Feed items are not persisted.
            override fun saveCallResult(item: List<FeedItem>) = Unit

            override fun createCall() = api.getFeed(branchBuildingId)
        }.asLiveData()
    }

    fun getByCenterId(centerId: String): LiveData<Resource<List<BranchBuilding>>> {
        return BranchBuildingByCenterResource(centerId).asLiveData()
    }

    /**
     * An object expression for the same reason as getFeed: BranchBuildingByQueryResource would
     * send the search before its query is set.
     */
    fun getByQuery(query: String): LiveData<Resource<List<BranchBuilding>>> {
        return object : NetworkCacheResource<List<BranchBuilding>>() {
            // Search results are not persisted.
            override fun saveCallResult(item: List<BranchBuilding>) = Unit

            override fun createCall() = api.listBranchBuidingByQuery(query)
        }.asLiveData()
    }

    fun getBySuscriptionId(suscriptionId: String): LiveData<Resource<BranchBuilding>> {
        val getBranchBuilding = MediatorLiveData<Resource<BranchBuilding>>()

        // The subscription is loaded first, and BranchBuildingSuscriptionObserver then switches to
        // the building named by its branchBuildingId.
        val getSuscription = SuscriptionRepository.get(suscriptionId)

        getBranchBuilding.addSource(getSuscription,
            BranchBuildingSuscriptionObserver(getBranchBuilding, getSuscription)
        )

        return getBranchBuilding
    }

    fun getName(branchBuildingId: String): LiveData<Resource<String>> {
        val longName = MediatorLiveData<Resource<String>>()

        // The value starts as loading because BranchBuildingNameObserver sets one only when data
        // or an error arrives.
        longName.value = Resource.loading(null)

        val getBranchBuilding = get(branchBuildingId)

        longName.addSource(getBranchBuilding,
            BranchBuildingNameObserver(longName, getBranchBuilding)
        )

        return longName
    }

}
