/*
 * Binds one availability date row. The item computes the date range text from extraDays, and a
 * BarsView receives the redeemed, used and available token counts in that order.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.beldavik.R
import com.beldavik.model.database.model.PurchaseAvailabilityDate
import com.beldavik.view.components.BarsView
import com.beldavik.view.lists.BaseRecyclerViewHolder

class PurchaseAvailabilityDateViewHolder(itemView: View) :
    BaseRecyclerViewHolder<PurchaseAvailabilityDate>(itemView) {

    companion object {
        val layoutId = R.layout.row_purchase_available_dates
    }

    /**
     * This is set from outside before bind; a null value is passed unchanged to getDisponibility.
     */
    var extraDays: Int? = null
    private var dateRangeTextView: TextView =
        itemView.findViewById(R.id.textViewRowAvailableDateRange)
    private var statusBarView: BarsView =
        itemView.findViewById(R.id.barsViewRowAvailableStatus)

    override fun bind(context: Context, item: PurchaseAvailabilityDate, position: Int) {
        dateRangeTextView.text = item.getDisponibility(extraDays)
        // Each null count is drawn as 0.
        statusBarView.setValues(
            item.redeemedTokensCount ?: 0,
            item.usedTokensCount ?: 0,
            item.availableTokensCount ?: 0
        )
    }

}
