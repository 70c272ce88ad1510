/*
 * Shows a paged list of Purchase items by giving BasePagedListAdapter Purchase.COMPARATOR and the
 * optional click listener. Every PaymentViewHolder uses one layout, and binding is handed to the
 * holder with the item and position.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Purchase
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.PaymentViewHolder

class PurchasePaymentListAdapter(
    context: Context,
    onItemClickListener: ((purchase: Purchase, position: Int, view: Map<View, String>) -> Unit)?,
    private val isAutoPurchase: Boolean
): BasePagedListAdapter<Purchase, PaymentViewHolder>(context, Purchase.COMPARATOR, onItemClickListener) {

    override fun getLayoutId(viewType: Int): Int {
        return PaymentViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int): PaymentViewHolder {
        // isAutoPurchase is fixed at construction and is the same for every row, so changing it
        // takes a new adapter.
        return PaymentViewHolder(itemView, isAutoPurchase)
    }

    override fun bind(context: Context, holder: PaymentViewHolder, item: Purchase, position: Int) {
        holder.bind(context, item, position)
    }

}
