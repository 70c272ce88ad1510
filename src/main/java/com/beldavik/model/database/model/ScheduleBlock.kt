package com.beldavik.model.database.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.AlphanumComparator
import com.beldavik.util.DateUtils
import org.joda.time.DateTime
import org.joda.time.Interval

data class ScheduleBlock(
    @Json(name = "id")
    @StringId
    var id: String? = null,
    @Json(name = "starting_time_string")
    var startDateString: String? = null,
    @Json(name = "ending_time_string")
    var endDateString: String? = null,
    @Json(name = "app_visible_activities")
    var activities: List<Activity>? = null
) {

    /**
     * Marked transient so Moshi skips it. The cache is rebuilt when a different date is passed.
     */
    @Transient
    private var interval: Interval? = null

    @Transient
    private var intervalDate: DateTime? = null

    /**
     * Keeps the day of dateTime and takes hour and minute from the string; the seconds and millis
     * of dateTime remain.
     */
    private fun getStartDate(dateTime: DateTime): DateTime {
        val hour = DateTime.parse(startDateString, DateUtils.timeStandardFormat)
        return dateTime.withHourOfDay(hour.hourOfDay).withMinuteOfHour(hour.minuteOfHour)
    }

    private fun getEndDate(dateTime: DateTime): DateTime {
        val hour = DateTime.parse(endDateString, DateUtils.timeStandardFormat)
        return dateTime.withHourOfDay(hour.hourOfDay).withMinuteOfHour(hour.minuteOfHour)
    }

    // The interval is computed on first use and cached
    private fun getInterval(date: DateTime): Interval {
        if (interval == null || intervalDate != date) {
            // Joda rejects an end before the start, so a block whose end time is earlier on the
            // clock than its start time throws here.
            interval = Interval(getStartDate(date), getEndDate(date))
            intervalDate = date
        }
        return interval!!
    }

    /**
     * Orders blocks by start time; blocks starting at the same time are ordered longest first.
     */
    class DateComparator(private val date: DateTime) : Comparator<ScheduleBlock> {

        override fun compare(o1: ScheduleBlock, o2: ScheduleBlock): Int {
            return if (o1.getInterval(date).start.isEqual(o2.getInterval(date).start)) {
                //Same startDate? Order by longest first
                0.compareTo(o1.getInterval(date).end.compareTo(o2.getInterval(date).end))
            } else {
                o1.getInterval(date).start.compareTo(o2.getInterval(date).start)
            }
        }
    }

    /**
     * Equality uses the interval, including its zone and chronology, and the activity.
     */
    class Joined private constructor(val interval: Interval, val activity: Activity) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Joined
            if (interval != other.interval) return false
            if (activity != other.activity) return false
            return true
        }

        override fun hashCode(): Int {
            var result = interval.hashCode()
            result = 31 * result + activity.hashCode()
            return result
        }

        companion object {

            val COMPARATOR: DiffUtil.ItemCallback<Joined> =
                object : DiffUtil.ItemCallback<Joined>() {

                    override fun areItemsTheSame(oldItem: Joined, newItem: Joined): Boolean {
                        // Items match only when fully equal, so a widened interval shows as a
                        // removed row plus a new one.
                        return oldItem == newItem
                    }

                    override fun areContentsTheSame(oldItem: Joined, newItem: Joined): Boolean {
                        return oldItem == newItem
                    }
                }

            /**
             * 1. Sort blocks with [ScheduleBlock.DateComparator]
             * 2. Keep a joinedBlock (init with the first block)
             * 3. If the next block overlaps with joinedBlock, expand joinedBlock to include next block
             * 4. If not, add the next block to the target list as the new joinedBlock
             *
             * @param blocks Activity's [ScheduleBlock] list
             * @param date Day the block times are applied to
             * @param activity Activity attached to every joined interval
             */
            fun fromList(
                blocks: List<ScheduleBlock>,
                date: DateTime,
                activity: Activity
            ): List<Joined> {
                val ordered = blocks.sortedWith(ScheduleBlock.DateComparator(date))
                val joined = mutableListOf<Joined>()
                var addIndex = 0
                // Throws on an empty list. Only the last joined interval is compared against,
                // which works because blocks are sorted by start.
                joined.add(Joined(ordered[0].getInterval(date), activity))
                // Starts at 0, so the first block merges with its own interval and leaves it
                // unchanged.
                for (index in ordered.indices) {
                    // The interval is already cached here: the sort, or the line before the loop
                    // for a single block, called getInterval on every block.
                    if (joined.size > addIndex &&
                        overlaps(joined[addIndex].interval, ordered[index].interval!!)
                    ) {
                        joined[addIndex] = Joined(
                            merge(joined[addIndex].interval, ordered[index].getInterval(date)),
                            activity
                        )
                    } else {
                        joined.add(Joined(ordered[index].getInterval(date), activity))
                        addIndex++
                    }
                }
                return joined
            }

            /**
             * True when the intervals overlap or touch at either end.
             */
            private fun overlaps(first: Interval, second: Interval): Boolean {
                // Joda's overlaps excludes intervals that only touch, so 09:00–10:00 and
                // 10:00–11:00 match through the end tests and are merged.
                return (first.start == second.end ||
                        first.end.isEqual(second.start) ||
                        first.overlaps(second))
            }

            /**
             * Returns the smallest interval covering both [range] and [block],
             * in the time zone of [range].
             */
            internal fun merge(range: Interval, block: Interval): Interval {
                // For example, 09:00–10:00 merged with 09:30–11:00 gives 09:00–11:00.
                val start = (range.startMillis.coerceAtMost(block.startMillis))
                val end = (range.endMillis.coerceAtLeast(block.endMillis))
                val timeZone = range.start.zone
                return Interval(start, end, timeZone)
            }
        }

        class DateComparator : Comparator<Joined> {

            override fun compare(o1: Joined, o2: Joined): Int {
                // Earlier start first, then the later end first, then activity id in alphanumeric
                // order.
                return if (o1.interval.start.isEqual(o2.interval.start)) {
                    if (o1.interval.end.isEqual(o2.interval.end)) {
                        AlphanumComparator().compare(o1.activity.id, o2.activity.id)
                    } else {
                        0.compareTo(o1.interval.end.compareTo(o2.interval.end))
                    }
                } else o1.interval.start.compareTo(o2.interval.start)
            }
        }
    }
}
