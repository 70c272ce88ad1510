/*
 * Shows SuscriptionPayment rows through the paged base adapter, which takes the item comparator
 * and an optional click listener; each row is a PaymentViewHolder that binds its own item.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.PaymentViewHolder

class SuscriptionPaymentListAdapter(
    context: Context,
    onItemClickListener: ((SuscriptionPayment, Int, Map<View, String>) -> Unit)?
) : BasePagedListAdapter<SuscriptionPayment, PaymentViewHolder>(context, SuscriptionPayment.COMPARATOR, onItemClickListener) {

    override fun getLayoutId(viewType: Int): Int {
        return PaymentViewHolder.layoutId
    }

    /**
     * Every holder gets false as its second argument, whatever viewType is.
     */
    override fun createBinding(itemView: View, viewType: Int)
            = PaymentViewHolder(itemView, false)

    override fun bind(
        context: Context,
        holder: PaymentViewHolder,
        item: SuscriptionPayment,
        position: Int
    ) {
        holder.bind(context, item, position)
    }
}
