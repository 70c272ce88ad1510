package com.beldavik.view.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [margin] pixels above every row of a vertical list and below the last one, so rows are
 * evenly spaced and never touch the list edges.
 */
class VerticalMarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = margin
        if (position == state.itemCount - 1) {
            outRect.bottom = margin
        }
    }
}
