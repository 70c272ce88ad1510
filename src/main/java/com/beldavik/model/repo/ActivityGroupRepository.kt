/*
 * Exposes activity groups as LiveData of Resource, with each query built as an anonymous
 * NetworkBoundResource that reads the activity group DAO, calls the API and writes the API results
 * back through the same DAO. The single-group lookup asks to fetch only when the cache is flagged
 * invalid, while both list lookups always ask to fetch. getName maps the single-group resource to
 * just its name. The RepositoryHelper overload hands the id and a new resource to the helper.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status

object ActivityGroupRepository : BaseRepository() {

    /**
     * The inner resource is built before instance is called, so a new one is created on every
     * call, whatever the helper then does with it.
     */
    fun get(activityGroupId: String, repositoryHelper: RepositoryHelper<ActivityGroup>): LiveData<Resource<ActivityGroup>> {
        return repositoryHelper.instance(activityGroupId, get(activityGroupId))
    }

    fun get(activityGroupId: String): LiveData<Resource<ActivityGroup>> {
        return object : NetworkBoundResource<ActivityGroup>() {

            override fun saveCallResult(item: ActivityGroup) {
                appDatabase.activityGroupDao().insert(item)
            }

            override fun shouldFetch(data: ActivityGroup?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb() =
                appDatabase.activityGroupDao().get(activityGroupId)

            override fun createCall() =
                api.getActivityGroupById(activityGroupId)

        }.asLiveData()
    }

    fun getByBranchBuildingId(branchBuildingId: String): LiveData<Resource<List<ActivityGroup>>> {
        return object : NetworkBoundResource<List<ActivityGroup>>() {

            override fun saveCallResult(item: List<ActivityGroup>) {
                appDatabase.activityGroupDao().insert(item)
            }

            /**
             * Returning true asks for a fetch on every load, whatever isCacheInvalid says, and
             * saveCallResult inserts the results without clearing older rows first.
             */
            override fun shouldFetch(data: List<ActivityGroup>?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            override fun loadFromDb() =
                appDatabase.activityGroupDao().getOrphanByBranchBuildingId(branchBuildingId)

            override fun createCall() =
                api.listActivityGroupByBranchBuilding(branchBuildingId)

        }.asLiveData()
    }

    fun getByActivityGroupId(activityGroupId: String): LiveData<Resource<List<ActivityGroup>>> {
        return object : NetworkBoundResource<List<ActivityGroup>>() {

            override fun saveCallResult(item: List<ActivityGroup>) {
                appDatabase.activityGroupDao().insert(item)
            }

            override fun shouldFetch(data: List<ActivityGroup>?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            override fun loadFromDb() =
                appDatabase.activityGroupDao().getByActivityGroupId(activityGroupId)

            override fun createCall() =
                api.listActivityGroupByActivityGroup(activityGroupId)

        }.asLiveData()
    }

    fun getName(activityGroupId: String?): LiveData<Resource<String>> {
        // A null id skips the lookup and yields a success carrying null. For a non-null id,
        // LOADING keeps the name of any cached group, so a cached name still shows while loading.
        // SUCCESS maps data?.name, so missing data gives success(null). ERROR drops any data and
        // keeps only resourceError.
        return if(activityGroupId == null) AbsentLiveData.create(Resource.success(null))
        else
            Transformations.map(get(activityGroupId)) {
                val data = it?.data
                when {
                    it == null -> null
                    it.status == Status.LOADING && data != null -> Resource.loading(data.name)
                    it.status == Status.LOADING && data == null -> Resource.loading(null)
                    it.status == Status.SUCCESS -> Resource.success(data?.name)
                    it.status == Status.ERROR -> Resource.error(null, it.resourceError)
                    else -> null
                }
            }
    }
}
