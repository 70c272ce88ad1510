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
     * Updates extraDays before submitting, so holders created for the new list get it.
     */
    fun submitList(list: List<PerTokenTypeAvailabilityDates>?, extraDays: Int?) {
        this.extraDays = extraDays
        super.submitList(list)
    }

    override fun bind(
        context: Context,
        holder: PerTokenTypeAvailabilityDatesViewHolder,
        item: PerTokenTypeAvailabilityDates,
        position: Int
    ) {
        holder.bind(context, item, position)
    }
}
