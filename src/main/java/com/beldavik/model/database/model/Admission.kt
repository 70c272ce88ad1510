/*
 * Admission is a record read from JSON by Moshi that holds an admission's time window, capacity
 * counters, notes and a map of rooms. It works out its own status from its end time and counters,
 * and it prints its schedule and date in the time zone of its branch building. Availability and
 * the professional both come from repositories, and the professional's LiveData is kept after the
 * first request. The list key comes from id, or from idForPhantom when id is null.
 */
package com.beldavik.model.database.model

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.Json
import com.squareup.moshi.Types
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.manager.Resource
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.model.repo.AdmissionRepository
import com.beldavik.model.repo.ProfessionalRepository
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.util.DateUtils
import com.beldavik.util.JsonUtils

import java.io.IOException
import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class Admission(
    @Json(name = "id")
    @StringId
    var id: String? = null,

    // Fallback identifier used when id is null.
    @Json(name = "id_for_phantom")
    var idForPhantom: String,

    @Json(name = "activity_id")
    @StringId
    var activityId: String? = null,
    @Json(name = "starting_at")
    var startingAt: DateTime? = null,
    @Json(name = "ending_at")
    var endingAt: DateTime? = null,
    @Json(name = "professional_id")
    @StringId
    var professionalId: String? = null,
    @Json(name = "removed")
    var removed: Boolean? = null,
    @Json(name = "linked_admission_id")
    var linkedAdmissionId: String? = null,
    @Json(name = "capacity_total_cache")
    var capacityTotalCache: Int? = null,
    @Json(name = "valid_linked_tickets_cache")
    var validLinkedTicketsCache: Int? = null,
    @Json(name = "at_queue_tickets_cache")
    var atQueueTicketsCache: Int? = null,
    @Json(name = "details")
    var details: String? = null,
    @Json(name = "branch_building_id")
    @StringId
    var branchBuildingId: String? = null,
    @Json(name = "user_details")
    var userDetails: String? = null,
    @Json(name = "full_linked_admissions_ids_cache")
    var fullLinkedAdmissionsIdsCache: List<String>? = null,
    @Json(name = "center_room_schema")
    var centerRooms: Map<String, String>? = null
) : BaseEntity(), Serializable {

    enum class AdmissionStatus {
        OUT_OF_DATE, FULL, AVAILABLE, UNKNOWN
    }

    enum class TicketStatus {
        BOOKED, AT_QUEUE, AVAILABLE
    }

    /**
     * Availability brings the values of TicketStatus and AdmissionStatus together in one enum.
     */
    enum class Availability {
        BOOKED, AT_QUEUE, OUT_OF_DATE, FULL, AVAILABLE, UNKNOWN
    }

    companion object {
        /**
         * Two items count as the same when their ids match, so two admissions that both have a
         * null id also count as one item. Their contents count as equal when updatedAt matches, so
         * a change that leaves updatedAt as it was does not redraw the row.
         */
        var COMPARATOR: DiffUtil.ItemCallback<Admission> =
            object : DiffUtil.ItemCallback<Admission>() {
                override fun areItemsTheSame(
                    oldItem: Admission,
                    newItem: Admission
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Admission,
                    newItem: Admission
                ): Boolean {
                    return oldItem.updatedAt == newItem.updatedAt
                }
            }
    }

    /**
     * The Transient annotation keeps this cached LiveData out of Java serialization.
     */
    @Transient
    private var professional: LiveData<Resource<Professional>>? = null

    /**
     * The LiveData is built on the first call and returned on every later call, even if
     * professionalId changes afterwards. A null professionalId throws a NullPointerException here.
     */
    fun getProfessional(professionalRepositoryHelper: RepositoryHelper<Professional>): LiveData<Resource<Professional>> {
        if (professional == null) {
            professional = ProfessionalRepository.get(professionalId!!, professionalRepositoryHelper)
        }
        return professional!!
    }

    /**
     * The result is worked out entirely by AdmissionRepository from this admission and the
     * optional ticket.
     */
    fun getAvailability(ticket: LiveData<Resource<Ticket>>?): LiveData<Resource<Availability>> =
        AdmissionRepository.getAdmissionAvailability(this, ticket)

    /**
     * The start and end times are printed with the same format and time zone, then joined by the
     * hyphen separator resource.
     */
    val schedule: String get() =
        Timp.context.getString(
            R.string.separator_hyphen_spaces,
            DateUtils.timeStandardFormat.withZone(DateUtils.getDateTimeZone(branchBuildingId)).print(startingAt),
            DateUtils.timeStandardFormat.withZone(DateUtils.getDateTimeZone(branchBuildingId)).print(endingAt)
        )

    val date: String get() =
        DateTimeFormat.fullDate().withZone(DateUtils.getDateTimeZone(branchBuildingId)).print(startingAt)

    /**
     * The phantom id is the list key, so an admission without a server id can still be shown in a
     * list.
     */
    override fun getItemId(): String {
        return getPhantomId()
    }

    fun getPhantomId(): String = if (id != null) {
        id!!
    } else {
        idForPhantom
    }

    /**
     * This gives the room map's keys in the map's own order, or null when there is no map.
     */
    val resourceList: List<String>? get() =
        centerRooms?.keys?.toList()

    /**
     * The room names start after the generic_empty text and are joined with the comma separator.
     */
    fun getResources(): String {
        var toReturn = StringBuilder(Timp.context.getString(R.string.generic_empty))
        try {
            val jsonSettingAdapter =
                JsonUtils.moshi.adapter<Map<String, String>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        String::class.java
                    )
                ).lenient()
            // The map goes through a lenient Moshi adapter before its keys are added, and a null
            // map adds nothing.
            centerRooms?.let { jsonSettingAdapter.fromJsonValue(it) }
                ?.forEach { (key: String, _) ->
                    toReturn.append(key)
                        .append(Timp.context.getString(R.string.separator_comma_space))
                }
            // This removes the separator left after the last key by cutting two characters.
            if (toReturn.toString()
                    .endsWith(Timp.context.getString(R.string.separator_comma_space))
            ) {
                toReturn =
                    StringBuilder(toReturn.toString().substring(0, toReturn.toString().length - 2))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return toReturn.toString()
    }

    /**
     * An end time in the past gives OUT_OF_DATE before the counters are checked. For example,
     * capacity 10 minus 7 valid tickets minus 3 in the queue is 0, which gives FULL. With 2 in the
     * queue the result is 1, which gives AVAILABLE.
     */
    val status: AdmissionStatus get() {
        return if (endingAt != null && endingAt!!.isBeforeNow) {
            AdmissionStatus.OUT_OF_DATE
        } else if (capacityTotalCache != null &&
            validLinkedTicketsCache != null
        ) {
            val capacity = (capacityTotalCache ?: 0) -
                (validLinkedTicketsCache ?: 0) - (atQueueTicketsCache ?: 0)
            if (capacity > 0) {
                AdmissionStatus.AVAILABLE
            } else {
                AdmissionStatus.FULL
            }
        } else {
            // Without those counts the capacity cannot be worked out, so the status is UNKNOWN.
            AdmissionStatus.UNKNOWN
        }
    }

    /**
     * This sets BaseEntity's cache limit for admissions to 10.
     */
    override fun getMaxCacheMins(): Int = 10
}
