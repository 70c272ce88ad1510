/*
 * Shows paged CenterStory items, each in a CenterStoryViewHolder built with the adapter's
 * activity. bind fills the row and makes only the story's main container clickable, passing the
 * row's shared views to the click listener.
 */
package com.beldavik.view.lists.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import com.beldavik.model.database.model.CenterStory
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.CenterStoryViewHolder

class CenterStoryListAdapter(
    private val activity: Activity,
    onItemClickListener: (item: CenterStory, position: Int, sharedViews: Map<View, String>) -> Unit,
) : BasePagedListAdapter<CenterStory, CenterStoryViewHolder>(
    activity,
    CenterStory.COMPARATOR,
    onItemClickListener
) {

    override fun getLayoutId(viewType: Int): Int {
        return CenterStoryViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int): CenterStoryViewHolder {
        return CenterStoryViewHolder(activity, itemView)
    }

    override fun bind(
        context: Context,
        holder: CenterStoryViewHolder,
        item: CenterStory,
        position: Int
    ) {
        holder.bind(context, item, position)
        holder.centerStoryView.mainContainer.setOnClickListener {
            // Shared views are looked up with adapterPosition at tap time, while item and position
            // are the ones captured at bind; a null listener makes the tap do nothing.
            itemClickListener?.invoke(item, position, holder.getSharedViews(context, holder.adapterPosition))
        }
    }
}
