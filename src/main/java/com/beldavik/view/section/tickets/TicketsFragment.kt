/*
 * Shows a subscription's tickets as two swipeable tabs, labelled next and history, and a toolbar
 * menu that leads to the automatic ticket list. The subscription id comes from the navigation
 * arguments. The fragment passes it both to the pager adapter, which builds one TicketListFragment
 * per page, and to the navigation action. The tab strip is bound to the pager in onViewCreated,
 * and the adapter is attached later in onActivityCreated, so the tabs and their titles exist only
 * after that second step.
 */
package com.beldavik.view.section.tickets

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.beldavik.R
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class TicketsFragment : LiveFragment<TicketsFragment.ViewHolder>(), TintableFragment {
    private lateinit var adapter: TicketsPagerAdapter

    /**
     * Requires an arguments bundle; if the fragment was created without one, the !! throws a
     * NullPointerException.
     */
    private fun getSuscriptionId() = TicketsFragmentArgs.fromBundle(arguments!!).suscriptionId

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName {
        return AnalyticsUtils.ScreenName.TicketList
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // to add menu items
        setHasOptionsMenu(true)
        // Binding the tabs before the adapter exists works because TabLayout rebuilds its tabs
        // when the pager later receives an adapter.
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager)
    }

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        var viewPager: ViewPager = view.findViewById(R.id.viewPagerMyTickets)
        var tabLayout: TabLayout = view.findViewById(R.id.tabLayoutMyTickets)

        override fun getToolbarTitle() = getString(R.string.navigation_my_tickets)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        // Runs each time the section colour scheme changes and tints both the app bar and the
        // toolbar with its primary colour.
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(
                viewHolder.appBarLayout,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.toolbar,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = TicketsPagerAdapter(childFragmentManager, getSuscriptionId())
        adapter.setupWithViewPager(viewHolder.viewPager)
        setupPages()
    }

    private fun setupPages() {
        adapter.beforeAddData()
        // Tab 0 is labelled next and tab 1 history, matching positions 0 and 1 of the two pages
        // the adapter creates; the safe calls skip a label if that tab does not exist.
        viewHolder.tabLayout.getTabAt(0)?.setText(getString(R.string.ticket_list_next))
        viewHolder.tabLayout.getTabAt(1)?.setText(getString(R.string.ticket_list_history))

        adapter.afterAddData(viewHolder.viewPager)
    }

    // Gestion du menu de la Toolbar
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // clearing menu before inflating the tickets menu
        menu.clear()
        inflater.inflate(R.menu.my_tickets_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun getLayoutId() = R.layout.fragment_tickets

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_auto_tickets -> {
                // If navController is null, nothing happens, but the click is still reported as
                // handled.
                navController?.navigate(
                    TicketsFragmentDirections.actionTicketsFragmentToAutoTicketListFragment(
                        getSuscriptionId()
                    )
                )
                return true
            }


        }
        // Any other menu item is passed on to the base class.
        return super.onOptionsItemSelected(item)
    }


}
