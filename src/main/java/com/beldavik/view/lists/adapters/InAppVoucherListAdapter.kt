/*
 * Shows InAppVoucher items in a list with a single row layout and holder, comparing items with
 * InAppVoucher.COMPARATOR. All filling of a row is left to InAppVoucherViewHolder.bind, and the
 * click listener is only passed on to the base adapter.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.InAppVoucher
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.InAppVoucherViewHolder

class InAppVoucherListAdapter(
    context: Context,
    onItemClickListener: (item: InAppVoucher, position: Int, sharedViews: Map<View, String>) -> Unit
) : BaseListAdapter<InAppVoucher, InAppVoucherViewHolder>(
    context,
    InAppVoucher.COMPARATOR,
    onItemClickListener
) {

    override fun getLayoutId(viewType: Int): Int {
        return InAppVoucherViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int): InAppVoucherViewHolder {
        return InAppVoucherViewHolder(itemView)
    }

    override fun bind(
        context: Context,
        holder: InAppVoucherViewHolder,
        item: InAppVoucher,
        position: Int
    ) {
        holder.bind(context, item, position)
    }
}
