/*
 * Shows Leaderboard items in a list by giving BaseListAdapter Leaderboard.COMPARATOR and the
 * optional click listener, and by supplying three hooks: one layout id, a LeaderboardViewHolder
 * wrapping each inflated view, and binding that hands the item and position to that holder.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Leaderboard
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.LeaderboardViewHolder

class LeaderboardListAdapter(
    context: Context,
    onItemClickListener: ((leaderboard: Leaderboard, position: Int, view: Map<View, String>) -> Unit)?
): BaseListAdapter<Leaderboard, LeaderboardViewHolder>(context, Leaderboard.COMPARATOR, onItemClickListener) {

    /**
     * The viewType is ignored, so every row uses the same layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return LeaderboardViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int): LeaderboardViewHolder {
        return LeaderboardViewHolder(itemView)
    }

    override fun bind(context: Context, holder: LeaderboardViewHolder, item: Leaderboard, position: Int) {
        holder.bind(context, item, position)
    }

}
