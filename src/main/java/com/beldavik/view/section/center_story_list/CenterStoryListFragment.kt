/*
 * Lists the center stories of the branch building given in the navigation arguments. After the
 * activity is created, it attaches the list adapter, pull-to-refresh and observers to a
 * fragment-scoped view model, then starts loading with the branch building id. Tapping an item
 * opens the story screen with the same branch building id and the item's id. The inner view holder
 * sets list padding, toolbar title and back action, and tints the toolbar when the section colors
 * change.
 */
package com.beldavik.view.section.center_story_list

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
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
import com.beldavik.view.lists.adapters.CenterStoryListAdapter
import com.beldavik.view.section.LiveFragment

class CenterStoryListFragment : LiveFragment<CenterStoryListFragment.ViewHolder>(),
        TintableFragment {
    private lateinit var viewModel: CenterStoryListViewModel

    override fun getLayoutId(): Int = SimpleListFragmentViewHolder.layoutId

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.CenterStoryList

    /**
     * context!! and arguments!! throw if the fragment is detached or was opened without arguments.
     */
    override fun getSectionScheme(): SectionScheme = SectionScheme.custom(
                context!!,
                null,
                CenterStoryListFragmentArgs.fromBundle(arguments!!).branchBuildingId
        )

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model and its loaded list survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(CenterStoryListViewModel::class.java)

        // The clicked item's first component is taken as the story id and set on the navigation
        // action along with the branch building id.
        val adapter = CenterStoryListAdapter(activity!!) { (id), _, _ ->
            navController?.navigate(
                    CenterStoryListFragmentDirections.actionCenterStoryListFragmentToCenterStoryFragment(
                            CenterStoryListFragmentArgs.fromBundle(this@CenterStoryListFragment.arguments!!).branchBuildingId
                    ).setCenterStoryId(id)
            )
        }
        viewHolder.recyclerView.adapter = adapter

        // Refresh only asks the view model to reload; the spinner is driven by the status observer
        // below.
        viewHolder.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.centerStories.observe(lifecycleOwner) { adapter.submitList(it) }
        // Only LOADING shows the indicator; every other status, errors included, hides it.
        viewModel.status.observe(lifecycleOwner) {
            when (it) {
                Status.LOADING -> viewHolder.showLoading()
                else -> viewHolder.hideLoading()
            }
        }

        val args =
                CenterStoryListFragmentArgs.fromBundle(arguments!!)
        val branchBuildingId = args.branchBuildingId
        // Loading starts only after the adapter and observers are in place, so the first results
        // reach the list.
        viewModel.init(branchBuildingId)
    }

    inner class ViewHolder(source: LiveSource, view: View) : SimpleListFragmentViewHolder(source, view) {
        init {
            // The dimension is truncated to whole pixels and used on all four sides.
            val pixels = context.resources.getDimension(R.dimen.margin_one_quarters).toInt()
            recyclerView.setPadding(pixels, pixels, pixels, pixels)
        }

        /**
         * The title comes from the navigation arguments each time the toolbar asks for it.
         */
        override fun getToolbarTitle(): String {
                val args =
                        CenterStoryListFragmentArgs.fromBundle(arguments!!)
                return args.title
            }

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            // After the base handling, the toolbar gets the scheme's primary colors.
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
