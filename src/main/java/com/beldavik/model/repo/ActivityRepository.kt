/*
 * Provides activities as LiveData of Resource through anonymous NetworkBoundResource instances
 * that read the activity DAO, call the API and save the results back, plus favorite handling
 * backed by the user-favorite DAO. The single-activity lookup asks to fetch only when the cache is
 * invalid, while both list lookups always ask and replace their cached subset before inserting.
 * getFavoriteActivities feeds the favorites query into one single-activity lookup per id and
 * merges them in a MediatorLiveData. getActivityName reads through the private RepositoryHelper
 * overload.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.UserFavorite
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status

object ActivityRepository : BaseRepository() {

    /**
     * This overload is private, so only getActivityName reaches activities through a
     * RepositoryHelper. A fresh resource is built on every call before the helper receives it.
     */
    private fun get(
        activityId: String,
        repositoryHelper: RepositoryHelper<Activity>): LiveData<Resource<Activity>> {
        return repositoryHelper.instance(activityId, get(activityId))
    }

    fun get(activityId: String): LiveData<Resource<Activity>> {
        return object : NetworkBoundResource<Activity>() {

            override fun saveCallResult(item: Activity) {
                appDatabase.activityDao().insert(item)
            }

            override fun shouldFetch(data: Activity?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb() =
                appDatabase.activityDao().get(activityId)

            override fun createCall() =
                api.getActivityById(activityId)

        }.asLiveData()
    }

    fun getOrphanByBranchBuildingId(
        branchBuildingId: String): LiveData<Resource<List<Activity>>> {
        return object : NetworkBoundResource<List<Activity>>() {

            override fun saveCallResult(item: List<Activity>) {
                // Clearing right before the insert keeps rows the server no longer returns from
                // showing, while the cache stays until a fetch succeeds.
                appDatabase.activityDao().deleteOrphanByBranchBuilding(branchBuildingId)
                appDatabase.activityDao().insert(item)
            }

            override fun shouldFetch(data: List<Activity>?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            override fun loadFromDb() =
                appDatabase.activityDao().getOrphanByBranchBuilding(branchBuildingId)

            override fun createCall() =
                api.listActivityByBranchBuilding(branchBuildingId)

        }.asLiveData()
    }

    fun getByActivityGroupId(activityGroupId: String): LiveData<Resource<List<Activity>>> {
        return object : NetworkBoundResource<List<Activity>>() {

            override fun saveCallResult(item: List<Activity>) {
                // Deleting the group's rows first drops activities the server no longer lists for
                // this group, and both steps happen only when a call result is saved.
                appDatabase.activityDao().deleteByActivityGroup(activityGroupId)
                appDatabase.activityDao().insert(item)
            }

            override fun shouldFetch(data: List<Activity>?, isCacheInvalid: Boolean): Boolean {
                return true
            }

            override fun loadFromDb() =
                appDatabase.activityDao().getByActivityGroup(activityGroupId)

            override fun createCall() =
                api.listActivityByActivityGroup(activityGroupId)

        }.asLiveData()
    }

    fun getFavoriteActivities(branchBuildingId: String): LiveData<Resource<List<Activity>>> {
        /**
         *  1 - Get user favorites
         *  2 - Get all activities from them
         *  3 - If every activity was found then return activities
         */
        val data = MediatorLiveData<Resource<List<Activity>>>()
        // Observers see loading before the favorites query has emitted anything.
        data.value = Resource.loading(null)

        data.addSource(appDatabase.userFavoriteDao().get(
            ResourceType.ACTIVITY.key,branchBuildingId)) { activityIds ->

            val activities = ArrayList<Activity>()
            // With no favorites there is nothing to wait for, so an empty success is published at
            // once.
            if(activityIds.isEmpty())
                data.value = Resource.success(activities)
            else activityIds.forEach { id ->
                val getActivity = get(id)
                // Each source is removed once it reports SUCCESS or ERROR, so each lookup
                // contributes at most one result.
                data.addSource(getActivity) { activityRes ->
                    if(activityRes.status == Status.SUCCESS) {
                        data.removeSource(getActivity)

                        // A success with null data adds nothing and publishes an error, so no
                        // success is published.
                        activityRes.data?.let { activity -> activities.add(activity) }
                            ?: run { data.value = Resource.error(null, activityRes.resourceError) }

                        // Publishes once, after every favorite has loaded. For example, with 3 ids
                        // it publishes after the third success.
                        if(activities.size == activityIds.size){
                            // Results arrive in whatever order the lookups finish, so they are
                            // sorted with a comparator built from the favorite id list.
                            activities.sortWith(Activity.ListComparator(activityIds))
                            data.value = Resource.success(activities)
                        }
                    } else if(activityRes.status == Status.ERROR) {
                        data.removeSource(getActivity)
                        // The other lookups stay attached, but the list can no longer reach
                        // activityIds.size. With 3 ids and one error, at most 2 activities are
                        // added, so no success follows the error.
                        data.value = Resource.error(null, activityRes.resourceError)
                    }
                }

            }
        }
        return data
    }

    fun exists(resourceId: String, resourceType: String): LiveData<Boolean> {
        return appDatabase.userFavoriteDao().exists(resourceId, resourceType)
    }

    fun getActivityName(
        activityId: String,
        activityRepositoryHelper: RepositoryHelper<Activity>
    ): LiveData<Resource<String>> {

        // Unlike ActivityGroupRepository.getName, LOADING never carries a cached name. A SUCCESS
        // with null data falls to else and emits null rather than a Resource.
        return Transformations.map(get(activityId, activityRepositoryHelper)) {
            it?.let {
                when {
                    it.status == Status.LOADING -> Resource.loading(null)
                    it.status == Status.SUCCESS && it.data != null ->
                        Resource.success(it.data.name)
                    it.status == Status.ERROR -> Resource.error(
                        null,
                        it.resourceError)
                    else -> null
                }
            }
        }
    }

    /**
     * Selecting inserts a favorite and deselecting deletes one, both built from the same activity
     * id, ACTIVITY type key and branch building id.
     */
    fun setActivityFavorite(activityId: String, isSelected: Boolean, branchBuildingId: String) {
        val favorite = UserFavorite(activityId, ResourceType.ACTIVITY.key, branchBuildingId)
        if(isSelected)
            appDatabase.userFavoriteDao().insert(favorite)
        else
            appDatabase.userFavoriteDao().delete(favorite)
    }
}
