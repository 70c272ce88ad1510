/*
 * Feeds the schedule pager: it creates one admission list page per stored date and hands each page
 * the activity, branch building, date, position and click listener. setDays replaces the dates and
 * notifies observers, so the count, the pages and the tabs all follow the same list. getTabView
 * reads the same list, so its position must be below the count. The color from setColor affects
 * only tab views inflated after it is set.
 */
package com.beldavik.view.section.activity

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.beldavik.R
import com.beldavik.model.database.model.Admission
import com.beldavik.util.DateUtils
import com.beldavik.view.helper.LazyFragmentPagerAdapter
import com.beldavik.view.section.admission_list.AdmissionListFragment
import org.joda.time.LocalDate

class ActivityPagerAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val branchBuildingId: String,
    private val activityId: String,
    private val listener: (Admission, Int, Map<View, String>) -> Unit
) : LazyFragmentPagerAdapter(fm) {

    private val dates = ArrayList<LocalDate>()
    /**
     * Stays 0 until setColor is called; it is used as the dot's color filter in getTabView.
     */
    private var color: Int = 0

    override fun getCount(): Int {
        return dates.size
    }

    override fun createItem(position: Int): Fragment {
        // The date and position come from the same index, so a page always matches its tab.
        val fragment = AdmissionListFragment.newInstance(activityId, branchBuildingId, dates[position], position)
        fragment.setOnItemClickListener(listener)
        return fragment
    }


    fun setDays(activityDays: List<LocalDate>) {
        dates.clear()
        dates.addAll(activityDays)
        notifyDataSetChanged()
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun getTabView(position: Int, parent: ViewGroup): View {

        val v = LayoutInflater.from(context).inflate(R.layout.row_activity_days, parent, false)

        val day = v.findViewById<TextView>(R.id.textViewRowActivityDaysDay)
        day.text = DateUtils.monthDayStandardFormat.print(dates[position])

        val week = v.findViewById<TextView>(R.id.textViewRowActivityDaysWeek)
        val weekDay = DateUtils.weekDayStandardFormat.print(dates[position])
        // Dots are stripped from the formatted weekday and month, for example "lun." becomes
        // "lun".
        week.text = weekDay.replace(".", "")

        val month = v.findViewById<TextView>(R.id.textViewRowActivityDaysMonth)
        val monthDay = DateUtils.monthStandardFormat.print(dates[position])
        month.text = monthDay.replace(".", "")

        val iconOn = ContextCompat.getDrawable(context, R.drawable.ic2_outline_fiber_manual_record_24)

        // SRC_ATOP tints only the drawable's opaque pixels with the stored color.
        v.findViewById<ImageView>(R.id.circleImageViewRowActivityDays).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        v.findViewById<ImageView>(R.id.circleImageViewRowActivityDays).setImageDrawable(iconOn)
        return v
    }



}
