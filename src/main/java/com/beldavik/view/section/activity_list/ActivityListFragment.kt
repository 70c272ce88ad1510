/*
 * The fragment builds ActivityListViewModel through a factory, passing the resource id and type
 * from its navigation args. The branch building id from the same args sets the section color
 * scheme and is passed to every onward screen. onActivityCreated attaches the adapter, then binds
 * rows, status, error and title into the view holder, and ties pull-to-refresh to
 * viewModel.refresh. Row clicks and the schedule button are the only ways out of the screen:
 * groups reopen this screen, activities open the activity screen, and the button opens the
 * timetable.
 */
package com.beldavik.view.section.activity_list

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.beldavik.R
import com.beldavik.config.ResourceType
import com.beldavik.model.helper.ActivityRow
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.ActivityListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * The bookable activities of a branch building or of an activity group: favourites, groups and
 * activities in one list, and a button to the building's timetable.
 */
class ActivityListFragment : LiveFragment<ActivityListFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: ActivityListViewModel

    /**
     * This is parsed from the arguments on every access rather than cached, so the arguments must
     * be present whenever it is read.
     */
    val args: ActivityListFragmentArgs
        get() = ActivityListFragmentArgs.fromBundle(arguments!!)

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.ActivityList

    /**
     * The null second argument means the colors are chosen by the branch building id alone.
     */
    override fun getSectionScheme(): SectionScheme = SectionScheme.custom(context!!, null, args.branchBuildingId)

    override fun getLayoutId() = R.layout.fragment_activity_list

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A factory is needed because the view model takes the resource id and type as constructor
        // arguments.
        viewModel = ViewModelProviders.of(this, ActivityListViewModelFactory(args.resourceId, args.resourceType))
            .get(ActivityListViewModel::class.java)

        // The adapter uses the same section scheme as the screen. Its click callback ignores the
        // last two parameters and passes only the row to onRowClick.
        val adapter = ActivityListAdapter(context!!, getSectionScheme()) { row, _, _ -> onRowClick(row) }
        viewHolder.recyclerView.adapter = adapter

        viewModel.rows.observe(lifecycleOwner, Observer { rows ->
            adapter.submitList(rows)
            // The empty view is given the whole row list each time, so it shows once the list has
            // no rows.
            viewHolder.setupEmptyView(rows)
        })
        viewModel.status.observe(lifecycleOwner, Observer { status -> viewHolder.setStatus(status) })
        viewModel.resourceError.observe(lifecycleOwner, Observer { error -> viewHolder.showError(error) })
        // This replaces the empty title from getToolbarTitle once the name has loaded.
        viewModel.title.observe(lifecycleOwner, Observer { title -> viewHolder.setTitle(title) })

        // refresh sets a new trigger value, and each of the view model's three lists loads again.
        viewHolder.setOnRefreshListener { viewModel.refresh() }
    }

    /**
     * A group opens this same screen for the group; an activity, favourite or not, opens its days.
     */
    private fun onRowClick(row: ActivityRow) {
        // A row without an id does nothing.
        val id = row.id ?: return
        when (row.type) {
            // The group's id goes with the group resource type key and the same branch building
            // id, so the reopened screen lists that group and keeps the building's colors.
            ActivityRow.Type.ACTIVITY_GROUP -> navController?.navigate(
                ActivityListFragmentDirections.actionActivityListFragmentSelf(id, ResourceType.ACTIVITY_GROUP.key, args.branchBuildingId)
            )
            // The third argument is passed as null for both plain and recent activities.
            ActivityRow.Type.ACTIVITY, ActivityRow.Type.RECENT_ACTIVITY -> navController?.navigate(
                ActivityListFragmentDirections.actionActivityListFragmentToActivityFragment(id, args.branchBuildingId, null)
            )
            else -> {
            }
        }
    }

    /**
     * The timetable is the branch building's; a group passes its id along.
     */
    private fun showSchedule() {
        // For example, when opened for group "g1", the timetable gets ("g1", building id); when
        // opened for a branch building, it gets (null, building id).
        val activityGroupId = if (ResourceType.equals(ResourceType.ACTIVITY_GROUP, args.resourceType)) args.resourceId else null
        navController?.navigate(
            ActivityListFragmentDirections.actionActivityListFragmentToScheduleFragment(activityGroupId, args.branchBuildingId)
        )
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        /**
         * Internal so onActivityCreated can attach the adapter.
         */
        internal val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewActivityList)
        private val scheduleButton: ExtendedFloatingActionButton = view.findViewById(R.id.floatingActionButtonActivityListSchedule)

        init {
            scheduleButton.setOnClickListener { showSchedule() }
        }

        /**
         * Empty until the name of the building or group arrives from the view model.
         */
        override fun getToolbarTitle(): String = ""

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(scheduleButton, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        }
    }
}
