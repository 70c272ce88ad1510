/*
 * Shows one center's branch buildings in a pull-to-refresh list, with the center's name as the
 * title. onActivityCreated sets up the adapter, the two view model streams and the refresh
 * listener. It then passes the center id from the navigation arguments to the view model, which
 * starts the loading. Tapping a row opens that building's screen. The ViewHolder finds the list
 * view and tints the toolbar and app bar with the section colors.
 */
package com.beldavik.view.section.center_branch_building_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.beldavik.R
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.CenterListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * The branch buildings of one center, reached from the "see more" chip of the center list.
 */
class CenterBranchBuildingListFragment : LiveFragment<CenterBranchBuildingListFragment.ViewHolder>(), TintableFragment {

    /**
     * Set in onActivityCreated. ViewModelProviders.of(this) scopes it to this fragment, so it
     * survives configuration changes.
     */
    private lateinit var viewModel: CenterBranchBuildingListViewModel

    override fun getLayoutId(): Int = R.layout.fragment_center_branch_building_list

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.BranchBuildingList

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The first component of the clicked item is the building id.
        val adapter = CenterListAdapter(context!!, CenterListAdapter.Type.LARGE) { (branchBuildingId), _, _ ->
            navController?.navigate(
                CenterBranchBuildingListFragmentDirections.actionDiscoverySeeMoreFragmentToBranchBuildingFragment(branchBuildingId)
            )
        }
        viewHolder.recyclerView.adapter = adapter

        viewModel = ViewModelProviders.of(this).get(CenterBranchBuildingListViewModel::class.java)
        // Each emission updates the status, the list and the empty view, in that order. A resource
        // with null data skips submitList, so the previous list stays on screen while the status
        // changes.
        viewModel.branchBuildings.observe(lifecycleOwner, Observer {
            viewHolder.setStatus(it?.status)
            it?.data?.let { list -> adapter.submitList(list) }
            viewHolder.setupEmptyView(it)
        })
        // The toolbar shows the center's name once it is known.
        viewModel.center.observe(lifecycleOwner, Observer { it?.data?.let { center -> viewHolder.setTitle(center.name) } })
        // The refresh goes through the view model, so its results arrive through the same
        // observers as the first load.
        viewHolder.setOnRefreshListener { viewModel.refresh() }

        // The observers above are attached before the id from the arguments starts the queries.
        viewModel.init(CenterBranchBuildingListFragmentArgs.fromBundle(arguments!!).centerId)
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        internal val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewCenterBranchBuildingList)

        /**
         * No title is given here; the center observer sets it once the center has loaded.
         */
        override fun getToolbarTitle(): String? = null

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            // The toolbar and the app bar both take the primary color of the section scheme, on
            // top of what the base class applies.
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
