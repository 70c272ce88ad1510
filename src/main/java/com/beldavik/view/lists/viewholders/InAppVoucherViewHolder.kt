/*
 * Shows an InAppVoucher in a row as its caption, its price string in the quantity view and an
 * availability text. The views are looked up once at construction and rewritten on each bind.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.beldavik.R
import com.beldavik.model.database.model.InAppVoucher
import com.beldavik.view.lists.BaseRecyclerViewHolder

class InAppVoucherViewHolder(itemView: View) : BaseRecyclerViewHolder<InAppVoucher>(itemView) {

    internal var title: TextView = itemView.findViewById(R.id.textViewRowInAppVoucherTitle)
    internal var quantity: TextView = itemView.findViewById(R.id.textViewRowInAppVoucherQuantity)
    private var availability: TextView = itemView.findViewById(R.id.textViewRowInAppVoucherDate)

    override fun bind(context: Context, item: InAppVoucher, position: Int) {
        title.text = item.captionForCustomers
        quantity.text = item.price
        // The availability text is built by the item itself from the Context, which is why this
        // holder needs the context passed to bind.
        availability.text = item.getAvailability(context)
    }

    companion object {
        val layoutId = R.layout.row_in_app_voucher
    }
}
