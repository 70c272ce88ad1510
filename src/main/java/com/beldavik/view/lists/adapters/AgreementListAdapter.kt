/*
 * Shows Agreement items in a single layout and hands all per-item drawing to AgreementViewHolder.
 * The comparator and click listener go straight to BaseListAdapter. This class adds no state of
 * its own, and every view type maps to the same layout and holder.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.Agreement
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.AgreementViewHolder

class AgreementListAdapter(
    context: Context,
    onItemClickListener: ((m: Agreement, position: Int, extras: Map<View, String>?) -> Unit)?
) :
    BaseListAdapter<Agreement, AgreementViewHolder>(
        context, Agreement.COMPARATOR, onItemClickListener
    ) {
    override fun getLayoutId(viewType: Int) = AgreementViewHolder.layoutId

    override fun createBinding(itemView: View, viewType: Int) =
        AgreementViewHolder(itemView)

    override fun bind(
        context: Context,
        holder: AgreementViewHolder,
        item: Agreement,
        position: Int
    ) {
        holder.bind(context, item, position)
    }

}
