/*
 * Supplies one ScheduleListFragment per day for maxDays consecutive days starting at the given
 * date. The pages are ordered by weekday from the locale's first day of the week, not from that
 * date. createDates and currentIndex share indexByDate, so the initial page always matches the
 * given date.
 */
package com.beldavik.view.section.schedule

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.beldavik.util.DateUtils
import com.beldavik.view.section.schedule_list.ScheduleListFragment

import java.util.Calendar

import org.joda.time.DateTime

class SchedulePagerAdapter(
        fm: FragmentManager,
        private val branchBuildingId: String,
        maxDays: Int = 7,
        dateTime: DateTime
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    private val dates: Array<DateTime>

    var currentIndex: Int

    init {
        // Calendar counts Sunday as 1, Joda counts Monday as 1 and Sunday as 7
        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek - 1
        dates = createDates(dateTime, maxDays, firstDayOfWeek)
        currentIndex = indexByDate(dateTime, maxDays, firstDayOfWeek)
    }

    //region Public

    override fun getItem(position: Int) = ScheduleListFragment
        .newInstance(branchBuildingId = branchBuildingId, date = dates[position])

    override fun getCount() = dates.size

    override fun getPageTitle(position: Int): CharSequence {
        val str = DateUtils.weekDayStandardFormat.print(dates[position])
        // Removes dots, such as the ones that end abbreviated weekday names in some locales.
        return str.replace(".", "")
    }

    // endregion

    // =============================================================================================
    // region Private

    private fun createDates(dateTime: DateTime, maxDays: Int, firstDayOfWeek: Int): Array<DateTime> {
        val result = arrayOfNulls<DateTime>(maxDays)

        val integers = 0 until maxDays
        for (position in integers) {
            val day = dateTime.plusDays(position)
            val index = indexByDate(day, maxDays, firstDayOfWeek)

            // For example, with a Monday start and a Wednesday date, slots 2 to 6 hold Wednesday
            // to Sunday, and slots 0 and 1 hold the following Monday and Tuesday.
            result[index] = dateTime.plusDays(position)
        }

        // This throws IllegalArgumentException if two days map to the same slot and leave another
        // slot empty.
        return result.requireNoNulls()
    }

    private fun indexByDate(dateTime: DateTime, maxDays: Int, firstDayOfWeek: Int): Int {
        // Adding maxDays keeps the value non-negative before the modulo. For example, with a
        // Monday start, Wednesday gives (3 - 1 + 7) % 7 = 2. With a Sunday start, Sunday gives (7
        // - 0 + 7) % 7 = 0.
        return (dateTime.dayOfWeek - firstDayOfWeek + maxDays) % maxDays
    }

    // endregion
}
