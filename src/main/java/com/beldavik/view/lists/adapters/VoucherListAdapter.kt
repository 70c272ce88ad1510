/*
 * Shows Purchase rows with no click listener, each bound by a VoucherViewHolder built with the
 * adapter's context.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Purchase
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.VoucherViewHolder

class VoucherListAdapter(
    context: Context
) : BaseListAdapter<Purchase, VoucherViewHolder>(context, Purchase.COMPARATOR, null) {

    override fun getLayoutId(viewType: Int): Int {
        return VoucherViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int)
            = VoucherViewHolder(itemView, context)

    override fun bind(
        context: Context,
        holder: VoucherViewHolder,
        item: Purchase,
        position: Int
    ) {
        holder.bind(context, item, position)
        // Set after the holder binds, so it wins over any clickable state the holder's bind puts
        // on the row view.
        holder.itemView.isClickable = false
    }
}
