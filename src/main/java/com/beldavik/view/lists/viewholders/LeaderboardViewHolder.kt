/*
 * Binds one Leaderboard row. The name goes to the title, and a pluralized participant count goes
 * to the subtitle, with the date range in front of it when there is one.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.beldavik.R
import com.beldavik.model.database.model.Leaderboard
import com.beldavik.view.lists.BaseRecyclerViewHolder

class LeaderboardViewHolder(
    itemView: View
) : BaseRecyclerViewHolder<Leaderboard>(itemView) {

    companion object {
        val layoutId = R.layout.row_leaderboard
    }

    internal var titleTextView: TextView = itemView.findViewById(R.id.rowLeaderboardTitle)
    private var subtitleTextView: TextView = itemView.findViewById(R.id.rowLeaderboardSubtitle)

    override fun bind(context: Context, item: Leaderboard, position: Int) {
        titleTextView.text = item.name
        // A null row count is shown as zero participants; the quantity is passed twice so it both
        // picks the plural form and fills the number.
        val quantity = item.leaderboardRowsCount ?: 0
        val dateRange = item.dateRangeString

        var text = context.resources.getQuantityString(R.plurals.leaderboard_participants, quantity, quantity)

        // With a date range, separator_point_spaces joins range first and count second; without
        // one, the subtitle is the count alone.
        if (dateRange != null) text = context.getString(R.string.separator_point_spaces, dateRange, text)
        subtitleTextView.text = text
    }

}
