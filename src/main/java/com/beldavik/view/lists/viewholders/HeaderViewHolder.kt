/*
 * Puts a plain string into a row's header text view; the generic bind passes straight to
 * bind(header), which needs no Context.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.beldavik.R
import com.beldavik.view.lists.BaseRecyclerViewHolder

class HeaderViewHolder(itemView: View) : BaseRecyclerViewHolder<String>(itemView) {

    override fun bind(context: Context, item: String, position: Int) {
        bind(item)
    }

    fun bind(header: String) {
        // The view is looked up again on every bind rather than kept in a field.
        val view = itemView.findViewById<TextView>(R.id.textViewRowHeader)
        view.text = header
    }

    companion object {
        val layoutId = R.layout.row_header
    }
}
