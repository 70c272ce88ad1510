/*
 * A recurring booking entry parsed from JSON, holding start and end dates, time strings, an
 * activity, a professional and the weekdays it applies to. Through BaseEntity, its id and a
 * 60-minute cache lifetime feed isCacheValid. Its DiffUtil callback lets list adapters match rows
 * by id and redraw them only when updatedAt changes. Date and schedule strings are rebuilt on each
 * read, while the activity title is looked up once and kept.
 */
package com.beldavik.model.database.model

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.manager.Resource
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.model.repo.ActivityRepository
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.util.DateUtils
import java.io.Serializable
import org.joda.time.LocalDate

data class AutoTicket (
    @Json(name = "id")
    @StringId
    var id: String,
    @Json(name = "suscription_id")
    @StringId
    var suscriptionId: String? = null,
    @Json(name = "starting_at")
    var startingAt: LocalDate? = null,
    @Json(name = "starting_time_string")
    var startingTimeString: String? = null,
    @Json(name = "ending_time_string")
    var endingTimeString: String? = null,
    @Json(name = "activity_id")
    @StringId
    var activityId: String? = null,
    @Json(name = "professional_id")
    @StringId
    var professionalId: String? = null,
    @Json(name = "ending_at")
    var endingAt: LocalDate? = null,
    @Json(name = "wdays")
    var wdays: List<Int>? = null
): BaseEntity(), Serializable {

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<AutoTicket> = object : DiffUtil.ItemCallback<AutoTicket>() {
            override fun areItemsTheSame(oldItem: AutoTicket, newItem: AutoTicket): Boolean
                    = oldItem.id == newItem.id

            // Only updatedAt is compared, so a change to any other field that arrives without a
            // new updatedAt leaves the row as it was.
            override fun areContentsTheSame(oldItem: AutoTicket, newItem: AutoTicket): Boolean
                    = oldItem.updatedAt == newItem.updatedAt
        }
    }

    /**
     * Transient, so Java serialization skips the LiveData. After deserialization it is null again
     * and getTitle fetches it anew.
     */
    @Transient
    private var title: LiveData<Resource<String>>? = null

    override fun getItemId(): String = id
    override fun getMaxCacheMins(): Int = 60

    val from: String? get() : String? = ::startingAt.get()?.let { DateUtils.dateStandardFormat.print(it) }
    val to: String? get() : String? = ::endingAt.get()?.let { DateUtils.dateStandardFormat.print(it) }
    val schedule: String get() : String = Timp.context.getString(R.string.separator_hyphen_spaces, startingTimeString, endingTimeString)

    fun getTitle(activityRepositoryHelper: RepositoryHelper<Activity>)
            : LiveData<Resource<String>> {
        // The first call creates the LiveData, and later calls return that same instance even if a
        // different helper is passed. activityId must be non-null here, or the !! throws.
        if(title == null)
            title = ActivityRepository.getActivityName(activityId!!, activityRepositoryHelper)
        return title!!
    }

    /**
     * False when wdays is null or lacks the day. For example, wdays [1, 3] gives true for 3 and
     * false for 2.
     */
    fun isDayIncluded(day: Int): Boolean = try {
        wdays?.contains(day) ?: false
    } catch (e: NullPointerException) {
        false
    }
}
