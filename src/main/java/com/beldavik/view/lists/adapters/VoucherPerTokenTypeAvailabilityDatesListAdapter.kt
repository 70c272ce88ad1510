package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.PerTokenTypeAvailabilityDates
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.PerTokenTypeAvailabilityDatesViewHolder

class VoucherPerTokenTypeAvailabilityDatesListAdapter(
    context: Context
) : BaseListAdapter<PerTokenTypeAvailabilityDates, PerTokenTypeAvailabilityDatesViewHolder>(context, PerTokenTypeAvailabilityDates.COMPARATOR, null) {

    private var extraDays: Int? = null

    override fun getLayoutId(viewType: Int): Int {
        return PerTokenTypeAvailabilityDatesViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int)
            = PerTokenTypeAvailabilityDatesViewHolder(context, itemView, extraDays)

    /**
     * Updates extraDays before submitting, so rows bound for the new list get it. A new value binds
     * the rows shown again, as the diff sees no change in equal items.
     */
    fun submitList(list: List<PerTokenTypeAvailabilityDates>?, extraDays: Int?) {
        if (this.extraDays != extraDays) {
            this.extraDays = extraDays
            notifyDataSetChanged()
        }
        super.submitList(list)
    }

    override fun bind(
        context: Context,
        holder: PerTokenTypeAvailabilityDatesViewHolder,
        item: PerTokenTypeAvailabilityDates,
        position: Int
    ) {
        // Set on every bind, so a recycled holder never keeps a value from an earlier list.
        holder.extraDays = extraDays
        holder.bind(context, item, position)
    }
}
