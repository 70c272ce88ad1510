/*
 * Binds an ActivityRow into a single-line row of icon plus title; the views are found once in
 * init, and the class is open so a double-line holder can reuse them.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beldavik.R
import com.beldavik.model.helper.ActivityRow
import com.beldavik.view.lists.BaseRecyclerViewHolder

open class SimpleLineViewHolder(itemView: View) : BaseRecyclerViewHolder<ActivityRow>(itemView) {

    companion object {
        val layoutId = R.layout.row_simple_line
    }

    var iconImageView: ImageView
    var titleTextView: TextView

    init {
        iconImageView = itemView.findViewById(R.id.imageViewRowSimpleLineIcon)
        titleTextView = itemView.findViewById(R.id.textViewRowSimpleLineText)
    }

    /**
     * Only the title is written; the icon view keeps whatever the layout or a subclass put there.
     */
    override fun bind(context: Context, item: ActivityRow, position: Int) {
        titleTextView.text = item.title
    }
}
