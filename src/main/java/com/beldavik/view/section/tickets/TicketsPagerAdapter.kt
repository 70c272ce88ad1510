package com.beldavik.view.section.tickets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.beldavik.view.helper.LazyFragmentPagerAdapter
import com.beldavik.view.section.ticket_list.TicketListFragment

class TicketsPagerAdapter(
    fm: FragmentManager,
    private val suscriptionId: String
) :
    LazyFragmentPagerAdapter(fm) {

    /**
     * The page position is passed on as the list type, so position 0 differs from every other
     * page.
     */
    override fun createItem(position: Int): Fragment {

        // Create the TicketListFragment to display for the given page.
        return TicketListFragment.newInstance(position, suscriptionId)
    }


    /**
     * This must stay equal to the two tabs titled in TicketsFragment.
     */
    override fun getCount(): Int {
        // Return the number of pages available
        return 2
    }

}
