/*
 * Shows Ticket rows through the paged base adapter, with each TicketViewHolder binding its own
 * ticket.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.TicketViewHolder

class TicketListAdapter(
    context: Context,
    private val shouldShowState: Boolean,
    onItemClickListener: ((Ticket, Int, Map<View, String>) -> Unit)?
) : BasePagedListAdapter<Ticket, TicketViewHolder>(context, Ticket.COMPARATOR, onItemClickListener) {

    /**
     * One RepositoryHelper for Activity, created with the adapter, is passed to every holder it
     * builds, so all rows share the same instance.
     */
    private val activityRepositoryHelper = RepositoryHelper<Activity>()

    /**
     * viewType is ignored; all rows use one layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return TicketViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int)
            = TicketViewHolder(itemView, activityRepositoryHelper)

    override fun bind(
        context: Context,
        holder: TicketViewHolder,
        item: Ticket,
        position: Int
    ) {
        // Binding is left entirely to the holder.
        holder.bind(context, item, position)
    }
}
