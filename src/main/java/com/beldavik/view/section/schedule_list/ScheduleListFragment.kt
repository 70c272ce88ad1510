/*
 * Shows one branch building's schedule blocks for a chosen date in a list and opens the activity
 * screen when a block is tapped. newInstance stores the building id and the date in the fragment
 * arguments, and both are read back through the two getter properties. onActivityCreated builds
 * the adapter and observes the view model's resource stream. It maps loading, success and error
 * states onto the view holder, then calls init to start the query. Pull-to-refresh calls refresh
 * on the same view model.
 */
package com.beldavik.view.section.schedule_list

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.beldavik.R
import com.beldavik.model.database.model.ScheduleBlock
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.ScheduleBlockListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.schedule.ScheduleFragmentDirections

import org.joda.time.DateTime

class ScheduleListFragment : LiveFragment<ScheduleListFragment.ViewHolder>() {

    private lateinit var mViewModel: ScheduleListViewModel
    private lateinit var adapter: ScheduleBlockListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_list
    }

    override fun getSectionScheme(): SectionScheme {
        // arguments must have been set, as newInstance does, or the !! throws here.
        return SectionScheme.custom(context!!, null, arguments!!.getString(ARG_BRANCH_BUILDING))
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(this, view)
    }

    /**
     * Read from the arguments on every access; the second !! throws if the key was never stored.
     */
    private val branchBuildingId: String
        get() = arguments!!.getString(ARG_BRANCH_BUILDING)!!

    /**
     * Casts the Serializable stored by newInstance; a missing entry fails the cast to non-null
     * DateTime.
     */
    private val dateTime: DateTime
        get() = arguments!!.getSerializable(ARG_DATE) as DateTime

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(ScheduleListViewModel::class.java)

        // A tap navigates to the activity screen for the tapped block's activity, passing this
        // fragment's building id and date; the other two callback arguments are ignored, and a
        // null navController makes the tap do nothing.
        adapter = ScheduleBlockListAdapter(context!!) { item: ScheduleBlock.Joined, _, _ ->
            val navController = this@ScheduleListFragment.navController
            navController?.navigate(ScheduleFragmentDirections.actionScheduleFragmentToActivityFragment(item.activity.id, branchBuildingId, dateTime))
        }
        viewHolder.recyclerView.adapter = adapter

        mViewModel.scheduleBlocks.observe(lifecycleOwner, Observer {
            // The empty view is updated for every emission before the status decides between
            // spinner, list and error.
            viewHolder.setupEmptyView(it)
            if (it.status == Status.LOADING) {
                viewHolder.showLoading()
            } else if (it.status == Status.SUCCESS) {
                viewHolder.hideLoading()
                adapter.submitList(it.data)
            } else if (it.status == Status.ERROR) {
                viewHolder.hideLoading()
                viewHolder.showError(it.resourceError)
            }
        })

        // Setting the date in the view model triggers the repository query received above; this
        // runs on every onActivityCreated, so a view model that survives recreation queries again.
        mViewModel.init(branchBuildingId, dateTime)

        viewHolder.setOnRefreshListener {
            mViewModel.refresh()
        }
    }

    companion object {

        /**
         * Keys shared by newInstance and the argument getters; a change must keep both sides in
         * step.
         */
        private val ARG_BRANCH_BUILDING = "branchBuildingId"
        private val ARG_DATE = "date"

        fun newInstance(branchBuildingId: String, date: DateTime): ScheduleListFragment {
            val fragment = ScheduleListFragment()
            val args = Bundle()
            args.putString(ARG_BRANCH_BUILDING, branchBuildingId)
            args.putSerializable(ARG_DATE, date)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? = null

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        /**
         * Found on the fragment's root view rather than the holder's view parameter, so the
         * fragment view must already exist or the !! throws.
         */
        internal val recyclerView: RecyclerView = this@ScheduleListFragment.view!!.findViewById<RecyclerView>(R.id.recyclerViewFeaturedActivity)
        /**
         * The toolbar shows no title and no action for this section.
         */
        override fun getToolbarTitle(): String? {
            return null
        }
        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.NONE
        }
    }
}
