/*
 * Lists purchases, one PaymentViewHolder per row, each built with its flag set to false.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Purchase
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.PaymentViewHolder

class AccountFeedPaymentListAdapter(context: Context, onItemClickListener: (Purchase, Int, Map<View, String>) -> Unit) : BaseListAdapter<Purchase, PaymentViewHolder>(context, Purchase.COMPARATOR, onItemClickListener) {

    override fun getLayoutId(viewType: Int) = PaymentViewHolder.layoutId

    override fun createBinding(itemView: View, viewType: Int) = PaymentViewHolder(itemView, false)

    /**
     * The holder gets only the purchase; the context and position supplied by the base adapter are
     * not passed on.
     */
    override fun bind(context: Context, holder: PaymentViewHolder, item: Purchase, position: Int) {
        holder.bind(item)
    }
}
