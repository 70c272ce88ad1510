/*
 * Activity is a Moshi-mapped entity for one bookable activity, and a BaseEntity with its own cache
 * lifetime. Its derived properties build display text from app string resources and the branch's
 * time zone. isFavorite answers from the local favourites table as LiveData. setupAvailableDays
 * filters the server's cached date strings into a booking window and keeps the result. equals and
 * hashCode compare only the constructor fields, and ListComparator sorts activities by their
 * position in an id list.
 */
package com.beldavik.model.database.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.config.ResourceType
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.DateUtils
import java.util.Comparator
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Every property is a var, so an instance stored in a hashed collection must not be changed
 * afterwards, because its hashCode would change with it.
 */
data class Activity(
    @Json(name = "id")
    var id: String,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "removed")
    var removed: Boolean? = null,

    @Json(name = "cancel_max_hours")
    var cancelMaxHours: Int? = null,

    @Json(name = "show_availability")
    var showAvailability: Boolean? = null,

    @Json(name = "show_center_rooms")
    var showCenterRooms: Boolean? = null,

    @Json(name = "branch_building_id")
    @StringId
    var branchBuildingId: String? = null,

    @Json(name = "show_professionals")
    var showProfessionals: Boolean? = null,

    @Json(name = "activities_group_id")
    @StringId
    var activitiesGroupId: String? = null,

    @Json(name = "show_tickets_count")
    var showTicketsCount: Boolean? = null,

    @Json(name = "allow_customers_to_manage_autopurchase_settings")
    var allowCustomersToManageAutopurchaseSettings: Boolean? = null,

    @Json(name = "preorder_hours")
    var preorderHours: Int? = null,

    @Json(name = "require_message")
    var requireMessage: Boolean? = null,

    @Json(name = "warning_text")
    var warningText: String? = null,

    @Json(name = "preorder_hours_limit")
    var preorderHoursLimit: Int? = null,

    @Json(name = "dates_available_cache")
    var datesAvailableCache: List<String>? = null,

    @Json(name = "admission_duration_minutes")
    var admissionDurationMinutes: Int? = null,

    @Json(name = "wdays")
    var wdays: List<Int>? = null
) : BaseEntity() {
    // Declared in the body, so it is left out of equals, hashCode and the data-class copy and
    // componentN functions; caption reads its name.
    @Json(name = "activities_group")
    var activityGroup: ActivityGroup? = null

    @Json(name = "color")
    var color: String? = null

    // Kotlin @Transient marks the backing field JVM-transient, so Moshi skips it. It holds the
    // result of setupAvailableDays and is never reset, so later changes to datesAvailableCache,
    // the preorder fields or the branch are not picked up.
    @Transient
    private var formatedDays: MutableList<LocalDate>? = null

    override fun getItemId(): String = id

    val title: String? get() = name

    val caption get() = activityGroup?.name

    // Null when admissionDurationMinutes is null; otherwise the number is formatted into the
    // global_mins string.
    val durationMinutes: String? get() =
        admissionDurationMinutes?.let { Timp.context.getString(R.string.global_mins, it) }

    val weekDays: String? get() =
        wdays?.let { DateUtils.getWeekDays(it.toMutableList()) }

    fun getResourceType(): String = ResourceType.ACTIVITY.key

    val cancelPolicy: String get() =
        Timp.context.getString(R.string.booking_details_message_min_cancel, cancelMaxHours)

    // 600 minutes is ten hours.
    override fun getMaxCacheMins(): Int = 600

    // Each read starts a new DAO query. The !! throws a NullPointerException when branchBuildingId
    // is null.
    val isFavorite: LiveData<Boolean> get() =
        AppDatabase.getInstance().userFavoriteDao().exists(
            id,
            ResourceType.ACTIVITY.key,
            branchBuildingId!!
        )

    // Computed once: the cached dates that fall inside the preorder window of the branch's time zone.
    fun setupAvailableDays(): List<LocalDate> {
        // Only the first call computes the list; later calls return the same mutable list.
        if (formatedDays == null) {
            formatedDays = mutableListOf()

            // The window start is the branch-local date after adding preorderHoursLimit hours to
            // the current time, or no hours when the limit is null.
            val today =
                LocalDateTime(DateUtils.getDateTimeZone(branchBuildingId)).plusHours(preorderHoursLimit ?: 0)
                    .toLocalDate()
            // The window end uses preorderHours, or 720 hours (30 days) when that is null.
            val maxDay =
                LocalDateTime(DateUtils.getDateTimeZone(branchBuildingId)).plusHours(preorderHours ?: 720)
                    .toLocalDate()

            // The !! throws when datesAvailableCache is null. Each string must match
            // dateFullStandardFormat, or parsing fails.
            datesAvailableCache!!.forEach { dateString ->
                val date = DateUtils.dateFullStandardFormat.parseLocalDate(dateString)

                // A date is kept when it equals today or lies strictly between today and maxDay,
                // so maxDay itself is dropped. For example, with a null limit and 720 hours, the
                // kept dates run from today through today plus 29 days. Dates in the cache that
                // fall outside the window are discarded.
                if (today.isEqual(date).or(today.isBefore(date).and(maxDay.isAfter(date)))) {
                    formatedDays?.add(date)
                }
            }
        }

        return formatedDays!!
    }

    // Equality covers all nineteen constructor fields but not activityGroup, color or the cached
    // days.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Activity) return false
        val activity = other
        return (id == activity.id)
            .and(name == activity.name)
            .and(description == activity.description)
            .and(removed == activity.removed)
            .and(cancelMaxHours == activity.cancelMaxHours)
            .and(showAvailability == activity.showAvailability)
            .and(showCenterRooms == activity.showCenterRooms)
            .and(branchBuildingId == activity.branchBuildingId)
            .and(showProfessionals == activity.showProfessionals)
            .and(activitiesGroupId == activity.activitiesGroupId)
            .and(showTicketsCount == activity.showTicketsCount)
            .and(allowCustomersToManageAutopurchaseSettings == activity.allowCustomersToManageAutopurchaseSettings)
            .and(preorderHours == activity.preorderHours)
            .and(requireMessage == activity.requireMessage)
            .and(warningText == activity.warningText)
            .and(preorderHoursLimit == activity.preorderHoursLimit)
            .and(datesAvailableCache == activity.datesAvailableCache)
            .and(admissionDurationMinutes == activity.admissionDurationMinutes)
            .and(wdays == activity.wdays)
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal activities hash alike.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (removed?.hashCode() ?: 0)
        result = 31 * result + (cancelMaxHours?.hashCode() ?: 0)
        result = 31 * result + (showAvailability?.hashCode() ?: 0)
        result = 31 * result + (showCenterRooms?.hashCode() ?: 0)
        result = 31 * result + (branchBuildingId?.hashCode() ?: 0)
        result = 31 * result + (showProfessionals?.hashCode() ?: 0)
        result = 31 * result + (activitiesGroupId?.hashCode() ?: 0)
        result = 31 * result + (showTicketsCount?.hashCode() ?: 0)
        result = 31 * result + (allowCustomersToManageAutopurchaseSettings?.hashCode() ?: 0)
        result = 31 * result + (preorderHours?.hashCode() ?: 0)
        result = 31 * result + (requireMessage?.hashCode() ?: 0)
        result = 31 * result + (warningText?.hashCode() ?: 0)
        result = 31 * result + (preorderHoursLimit?.hashCode() ?: 0)
        result = 31 * result + (datesAvailableCache?.hashCode() ?: 0)
        result = 31 * result + (admissionDurationMinutes?.hashCode() ?: 0)
        result = 31 * result + (wdays?.hashCode() ?: 0)
        return result
    }

    // An activity whose id is missing from activityIds gets index -1 and sorts ahead of every
    // listed one. For example, with ids [b, a], compare(a, b) is 1 - 0 = 1, so b comes first.
    // Index differences stay within list size, so the subtraction cannot overflow.
    class ListComparator(private val activityIds: List<String>) : Comparator<Activity> {
        override fun compare(o1: Activity, o2: Activity): Int =
            activityIds.indexOf(o1.id) - activityIds.indexOf(o2.id)
    }
}
