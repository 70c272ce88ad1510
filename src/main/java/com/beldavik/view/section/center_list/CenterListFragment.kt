/*
 * Shows a paged list of branch buildings, lets the user open a building or its see-more page, and
 * offers sign-in when no session is loaded. After the activity exists, an adapter with two
 * navigation callbacks goes onto the recycler view, and CenterListViewModel's buildings, status
 * and login-block flag are observed into that adapter and the view holder. Pull-to-refresh calls
 * the view model's refresh. The view holder also gives the toolbar its title, shows or hides the
 * login card, starts LoginActivity from its button and re-tints that button and the app bar
 * whenever the section colour scheme changes.
 */
package com.beldavik.view.section.center_list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.beldavik.config.RequestCode
import com.beldavik.R
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.CenterPagedListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.login.LoginActivity

class CenterListFragment : LiveFragment<CenterListFragment.ViewHolder>(), TintableFragment {
    private var adapter: CenterPagedListAdapter? = null

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.BranchBuildingList

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = context!!
        // The click callback takes the id from the item's first destructured component and ignores
        // the other two arguments. The see-more callback gets a nullable id and asserts it
        // non-null. navController is null-safe, so neither callback does anything without one.
        adapter = CenterPagedListAdapter(context, CenterPagedListAdapter.Type.LARGE_COUNT, { (buildingId), _, _ ->
            navController?.navigate(CenterListFragmentDirections.actionDiscoveryFragmentToBranchBuildingFragment(buildingId))
        }, { buildingId ->
            navController?.navigate(CenterListFragmentDirections.actionDiscoveryFragmentToDiscoverySeeMoreFragment(buildingId!!))
        })
        viewHolder.discoverRecyclerView.adapter = adapter

        val centerListViewModel = ViewModelProviders.of(this).get(CenterListViewModel::class.java)
        // Observing through lifecycleOwner stops updates when that owner's lifecycle ends, and
        // each new paged list is diffed in by submitList.
        centerListViewModel.branchBuildings.observe(lifecycleOwner, Observer { adapter?.submitList(it) })
        centerListViewModel.status.observe(lifecycleOwner, Observer { viewHolder.setStatus(it) })
        centerListViewModel.showLoginBlock.observe(lifecycleOwner, Observer { viewHolder.setLoginBlockVisible(it) })
        // Refresh reloads the listing already built for the current user; it does not create a new
        // one.
        viewHolder.setOnRefreshListener { centerListViewModel.refresh() }
    }

    override fun getLayoutId() = R.layout.fragment_center_list

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        internal var discoverRecyclerView: RecyclerView = view.findViewById(R.id.recyclerViewCenterList)
        private val suggestLoginContainer: MaterialCardView = view.findViewById(R.id.viewCenterListListSuggestLogin)
        private val logInButton: MaterialButton = view.findViewById(R.id.buttonCenterListSuggestLogin)

        init {
            logInButton.setOnClickListener { onLogin() }
        }

        override fun getToolbarTitle() = this@CenterListFragment.getString(R.string.discover_section_title)

        override fun getToolbarActionType() = ToolbarManager.ActionType.NONE

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)

            // The login button is tinted as a secondary text button, while the app bar takes the
            // primary colour of the same scheme.
            ThemeUtils.apply(viewHolder.logInButton, ThemeUtils.MaterialButtonType.TEXT, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)

            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

        fun onLogin() {
            // Launched from the activity, so the login result reaches the activity's
            // onActivityResult rather than this fragment's.
            activity?.startActivityForResult(Intent(context, LoginActivity::class.java), RequestCode.REQUEST_CODE_LOGIN)
        }

        internal fun setLoginBlockVisible(show: Boolean?) {
            // A null flag, seen before the session state has emitted, hides the card just as false
            // does.
            suggestLoginContainer.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }
}
