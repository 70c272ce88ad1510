/*
 * Lists LeaderboardColumn items for editing, and keeps an editable flag plus two string maps
 * beside the list. Setting the flag or items calls notifyDataSetChanged, so every visible row
 * rebinds. Setting items also points edditedItems at the same map.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.LeaderboardRowEditViewHolder

class LeaderboardRowEditListAdapter(
    context: Context,
    private val sectionScheme: SectionScheme,
    onItemClickListener: ((leaderboardColumn: LeaderboardColumn, position: Int, view: Map<View, String>) -> Unit)?
) : BaseListAdapter<LeaderboardColumn, LeaderboardRowEditViewHolder>(context, object : DiffUtil.ItemCallback<LeaderboardColumn>() {
    /**
     * Columns are matched by name, so two columns with equal names count as the same item when
     * lists are diffed.
     */
    override fun areItemsTheSame(
        oldItem: LeaderboardColumn,
        newItem: LeaderboardColumn
    ): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(
        oldItem: LeaderboardColumn,
        newItem: LeaderboardColumn
    ): Boolean {
        // Returning false marks every matched column as changed, so each one is rebound whenever a
        // new list arrives.
        return false
    }
}, onItemClickListener) {

    private var isEditable: Boolean = false

    fun isEditable(): Boolean {
        return isEditable
    }

    fun setEditable(item: Boolean) {
        isEditable = item
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return LeaderboardRowEditViewHolder.layoutId
    }

    override fun createBinding(
        itemView: View,
        viewType: Int
    ): LeaderboardRowEditViewHolder {
        // Each holder receives this adapter itself as well as the shared section scheme.
        return LeaderboardRowEditViewHolder(itemView, this, sectionScheme)
    }

    var items: Map<String, String> = mutableMapOf()
        set(items) {
            field = items
            // This assigns the same map reference rather than a copy, and because edditedItems has
            // a private setter, only this setter can replace it.
            edditedItems = items
            notifyDataSetChanged()
        }
    var edditedItems: Map<String, String> = mutableMapOf()
        private set

    override fun bind(
        context: Context,
        holder: LeaderboardRowEditViewHolder,
        item: LeaderboardColumn,
        position: Int
    ) {
        holder.bind(context, item, position)
    }
}
