/*
 * Shows an activity as a large row with a title, a description and a chip row for duration and
 * weekly schedule. Each part is hidden when its text is null or empty. The framework bind forwards
 * to a nullable bind, and the row's clickability comes from bookingEnabled as it stands at bind
 * time.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.beldavik.R
import com.beldavik.model.database.model.Activity
import com.beldavik.view.lists.BaseRecyclerViewHolder

class ActivityLargeViewHolder(itemView: View): BaseRecyclerViewHolder<Activity>(itemView) {

    companion object {
        val layoutId = R.layout.row_activity_large
    }

    /**
     * Null counts as disabled. The value is read only during bind, so a later change takes effect
     * at the next bind.
     */
    var bookingEnabled: Boolean? = null
    var titleTextView: TextView = itemView.findViewById(R.id.textViewRowActivityLargeTitle)
    private val dataContainerView: View = itemView.findViewById(R.id.linearLayoutRowActivityLargeDataContainer)
    private val scheduleChip: Chip = itemView.findViewById(R.id.chipRowActivityLargeSchedule)
    private val durationChip: Chip = itemView.findViewById(R.id.chipRowActivityLargeDuration)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.textViewRowActivityLargeDescription)

    /**
     * Drops context and position, because the row needs only the activity.
     */
    override fun bind(context: Context, item: Activity, position: Int) = bind(item)

    /**
     * A null activity hides the title, the description and the chip row, which leaves an empty
     * row.
     */
    internal fun bind(activity: Activity?) {
        setTitle(activity?.name)
        setDescription(activity?.description)
        setData(activity?.durationMinutes, activity?.weekDays)
        itemView.isClickable = bookingEnabled ?: false
    }

    /**
     * A null title and an empty title are handled alike: GONE removes the view from the layout
     * rather than leaving a blank line.
     */
    private fun setTitle(title: String?) {
        if (title != null && title.isNotEmpty()) {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = title
        } else {
            titleTextView.visibility = View.GONE
        }
    }

    private fun setDescription(description: String?) {
        if (description != null && description.isNotEmpty()) {
            descriptionTextView.visibility = View.VISIBLE
            descriptionTextView.text = description
        } else {
            descriptionTextView.visibility = View.GONE
        }
    }


    /**
     * The chip row shows only when both values are non-empty. For example, duration "45" with a
     * null schedule hides the whole row, duration chip included. The isNullOrEmpty contract
     * smart-casts both values to String in the else branch, so isNotEmpty needs no null check
     * there.
     */
    private fun setData(duration: String?, schedule: String?) {
        if ((duration.isNullOrEmpty()) || (schedule.isNullOrEmpty())) {
            dataContainerView.visibility = View.GONE
        } else {
            dataContainerView.visibility = View.VISIBLE
            if (duration.isNotEmpty()) {
                durationChip.text = duration
                durationChip.visibility = View.VISIBLE
            } else {
                durationChip.visibility = View.GONE
            }
            if (schedule.isNotEmpty()) {
                scheduleChip.visibility = View.VISIBLE
                scheduleChip.text = schedule
            } else {
                scheduleChip.visibility = View.GONE
            }
        }
    }
}
