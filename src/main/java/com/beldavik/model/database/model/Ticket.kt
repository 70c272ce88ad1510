/*
 * Models a booking ticket that Moshi decodes from JSON, with string ids, nullable flags and Joda
 * DateTime fields, and derives display values from them. The status getter turns the canceled and
 * atQueue flags into a Status, and the icon, color and string getters map that Status to
 * resources, so they all depend on both flags being set. Start and end times are printed in the
 * zone DateUtils returns for the branch building. Activity data is fetched lazily from
 * ActivityRepository and cached in transient fields. A DiffUtil callback and a start-time
 * comparator support sorted, diffed lists.
 */
package com.beldavik.model.database.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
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

import java.util.Comparator
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DurationFieldType
import org.joda.time.format.DateTimeFormat

data class Ticket(@Json(name = "id")
                  @StringId
                  var id: String,

                  @Json(name = "admission_id")
                  @StringId
                  var admissionId: String? = null,

                  @Json(name = "at_queue")
                  var atQueue: Boolean? = null,

                  @Json(name = "canceled")
                  var canceled: Boolean? = null,

                  @Json(name = "suscription_id")
                  @StringId
                  var suscriptionId: String? = null,

                  @Json(name = "paid")
                  var paid: Boolean? = null,

                  @Json(name = "confirmed")
                  var confirmed: Boolean? = null,

                  @Json(name = "user_details")
                  var userDetails: String? = null,

                  @Json(name = "center_id")
                  @StringId
                  var centerId: String? = null,

                  @Json(name = "activity_id")
                  @StringId
                  var activityId: String? = null,

                  @Json(name = "starting_at")
                  var startingAt: DateTime? = null,

                  @Json(name = "ending_at")
                  var endingAt: DateTime? = null,

                  @Json(name = "cancel_max_time")
                  var cancelMaxTime: DateTime? = null,

                  @Json(name = "branch_building_id")
                  @StringId
                  var branchBuildingId: String? = null

                  ) : BaseEntity() {

    override fun getItemId(): String = id

    // Transient, so Moshi skips these cached LiveData fields and they never travel with the JSON.
    @Transient
    private var activity: LiveData<Resource<Activity>>? = null

    @Transient
    private var activityName: LiveData<Resource<String>>? = null

    val startingAtText: String
        get() {
            return try {
                // Any NullPointerException raised while resolving the zone or printing returns an
                // empty string instead of crashing the caller.
                DateTimeFormat.mediumDateTime().withZone(DateUtils.getDateTimeZone(branchBuildingId)).print(startingAt)
            } catch (e: NullPointerException) {
                ""
            }
        }

    val subtitle: String
        get() {

            val formatter = DateTimeFormat
                    .shortTime()
                    .withLocale(Locale.getDefault())
                    .withZone(DateUtils.getDateTimeZone(branchBuildingId))

            // Both times use the same short-time formatter in the branch zone and fill the two
            // arguments of the separator_hyphen_spaces string, so start and end always show in one
            // locale and zone.
            return Timp.context.getString(
                    R.string.separator_hyphen_spaces,
                    formatter.print(startingAt),
                    formatter.print(endingAt)
            )
        }

    @get:DrawableRes
    val statusIcon: Int
        get() {
            // Reads status, so like status it throws when canceled or atQueue is null; statusColor
            // and statusString below behave the same.
            return when (status) {
                Status.BOOKED -> R.drawable.ic2_outline_done_all_24
                Status.AT_QUEUE -> R.drawable.ic2_outline_hourglass_empty_24
                Status.CANCELED -> R.drawable.ic2_outline_close_24
            }
        }


    @get:ColorRes
    val statusColor: Int
        get() {
            return when (status) {
                Status.BOOKED -> R.color.booking_status_booked
                Status.AT_QUEUE -> R.color.booking_status_full
                Status.CANCELED -> R.color.booking_status_canceled
            }
        }

    val statusString: Int
        get() {
            return when (status) {
                Status.BOOKED -> R.string.booking_status_booked
                Status.AT_QUEUE -> R.string.booking_status_at_queue
                Status.CANCELED -> R.string.booking_status_canceled
            }
        }

    val alertString: Int?
        get() {
            when {
                // These conditions match shouldShowAlert's, so this is non-null exactly when
                // shouldShowAlert returns true. For example paid=true with canceled=true gives the
                // consumed message, and paid=null with canceled=false and atQueue=false gives the
                // pending one.
                paid == true && canceled == true ->
                    return R.string.booking_status_alert_consumed

                paid != true && canceled != true && atQueue != true ->
                    return R.string.booking_status_alert_pending_to_redeem

                else ->
                    return null
            }
        }

    val status: Status
        get() {
            // canceled is tested first, so a ticket that is both canceled and queued reports
            // CANCELED and atQueue is never read. A null flag that gets evaluated throws through
            // the !! operator.
            return when {
                canceled!! -> Status.CANCELED
                atQueue!! -> Status.AT_QUEUE
                else -> Status.BOOKED
            }
        }

    // Confirmable once 150 minutes before the cancellation deadline have passed and the session hasn't started yet
    val canBeConfirmed: Boolean
        get() {
            // Each flag must be exactly false, and a null flag fails the check. A missing
            // cancelMaxTime or startingAt also yields false. Example: with a deadline at 18:00 the
            // window opens at 15:30, so at 16:00 a ticket starting at 19:00 qualifies.
            return canceled == false &&
                    atQueue == false &&
                    confirmed == false &&
                    cancelMaxTime?.withFieldAdded(DurationFieldType.minutes(), -150)?.isBeforeNow ?: false &&
                    startingAt?.isAfterNow ?: false
        }

    fun getTitle(activityRepositoryHelper: RepositoryHelper<Activity>): LiveData<Resource<String>> {
        // The LiveData is built once per instance. Later calls return the cached one and ignore
        // the helper passed in. activityId must not be null on the first call.
        if (activityName == null) {
            activityName = ActivityRepository.getActivityName(activityId!!, activityRepositoryHelper)
        }
        return activityName!!
    }

    fun shouldShowAlert(): Boolean? {
        when {
            paid == true && canceled == true ->
                return true

            paid != true && canceled != true && atQueue != true ->
                return true

            else ->
                return false
        }
    }

    fun getActivity(): LiveData<Resource<Activity>> {
        // Cached like activityName, so repeat calls share one LiveData. activityId must be set on
        // the first call.
        if (activity == null) {
            activity = ActivityRepository.get(activityId!!)
        }
        return activity!!
    }

    enum class Status {
        BOOKED,
        AT_QUEUE,
        CANCELED
    }

    class OrderingByStartDate : Comparator<Ticket> {
        override fun compare(left: Ticket?, right: Ticket?): Int {
            // A ticket without a start time sorts first.
            return compareValues(left?.startingAt, right?.startingAt)
        }
    }

    override fun getMaxCacheMins(): Int {
        return 60
    }

    companion object {

        /**
         * Items match by id. Contents use data-class equality, which covers only the constructor
         * properties, so the cached LiveData fields never make two tickets differ.
         */
        var COMPARATOR: DiffUtil.ItemCallback<Ticket> = object : DiffUtil.ItemCallback<Ticket>() {

            override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                return oldItem == newItem
            }
        }


    }

}
