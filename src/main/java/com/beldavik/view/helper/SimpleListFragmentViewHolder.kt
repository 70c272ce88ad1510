/*
 * Section view holder for the simple-list fragment layout, exposing its RecyclerView and disabling
 * the inherited empty view.
 */
package com.beldavik.view.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.R
import com.beldavik.view.section.SectionViewHolder

abstract class SimpleListFragmentViewHolder(liveSource: LiveSource, view: View)
    : SectionViewHolder(liveSource, view) {

    companion object {
        val layoutId = R.layout.fragment_simple_list
    }

    //LIST
    var recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

    /**
     * The superclass is already initialised here, so emptyView can be read.
     */
    init { emptyView?.isEnabled = false }
}
