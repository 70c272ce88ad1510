/*
 * Lists activities in large rows and pushes an adapter-wide booking flag into each holder at bind
 * time.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.beldavik.model.database.model.Activity
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.ActivityLargeViewHolder

class ActivityLargeListAdapter(context: Context, onItemClickListener: (Activity, Int, Map<View, String>) -> Unit) : BaseListAdapter<Activity, ActivityLargeViewHolder>(context,
    object : DiffUtil.ItemCallback<Activity>() {
        /**
         * No old item is ever matched to a new one, so each update is reported as removing every
         * old row and inserting every new one, never as moves.
         */
        override fun areItemsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            // Always treated as changed, so every holder is rebound
            return false
        }
    },
    onItemClickListener) {

    // Null until setBookingEnabled is called, and passed to holders unchanged.
    private var bookingEnabled: Boolean? = null

    fun setBookingEnabled(bookingEnabled: Boolean?) {
        this.bookingEnabled = bookingEnabled
        notifyDataSetChanged()
    }

    override fun createBinding(itemView: View, viewType: Int): ActivityLargeViewHolder {
        return ActivityLargeViewHolder(itemView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return ActivityLargeViewHolder.layoutId
    }

    override fun bind(context: Context, holder: ActivityLargeViewHolder, item: Activity, position: Int) {
        // Set before holder.bind so the holder sees the current flag while binding;
        // setBookingEnabled rebinds all rows so that existing rows pick up a change.
        holder.bookingEnabled = bookingEnabled
        return holder.bind(context, item, position)
    }

}
