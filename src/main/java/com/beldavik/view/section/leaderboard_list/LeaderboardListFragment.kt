/*
 * Lists the leaderboards of one branch building; each row opens that leaderboard's screen.
 * onActivityCreated builds the adapter, hooks up pull-to-refresh and observes the view model's
 * leaderboards resource. Last, it passes the branch building id from the arguments, which starts
 * loading. The ViewHolder reuses the shared simple list layout and tints the toolbar with the
 * section colors.
 */
package com.beldavik.view.section.leaderboard_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.SimpleListFragmentViewHolder
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.LeaderboardListAdapter
import com.beldavik.view.section.LiveFragment

class LeaderboardListFragment : LiveFragment<LeaderboardListFragment.ViewHolder>(),
        TintableFragment {
    private lateinit var viewModel: LeaderboardListViewModel

    /**
     * Read from the arguments on each access; arguments!! throws when the fragment has none.
     */
    private val branchBuildingId: String
        get() = LeaderboardListFragmentArgs.fromBundle(arguments!!).branchBuildingId

    override fun getLayoutId(): Int = SimpleListFragmentViewHolder.layoutId

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.LeaderboardList

    override fun getSectionScheme(): SectionScheme = SectionScheme.custom(context!!, null, branchBuildingId)

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(LeaderboardListViewModel::class.java)

        // The leaderboard's own branch building goes along with its id.
        val adapter = LeaderboardListAdapter(context!!) { leaderboard, _, _ ->
            navController?.navigate(
                    LeaderboardListFragmentDirections.actionLeaderboardListFragmentToLeaderboardFragment(
                            branchBuildingId, leaderboard.id
                    )
            )
        }
        viewHolder.recyclerView.adapter = adapter

        // Re-emits the current id directly on the view model's LiveData, instead of calling
        // setBranchBuilding.
        viewHolder.setOnRefreshListener {
            viewModel.branchBuildingId.value = branchBuildingId
        }

        viewModel.leaderboards.observe(lifecycleOwner, Observer { resource ->
            viewHolder.setStatus(resource.status)
            // Data may be null here and is passed to the adapter as it is.
            adapter.submitList(resource.data)
            viewHolder.setupEmptyView(resource)
            if (resource.status == Status.ERROR) viewHolder.showError(resource.resourceError)
        })

        viewModel.setBranchBuilding(branchBuildingId)
    }

    inner class ViewHolder(source: LiveSource, view: View) : SimpleListFragmentViewHolder(source, view) {
        init {
            // The empty view is enabled, so it stays interactive when there are no leaderboards.
            emptyView?.isEnabled = true
        }

        override fun getToolbarTitle(): String = getString(R.string.leaderboard_list_title)

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
