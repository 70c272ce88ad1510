/*
 * Binds one token type row. Its caption goes to the title and its availability dates go to a
 * nested RecyclerView. That list is driven by one VoucherAvailabilityDateAdapter, built when the
 * holder is created and reused on every bind. The mutable extraDays field is passed with each
 * submission, so a changed value reaches the nested list on the next bind.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldavik.R
import com.beldavik.model.database.model.PerTokenTypeAvailabilityDates
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.lists.adapters.VoucherAvailabilityDateAdapter

class PerTokenTypeAvailabilityDatesViewHolder(
    context: Context,
    itemView: View,
    var extraDays: Int?
) : BaseRecyclerViewHolder<PerTokenTypeAvailabilityDates>(itemView) {

    companion object {
        val layoutId = R.layout.row_purchase_token
    }

    internal var titleTextView: TextView = itemView.findViewById(R.id.textViewPurchaseTokenTitle)
    internal var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewPurchasesListAvailableDates)
    private val adapter = VoucherAvailabilityDateAdapter(context)

    override fun bind(context: Context, item: PerTokenTypeAvailabilityDates, position: Int) {
        titleTextView.text = item.tokensTypeCaption
        // Each bind reattaches the same adapter instance, which was built with the constructor's
        // context rather than the bind context.
        recyclerView.adapter = adapter
        // The adapter sets extraDays before each bind, so the inner list gets the current value.
        adapter.submitList(item.availabilityDates, extraDays)
    }

}
