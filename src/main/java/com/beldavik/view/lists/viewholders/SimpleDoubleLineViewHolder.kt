/*
 * Extends the single-line row holder with a caption text view from the double-line layout; its
 * bind override does not call the parent's, so binding here leaves title and caption unchanged.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.beldavik.R
import com.beldavik.model.helper.ActivityRow

class SimpleDoubleLineViewHolder(itemView: View) : SimpleLineViewHolder(itemView) {

    companion object {
        val layoutId = R.layout.row_simple_double_line
    }

    var captionTextView: TextView

    init {
        captionTextView = itemView.findViewById(R.id.textViewRowSimpleLineCaption)
    }

    override fun bind(context: Context, item: ActivityRow, position: Int) {

    }
}
