/*
 * Shows CenterItem entries through the paged base adapter, drawing each one as a line through
 * CenterItemViewHolder.Line rather than as the square cell used by CenterItemListAdapter.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.CenterItem
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.CenterItemViewHolder

class CenterItemPagedListAdapter(
    context: Context,
    private val sectionScheme: SectionScheme,
    onItemClickListener: ((m: CenterItem, position: Int, extras: Map<View, String>?) -> Unit)?
) :
    BasePagedListAdapter<CenterItem, CenterItemViewHolder.Line>(
        context, CenterItem.COMPARATOR, onItemClickListener
    ) {
    override fun getLayoutId(viewType: Int) = CenterItemViewHolder.Line.layoutId

    /**
     * Every holder gets the shared SectionScheme when it is created; with a single layout,
     * viewType is never consulted.
     */
    override fun createBinding(itemView: View, viewType: Int) =
        CenterItemViewHolder.Line(itemView, sectionScheme)

    override fun bind(
        context: Context,
        holder: CenterItemViewHolder.Line,
        item: CenterItem,
        position: Int
    ) {
        holder.bind(context, item, position)
    }

}
