/*
 * Shows a purchase row with its caption and a nested list of availability dates per token type.
 * Each holder creates one nested adapter in init and reuses it on every bind. bind attaches the
 * adapter to the inner RecyclerView and submits the purchase's dates with its extra days.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldavik.R
import com.beldavik.model.database.model.Purchase
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.lists.adapters.VoucherPerTokenTypeAvailabilityDatesListAdapter

class VoucherViewHolder(itemView: View, context: Context) : BaseRecyclerViewHolder<Purchase>(itemView) {

    companion object {
        val layoutId = R.layout.row_purchase
    }

    private var adapter: VoucherPerTokenTypeAvailabilityDatesListAdapter? = null

    init {
        if (adapter == null) {
            adapter = VoucherPerTokenTypeAvailabilityDatesListAdapter(context)
        }
    }

    override fun bind(context: Context, item: Purchase, position: Int) {
        // These views are looked up on every bind rather than cached in fields.
        itemView.findViewById<TextView>(R.id.textViewPurchaseListTitle)
                .text = item.caption

        itemView.findViewById<RecyclerView>(R.id.recyclerViewPurchasesListTokens)
                .adapter = adapter
        adapter?.submitList(item.perTokenTypeAvailabilityDates, item.extraDays)
    }
}
