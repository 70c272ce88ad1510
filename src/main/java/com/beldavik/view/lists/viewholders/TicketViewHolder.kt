/*
 * Fills a ticket row with a three-part date, a title loaded asynchronously, a subtitle, a status
 * icon and an unpaid marker. bind runs setDate first, then resets the title and subtitle to the
 * generic empty string. The title LiveData, observed through the base class's lifecycleOwner, then
 * supplies the real text. The day text size is read once from the layout so later binds can
 * restore it.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.util.DateUtils
import com.beldavik.view.lists.BaseRecyclerViewHolder

import org.joda.time.DateTime

class TicketViewHolder(itemView: View,
                       private val activityRepositoryHelper: RepositoryHelper<Activity>) : BaseRecyclerViewHolder<Ticket>(itemView) {

    companion object {
        val layoutId = R.layout.row_ticket
    }


    //Date
    private var dateWeekTextView: TextView = itemView.findViewById(R.id.textViewRowDateWeek)
    private var dateDayTextView: TextView = itemView.findViewById(R.id.textViewRowDateDay)
    private var dateMonthTextView: TextView = itemView.findViewById(R.id.textViewRowDateMonth)
    /**
     * This is captured in pixels before any bind changes it, so setDate can restore the layout's
     * size after a row that used 18sp.
     */
    private val defaultDayTextSizePx: Float = dateDayTextView.textSize

    //Ticket
    internal var titleTextView: TextView = itemView.findViewById(R.id.textViewRowTicketTitle)
    private var subtitleTextView: TextView = itemView.findViewById(R.id.textViewRowTicketSubtitle)

    private var statusImageView: ImageView = itemView.findViewById(R.id.imageViewRowTicketStatus)
    private var notPaidImageView: ImageView = itemView.findViewById(R.id.imageViewRowTicketNotPaid)

    override fun bind(context: Context, item: Ticket, position: Int) {
        setDate(item.branchBuildingId, item.startingAt)

        titleTextView.text = Timp.context.getString(R.string.generic_empty)
        subtitleTextView.text = Timp.context.getString(R.string.generic_empty)

        item.getTitle(activityRepositoryHelper).observe(lifecycleOwner, object: Observer<Resource<String>> {
            override fun onChanged(resource: Resource<String>?) {
                resource?.data?.let {
                    titleTextView.text = it
                }
            }
        })
        subtitleTextView.text = item.subtitle

        statusImageView.setImageResource(item.statusIcon)
        statusImageView.setColorFilter(ContextCompat.getColor(Timp.context, item.statusColor))
        statusImageView.visibility = View.VISIBLE

        // shouldShowAlert is compared with true, so a null result hides the marker just as false
        // does.
        if (item.shouldShowAlert() == true) {
            notPaidImageView.visibility = View.VISIBLE
        } else {
            notPaidImageView.visibility = View.GONE
        }
    }

    private fun setDate(branchBuildingId: String?, dateTime: DateTime?) {
        // dateTime must not be null, or !! throws; the returned parts are read as day at index 0,
        // weekday at 1 and month at 2.
        val date = DateUtils.getShortUserFriendlyDate(branchBuildingId, dateTime!!)
        dateDayTextView.text = date[0]
        // Day text longer than three characters is set to 18, which setTextSize(float) reads as
        // sp; shorter text gets the saved pixel size back, so a reused row never keeps the changed
        // size.
        if (dateDayTextView.text.length > 3) {
            dateDayTextView.textSize = 18f
        } else {
            dateDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultDayTextSizePx)
        }
        dateWeekTextView.text = date[1]
        dateMonthTextView.text = date[2]
    }
}
