package com.beldavik.view.section.activity_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.helper.ActivityRow
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.ActivityGroupRepository
import com.beldavik.model.repo.ActivityRepository
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.view.helper.BaseViewModel

/**
 * The bookable activities of a branch building ([resourceType] "BranchBuilding") or of an
 * activity group ("ActivityGroup"), as one list of rows: the user's favourite activities (branch
 * building only), then the groups under a header, then the activities under a header.
 */
class ActivityListViewModel(
    private val resourceId: String,
    private val resourceType: String
) : BaseViewModel() {

    private val isBranchBuilding = ResourceType.equals(ResourceType.BRANCH_BUILDING, resourceType)

    /**
     * Every new value loads the three lists again.
     */
    private val refreshHelper = MutableLiveData<Boolean>().apply { value = true }

    private val favoriteActivities: LiveData<Resource<List<Activity>>> =
        Transformations.switchMap(refreshHelper) {
            if (isBranchBuilding) ActivityRepository.getFavoriteActivities(resourceId)
            else AbsentLiveData.create(Resource.success(listOf<Activity>()))
        }

    private val activityGroups: LiveData<Resource<List<ActivityGroup>>> =
        Transformations.switchMap(refreshHelper) {
            if (isBranchBuilding) ActivityGroupRepository.getByBranchBuildingId(resourceId)
            else ActivityGroupRepository.getByActivityGroupId(resourceId)
        }

    private val activities: LiveData<Resource<List<Activity>>> =
        Transformations.switchMap(refreshHelper) {
            if (isBranchBuilding) ActivityRepository.getOrphanByBranchBuildingId(resourceId)
            else ActivityRepository.getByActivityGroupId(resourceId)
        }

    val rows = MediatorLiveData<List<ActivityRow>>()

    /**
     * LOADING while any of the three lists loads, then ERROR if any failed, else SUCCESS.
     */
    val status = MediatorLiveData<Status>()

    val resourceError = MediatorLiveData<ResourceError>()

    /**
     * The name of the branch building or of the group, for the toolbar.
     */
    val title: LiveData<String?> = Transformations.map(
        if (isBranchBuilding) BranchBuildingRepository.getName(resourceId)
        else ActivityGroupRepository.getName(resourceId)
    ) { it?.data }

    init {
        rows.addSource(favoriteActivities) { update() }
        rows.addSource(activityGroups) { update() }
        rows.addSource(activities) { update() }
    }

    fun refresh() {
        refreshHelper.value = true
    }

    /**
     * Rows are rebuilt from whatever data each list has, cached data included while it loads.
     */
    private fun update() {
        val favorites = favoriteActivities.value
        val groups = activityGroups.value
        val activityList = activities.value

        val list = arrayListOf<ActivityRow>()
        favorites?.data?.let { list.addAll(ActivityRow.getByRecentActivityList(it)) }
        groups?.data?.takeIf { it.isNotEmpty() }?.let {
            list.add(ActivityRow.newHeaderByActivityGroup("Servicios"))
            list.addAll(ActivityRow.getByActivityGroupList(it))
        }
        activityList?.data?.takeIf { it.isNotEmpty() }?.let {
            list.add(ActivityRow.newHeaderByActivity("Actividades"))
            list.addAll(ActivityRow.getByActivityList(it))
        }
        rows.value = list

        val resources = listOf(favorites, groups, activityList)
        val failed = resources.firstOrNull { it?.status == Status.ERROR }
        status.value = when {
            resources.any { it == null || it.status == Status.LOADING } -> Status.LOADING
            failed != null -> Status.ERROR
            else -> Status.SUCCESS
        }
        failed?.resourceError?.let { if (resourceError.value !== it) resourceError.value = it }
    }
}
