package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.PurchaseAvailabilityDate
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.PurchaseAvailabilityDateViewHolder

class VoucherAvailabilityDateAdapter(
    context: Context
) : BaseListAdapter<PurchaseAvailabilityDate, PurchaseAvailabilityDateViewHolder>(context, PurchaseAvailabilityDate.COMPARATOR, null) {

    private var extraDays: Int? = null

    override fun getLayoutId(viewType: Int): Int {
        return PurchaseAvailabilityDateViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int)
            = PurchaseAvailabilityDateViewHolder(itemView)

    override fun bind(
        context: Context,
        holder: PurchaseAvailabilityDateViewHolder,
        item: PurchaseAvailabilityDate,
        position: Int
    ) {
        // Set on every bind, so a recycled holder never keeps a value from an earlier bind.
        holder.extraDays = extraDays
        holder.bind(context, item, position)
    }

    /**
     * Stores extraDays before submitting, so rows bound for the new list read the new value. A new
     * value binds the rows shown again, as the diff sees no change in equal items.
     */
    fun submitList(list: List<PurchaseAvailabilityDate>?, extraDays: Int?) {
        if (this.extraDays != extraDays) {
            this.extraDays = extraDays
            notifyDataSetChanged()
        }
        super.submitList(list)
    }
}
