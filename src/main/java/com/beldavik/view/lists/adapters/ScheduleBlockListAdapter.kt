/*
 * Shows ScheduleBlock.Joined rows in a list: the base adapter gets the item comparator and an
 * optional click listener, asks this class for a layout id and a holder, and each bind hands the
 * item on to ScheduleBlockViewHolder.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.ScheduleBlock
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.ScheduleBlockViewHolder

class ScheduleBlockListAdapter(
    context: Context,
    onItemClickListener: ((ScheduleBlock.Joined, Int, Map<View, String>) -> Unit)?
) : BaseListAdapter<ScheduleBlock.Joined, ScheduleBlockViewHolder>(context, ScheduleBlock.Joined.COMPARATOR, onItemClickListener) {

    /**
     * Every view type maps to the same layout, so viewType is ignored.
     */
    override fun getLayoutId(viewType: Int): Int {
        return ScheduleBlockViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int)
            = ScheduleBlockViewHolder(itemView)

    override fun bind(
        context: Context,
        holder: ScheduleBlockViewHolder,
        item: ScheduleBlock.Joined,
        position: Int
    ) {
        holder.bind(context, item, position)
    }
}
