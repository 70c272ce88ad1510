/*
 * Shows AutoTicket items through the paged base adapter, using one layout and leaving each item's
 * drawing to TicketAutoViewHolder.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.AutoTicket
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.TicketAutoViewHolder

class AutoTicketListAdapter(
    context: Context,
    onItemClickListener: ((m: AutoTicket, position: Int, extras: Map<View, String>?) -> Unit)?
) :
    BasePagedListAdapter<AutoTicket, TicketAutoViewHolder>(
        context, AutoTicket.COMPARATOR, onItemClickListener
    ) {
    /**
     * Created once per adapter and passed to every holder it creates, so all rows share the same
     * RepositoryHelper<Activity>.
     */
    private val activityRepositoryHelper = RepositoryHelper<Activity>()
    /**
     * viewType is ignored; there is only one layout.
     */
    override fun getLayoutId(viewType: Int) = TicketAutoViewHolder.layoutId

    override fun createBinding(itemView: View, viewType: Int) =
        TicketAutoViewHolder(itemView, activityRepositoryHelper)

    override fun bind(
        context: Context,
        holder: TicketAutoViewHolder,
        item: AutoTicket,
        position: Int
    ) {
        // Position and context are forwarded unchanged.
        holder.bind(context, item, position)
    }

}
