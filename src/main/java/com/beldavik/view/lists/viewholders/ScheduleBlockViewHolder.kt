/*
 * Binds a schedule card for a joined ScheduleBlock: the activity name as title, the activity group
 * as an optional subtitle, and the interval's start and end times as details. The card background
 * comes from the activity's color string, with contrasting text. It falls back to white with black
 * text when that color cannot be used.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import com.google.android.material.card.MaterialCardView
import com.beldavik.R
import com.beldavik.model.database.model.ScheduleBlock
import com.beldavik.util.DateUtils
import com.beldavik.view.lists.BaseRecyclerViewHolder

class ScheduleBlockViewHolder(itemView: View) :
    BaseRecyclerViewHolder<ScheduleBlock.Joined>(itemView) {

    companion object {
        val layoutId = R.layout.row_schedule
    }

    private val containerCardView: CardView =
        itemView.findViewById<MaterialCardView>(R.id.cardViewRowFeaturedActivity)
    internal var titleTextView: TextView =
        itemView.findViewById(R.id.textViewRowFeaturedActivityTitle)
    private val subtitleTextView: TextView =
        itemView.findViewById(R.id.textViewRowFeaturedActivitySubtitle)
    private val scheduleTextView: TextView =
        itemView.findViewById(R.id.textViewRowFeaturedActivityDetails)

    override fun bind(context: Context, item: ScheduleBlock.Joined, position: Int) {

        // Color.parseColor throws on an unrecognized string such as "#12", and any exception here
        // falls through to the fixed white and black colors.
        try {
            val colorPrimary = Color.parseColor(item.activity.color)
            containerCardView.setCardBackgroundColor(colorPrimary)
            // The swatch serves only to get bodyTextColor, a translucent white or black that
            // Palette chooses for enough contrast against colorPrimary.
            val colors = Palette.Swatch(colorPrimary, 1)
            titleTextView.setTextColor(colors.bodyTextColor)
            subtitleTextView.setTextColor(colors.bodyTextColor)
            scheduleTextView.setTextColor(colors.bodyTextColor)

        } catch (e: Exception) {
            containerCardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            titleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            subtitleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            scheduleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }

        // Both branches set visibility, because a recycled card may still hold the previous
        // block's subtitle state.
        if (item.activity.activityGroup == null)
            subtitleTextView.visibility = View.GONE
        else {
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = item.activity.activityGroup?.name
        }

        titleTextView.text = item.activity.name
        // The interval's start and end are formatted with DateUtils.timeStandardFormat and passed
        // to separator_n in that order.
        scheduleTextView.text = context.getString(
            R.string.separator_n,
            DateUtils.timeStandardFormat.print(item.interval.start),
            DateUtils.timeStandardFormat.print(item.interval.end),
        )
    }

}
