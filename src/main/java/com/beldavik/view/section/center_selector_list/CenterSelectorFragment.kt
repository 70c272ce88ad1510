/*
 * Shows a list of branch buildings and, when one is tapped, asks the view model for the next step
 * and navigates with its result. The list data and loading status come from a view model scoped to
 * the host activity and are pushed into the adapter and view holder by LiveData observers. The
 * adapter is built in onCreate, attached to the RecyclerView in onViewCreated and filled once
 * onActivityCreated subscribes. The toolbar title and the navigation target both come from the
 * fragment's navigation arguments.
 */
package com.beldavik.view.section.center_selector_list

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.SimpleListFragmentViewHolder
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.CenterListAdapter
import com.beldavik.view.section.LiveFragment

class CenterSelectorFragment : LiveFragment<CenterSelectorFragment.ViewHolder>(), TintableFragment {

    /**
     * Created in onCreate and attached to a RecyclerView only in onViewCreated.
     */
    private lateinit var adapter: CenterListAdapter
    private lateinit var viewModel: CenterSelectorViewModel

    override fun getLayoutId(): Int = SimpleListFragmentViewHolder.layoutId

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.BranchBuildingSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click lambda destructures the tapped BranchBuilding and keeps only its third
        // component as the center id.
        adapter = CenterListAdapter(context!!, CenterListAdapter.Type.SMALL_ARROW) { (_, _, centerId): BranchBuilding, _, _ ->
            onShowNext(centerId!!)
        }
    }

    private fun onShowNext(centerId: String) {
        val next = viewModel.onShowNext(centerId)
        // Each tap adds its own observer to the LiveData returned for that tap.
        next.observe(lifecycleOwner, Observer {
            if (it.status == Status.SUCCESS) {
                // The stored subscription may be emitted again; the selector navigates once.
                next.removeObservers(lifecycleOwner)
                // The success payload travels under the key "suscriptionId", spelled exactly so.
                val bundle = Bundle().apply { putString("suscriptionId", it.data) }
                navController?.navigate(CenterSelectorFragmentArgs.fromBundle(arguments!!).nextActionId, bundle)
            } else if (it.status == Status.ERROR)
                viewHolder.showError(it.resourceError)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder.recyclerView.adapter = adapter
        viewHolder.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so any fragment of the same activity that asks for this type
        // gets the same instance.
        viewModel = ViewModelProviders.of(activity!!).get(CenterSelectorViewModel::class.java)
        viewModel.branchBuildings.observe(lifecycleOwner, Observer {
            adapter.submitList(it)
            viewHolder.setupEmptyView(it)
        })
        viewModel.status.observe(lifecycleOwner, Observer { viewHolder.setStatus(it) })
        // Pull-to-refresh only asks the view model to reload; new data and status arrive through
        // the observers above.
        viewHolder.setOnRefreshListener { viewModel.refresh() }
    }

    inner class ViewHolder(source: LiveSource, view: View) : SimpleListFragmentViewHolder(source, view) {

        override fun getToolbarTitle() = CenterSelectorFragmentArgs.fromBundle(arguments!!).title

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            // Colors the toolbar and app bar with the primary variant after the base class handles
            // the scheme.
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

    }

}
