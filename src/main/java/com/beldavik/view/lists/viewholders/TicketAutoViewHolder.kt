/*
 * Fills an auto-ticket row with weekday labels, a title that loads asynchronously, schedule, from
 * and to chips, and a highlighted set of days. All views are found once through property
 * initialisers. bind rewrites every one of them on each call because RecyclerView reuses the
 * holder for other tickets. The title comes from a LiveData returned by the ticket and observed
 * with the base class's lifecycleOwner, while everything else is set synchronously.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.material.chip.Chip
import com.beldavik.R
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.AutoTicket
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.model.repo.ThemeRepository
import com.beldavik.view.lists.BaseRecyclerViewHolder

import java.util.Locale

import org.joda.time.chrono.ISOChronology

class TicketAutoViewHolder(itemView: View,
                           private val activityRepositoryHelper: RepositoryHelper<Activity>) : BaseRecyclerViewHolder<AutoTicket>(itemView) {

    companion object {
        val layoutId = R.layout.row_ticket_auto
    }


    private var titleTextView = itemView.findViewById<TextView>(R.id.textViewAutoTicketRowTitle)

    private var scheduleChip = itemView.findViewById<Chip>(R.id.chipRowAutoTicketShedule)
    private var fromChip = itemView.findViewById<Chip>(R.id.chipRowAutoTicketFrom)
    private var toChip = itemView.findViewById<Chip>(R.id.chipRowAutoTicketTo)

    private var weekTextViews = listOf<TextView>(
            itemView.findViewById(R.id.textViewAutoTicketRowSun),
            itemView.findViewById(R.id.textViewAutoTicketRowMon),
            itemView.findViewById(R.id.textViewAutoTicketRowTue),
            itemView.findViewById(R.id.textViewAutoTicketRowWen),
            itemView.findViewById(R.id.textViewAutoTicketRowThu),
            itemView.findViewById(R.id.textViewAutoTicketRowFri),
            itemView.findViewById(R.id.textViewAutoTicketRowSat)
    )

    override fun bind(context: Context, item: AutoTicket, position: Int) {
        val dayOfWeekField = ISOChronology.getInstance().dayOfWeek()
        // The labels run Sunday first, while the ISO chronology numbers Monday 1 to Sunday 7, so
        // this table maps view index to ISO day. Index 0 reads days[0]=7, the short Sunday name in
        // the default locale, and index 1 reads 1, Monday.
        val days = arrayOf(7, 1, 2, 3, 4, 5, 6)
        for ((i, e) in weekTextViews.withIndex()) {
            e.text = dayOfWeekField.getAsShortText(days[i], Locale.getDefault())
        }

        // The title arrives asynchronously, so the last item's is cleared first; a null resource or
        // null data leaves the text view as it was.
        titleTextView.text = null
        item.getTitle(activityRepositoryHelper).observe(lifecycleOwner, object: Observer<Resource<String>> {
            override fun onChanged(resource: Resource<String>?) {
                resource?.data?.let {
                    titleTextView.text = it
                }
            }
        })

        // The schedule chip always stays visible; the from and to chips are set to GONE when their
        // value is null, so they take no space in the row.
        scheduleChip.text = item.schedule
        fromChip.text = item.from
        fromChip.visibility = if (item.from != null) View.VISIBLE else View.GONE
        toChip.text = item.to
        toChip.visibility = if (item.to != null) View.VISIBLE else View.GONE

        val defaultColor = ThemeRepository.defaultPrimary
        val defaultWeekColor = ContextCompat.getColor(context, R.color.colorDivider)
        for (i in 0 until weekTextViews.size) {
            // isDayIncluded gets the same Sunday-first view index, so index 0 decides the Sunday
            // label; included days take the theme's default primary colour in bold, others the
            // divider colour.
            if (item.isDayIncluded(i)) {
                weekTextViews[i].setTextColor(defaultColor)
                weekTextViews[i].setTypeface(weekTextViews[i].typeface, Typeface.BOLD)
            } else {
                weekTextViews[i].setTextColor(defaultWeekColor)
                // A recycled row may still hold a bold typeface, so derive a normal one from it
                weekTextViews[i].setTypeface(Typeface.create(weekTextViews[i].typeface, Typeface.NORMAL), Typeface.NORMAL)
            }
        }
    }
}
