/*
 * Serves centers from the local database through NetworkBoundResource, saving network results into
 * the center table and re-fetching only when the cache is reported invalid. The other methods
 * derive values from that stream: getName and getVatName map a Resource<Center> to one field, and
 * the branch-building lookups first resolve a center id through BranchBuildingRepository and then
 * switch to the center stream for that id. No state is kept in the object beyond what
 * BaseRepository supplies.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.Center
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import retrofit2.Call

object CenterRepository : BaseRepository() {

    /**
     * Builds a new resource LiveData for the id and returns whatever repositoryHelper.instance
     * makes of the id and that stream.
     */
    fun get(centerId: String, repositoryHelper: RepositoryHelper<Center>): LiveData<Resource<Center>> =
            repositoryHelper.instance(centerId, get(centerId))

    /**
     * The lock on the object covers only building the resource and calling asLiveData, not the
     * later database or network work.
     */
    @Synchronized
    fun get(id: String): LiveData<Resource<Center>> {
        return object : NetworkBoundResource<Center>() {

            override fun saveCallResult(item: Center) {
                appDatabase.centerDao().insert(item)
            }

            override fun loadFromDb(): LiveData<Center?> {
                return appDatabase.centerDao().get(id)
            }

            override fun createCall(): Call<Center> {
                return api.getCenter(id)
            }

            /**
             * The decision rests only on isCacheInvalid, so a null cached center by itself does
             * not cause a fetch here.
             */
            override fun shouldFetch(data: Center?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }
        }.asLiveData()
    }

    /**
     * LOADING never passes cached data on, and SUCCESS with null data falls to the else branch, so
     * observers get a null value rather than a Resource.
     */
    fun getName(centerId: String): LiveData<Resource<String?>?> {
        return Transformations.map(
                CenterRepository.get(centerId)
        ) { resource: Resource<Center>? ->
            if (resource == null) {
                return@map null
            } else if (resource.status == Status.LOADING) {
                return@map Resource.loading(null)
            } else if (resource.status == Status.SUCCESS && resource.data != null) {
                return@map Resource.success(resource.data!!.name)
            } else if (resource.status == Status.ERROR) {
                return@map Resource.error(null, resource.resourceError)
            } else {
                return@map null
            }
        }
    }

    /**
     * Unlike getName, a LOADING resource that already holds a cached center passes its vatName on,
     * and SUCCESS with no center gives success(null) instead of null.
     */
    fun getVatName(centerId: String): LiveData<Resource<String?>?> {
        return Transformations.map(
                CenterRepository.get(centerId)
        ) { resource: Resource<Center>? ->
            if (resource == null) {
                return@map null
            } else if (resource.status == Status.LOADING && resource.data != null) {
                return@map Resource.loading(resource.data!!.vatName)
            } else if (resource.status == Status.LOADING) {
                return@map Resource.loading(null)
            } else if (resource.status == Status.SUCCESS) {
                return@map Resource.success(resource.data?.vatName)
            } else if (resource.status == Status.ERROR) {
                return@map Resource.error(null, resource.resourceError)
            } else {
                return@map null
            }
        }
    }

    /**
     * Any status other than the three handled is reported as loading, so the result is never null.
     */
    fun getCenterIdByBranchBuildingId(branchBuildingId: String): LiveData<Resource<String?>> =
            Transformations.map(BranchBuildingRepository.get(branchBuildingId)) {
                when {
                    it.status == Status.LOADING -> Resource.loading(null)
                    it.status == Status.SUCCESS -> Resource.success(it.data?.centerId)
                    it.status == Status.ERROR -> Resource.error(null, it.resourceError)
                    else -> Resource.loading(null)
                }
            }

    /**
     * switchMap drops the previous center stream on each new id emission; for example loading then
     * success("c1") moves from a loading placeholder to get("c1"). A success without a center id
     * stays loading.
     */
    fun getCenterByBranchBuildingId(branchBuildingId: String): LiveData<Resource<Center>> {
        val centerIdForBranchBuilding =
                getCenterIdByBranchBuildingId(branchBuildingId)
        return Transformations.switchMap<
                Resource<String?>, Resource<Center>>(centerIdForBranchBuilding
        ) { centerIdForBranchBuilding ->
            when {
                centerIdForBranchBuilding.status == Status.LOADING -> AbsentLiveData.create(Resource.loading(null))
                centerIdForBranchBuilding.status == Status.SUCCESS -> centerIdForBranchBuilding.data?.let { get(it) }
                        ?: AbsentLiveData.create<Resource<Center>>(Resource.loading(null))
                centerIdForBranchBuilding.status == Status.ERROR -> AbsentLiveData.create<Resource<Center>>(
                        Resource.error(null, centerIdForBranchBuilding.resourceError))
                else -> AbsentLiveData.create<Resource<Center>>(Resource.loading(null))
            }
        }
    }
}
