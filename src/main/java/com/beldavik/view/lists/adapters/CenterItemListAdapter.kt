/*
 * Shows CenterItem entries as square cells in a non-paged list, with all drawing left to
 * CenterItemViewHolder.Square.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.CenterItem
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.CenterItemViewHolder

class CenterItemListAdapter(
    context: Context,
    private val sectionScheme: SectionScheme,
    onItemClickListener: ((m: CenterItem, position: Int, extras: Map<View, String>?) -> Unit)?
) :
    BaseListAdapter<CenterItem, CenterItemViewHolder.Square>(
        context, CenterItem.COMPARATOR, onItemClickListener
    ) {
    override fun getLayoutId(viewType: Int) = CenterItemViewHolder.Square.layoutId

    /**
     * Each new holder gets the adapter's SectionScheme at creation, so every cell reads the same
     * scheme; bind only forwards the item and its position.
     */
    override fun createBinding(itemView: View, viewType: Int) =
        CenterItemViewHolder.Square(itemView, sectionScheme)

    override fun bind(
        context: Context,
        holder: CenterItemViewHolder.Square,
        item: CenterItem,
        position: Int
    ) {
        holder.bind(context, item, position)
    }

}
