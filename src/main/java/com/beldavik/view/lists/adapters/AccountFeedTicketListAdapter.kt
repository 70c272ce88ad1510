/*
 * Lists tickets with one TicketViewHolder per row, and every holder built by one adapter shares a
 * single activity repository helper.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.TicketViewHolder

class AccountFeedTicketListAdapter(context: Context, private val shouldShowState: Boolean, onItemClickListener: (Ticket, Int, Map<View, String>) -> Unit)
    : BaseListAdapter<Ticket, TicketViewHolder>(context, Ticket.COMPARATOR, onItemClickListener) {

    /**
     * Created once per adapter and handed to every holder in createBinding, so holders never build
     * their own.
     */
    private val activityRepositoryHelper = RepositoryHelper<Activity>()

    override fun getLayoutId(viewType: Int) = TicketViewHolder.layoutId

    override fun createBinding(itemView: View, viewType: Int) = TicketViewHolder(itemView, activityRepositoryHelper)

    override fun bind(context: Context, holder: TicketViewHolder, item: Ticket, position: Int) {
        holder.bind(context, item, position)
    }
}
