/*
 * Lists LeaderboardRow items, each bound against a single LeaderboardColumn held by the adapter.
 * The column can be set together with a new list through the two-argument submitList. It can also
 * be set alone through setLeaderboardColumn, which rebinds every row. No row is bound until a
 * column is present.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.LeaderboardRowViewHolder

class LeaderboardRowListAdapter(
    context: Context,
    private val sectionScheme: SectionScheme,
    onItemClickListener: ((leaderboardRow: LeaderboardRow, position: Int, view: Map<View, String>) -> Unit)?
): BaseListAdapter<LeaderboardRow, LeaderboardRowViewHolder>(context, object : DiffUtil.ItemCallback<LeaderboardRow>() {
    override fun areItemsTheSame(
        oldItem: LeaderboardRow,
        newItem: LeaderboardRow
    ): Boolean {
        // Rows are matched by id when lists are diffed.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: LeaderboardRow,
        newItem: LeaderboardRow
    ): Boolean {
        // Returning false marks every matched row as changed, so each one rebinds on every new
        // list.
        return false
    }
}, onItemClickListener) {

    // This stays null until one of the two setters runs; while it is null, bind leaves holders
    // untouched.
    private var leaderboardColumn : LeaderboardColumn? = null

    override fun getLayoutId(viewType: Int): Int {
        return LeaderboardRowViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int): LeaderboardRowViewHolder {
        return LeaderboardRowViewHolder(itemView, sectionScheme)
    }

    fun submitList(list: List<LeaderboardRow>?, leaderboardColumn: LeaderboardColumn?) {
        // The column is stored before the list is submitted, so any bind caused by the new list
        // already sees it.
        this.leaderboardColumn = leaderboardColumn
        submitList(list)
    }

    fun setLeaderboardColumn(leaderboardColumn: LeaderboardColumn) {
        this.leaderboardColumn = leaderboardColumn
        notifyDataSetChanged()
    }

    override fun bind(
        context: Context,
        holder: LeaderboardRowViewHolder,
        item: LeaderboardRow,
        position: Int
    ) {
        // The shown rank is offset by three from the list position
        if (leaderboardColumn != null)
            // For example, position 0 is passed as 3 and position 4 as 7.
            holder.bind(context, item, leaderboardColumn!!, position + 3)
    }
}
