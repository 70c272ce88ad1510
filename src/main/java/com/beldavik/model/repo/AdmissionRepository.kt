/*
 * Builds LiveData streams of admissions and of what can be shown about them, each value wrapped in
 * a Resource with a LOADING, SUCCESS or ERROR status. The plain lookups give an anonymous
 * NetworkBoundResource or NetworkCacheResource three things: the DAO read, the API call and the
 * DAO insert. They then return its asLiveData(). getAdmissionAvailability feeds two derived
 * streams, the admission's status and the ticket's status, into one MediatorLiveData and reduces
 * each pair to a single Availability. getCalendarEvent chains two repository lookups, the activity
 * first and then the branch building, and fills one CalendarEvent from them before emitting
 * success.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.Admission.AdmissionStatus
import com.beldavik.model.database.model.Admission.AdmissionStatus.AVAILABLE
import com.beldavik.model.database.model.Admission.AdmissionStatus.FULL
import com.beldavik.model.database.model.Admission.AdmissionStatus.OUT_OF_DATE
import com.beldavik.model.database.model.Admission.AdmissionStatus.UNKNOWN
import com.beldavik.model.database.model.Admission.Availability
import com.beldavik.model.database.model.Admission.TicketStatus
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.helper.CalendarEvent
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.util.DateUtils
import com.beldavik.util.addSources

import org.joda.time.LocalDate

import retrofit2.Call

object AdmissionRepository : BaseRepository() {
    /**
     * Returns the admission for admissionId through NetworkBoundResource; a successful response is
     * inserted into admissionDao, and loadFromDb reads it back by the same id.
     */
    fun get(admissionId: String): LiveData<Resource<Admission>> {
        return object : NetworkBoundResource<Admission>() {
            override fun saveCallResult(item: Admission) {
                appDatabase.admissionDao().insert(item)
            }

            /**
             * Fetch is asked for whatever the cache holds and whether or not it is flagged
             * invalid, so the cache never vetoes a network request for this admission.
             */
            override fun shouldFetch(data: Admission?, isCacheInvalid: Boolean) = true

            override fun loadFromDb() = appDatabase.admissionDao().get(admissionId)

            override fun createCall(): Call<Admission> = api.getAdmissionById(admissionId)
        }.asLiveData()
    }

    /**
     * Lists the admissions of one activity on one date; the date is sent to the API as a string
     * printed with DateUtils.dateFullStandardFormat, and the returned list is inserted into
     * admissionDao.
     */
    fun getAdmissions(activityId: String, date: LocalDate): LiveData<Resource<List<Admission>>> {
        return object : NetworkCacheResource<List<Admission>>() {
            override fun saveCallResult(item: List<Admission>) {
                appDatabase.admissionDao().insert(item)
            }

            override fun createCall(): Call<List<Admission>> {
                return api.getActivityAdmissions(activityId, DateUtils.dateFullStandardFormat.print(date))
            }
        }.asLiveData()
    }

    /**
     * When ticket is null, the admission's main ticket from TicketRepository is used instead; the
     * resulting stream combines that ticket's status with the admission's status.
     */
    fun getAdmissionAvailability(
        admission: Admission,
        ticket: LiveData<Resource<Ticket>>?
    ): LiveData<Resource<Availability>> {
        val availabilityLiveData = MediatorLiveData<Resource<Availability>>()

        availabilityLiveData.addSources(
            getAdmissionStatus(admission),
            getTicketStatus(
                ticket ?: TicketRepository.getMainTicketByAdmission(admission)
            )
        ) { admissionStatusResource, ticketStatusResource ->
            admissionStatusResource ?: return@addSources
            // Nothing is emitted until the admission status resource carries data, whatever the
            // ticket status is.
            val admissionStatus = admissionStatusResource.data ?: return@addSources

            // Precedence is any loading, then any error, then OUT_OF_DATE, then the ticket's
            // BOOKED or AT_QUEUE, then the admission status itself; for example a FULL admission
            // with a BOOKED ticket yields BOOKED, while an OUT_OF_DATE admission with a BOOKED
            // ticket yields OUT_OF_DATE.
            if (ticketStatusResource?.status == Status.LOADING
                || admissionStatusResource.status == Status.LOADING
            ) {
                availabilityLiveData.value = Resource.loading(null)
            } else if (ticketStatusResource?.status == Status.ERROR
                || admissionStatusResource.status == Status.ERROR
            ) {
                // The error passed on is the ticket status's error when the ticket failed, otherwise
                // the admission status's error.
                val errorResource = if (ticketStatusResource != null && ticketStatusResource.status == Status.ERROR)
                    ticketStatusResource else admissionStatusResource
                availabilityLiveData.value = Resource.error(null, errorResource.resourceError)
            } else if (admissionStatus == OUT_OF_DATE) {
                availabilityLiveData.value = Resource.success(Availability.OUT_OF_DATE)
            } else if (ticketStatusResource?.data == TicketStatus.BOOKED) {
                availabilityLiveData.value = Resource.success(Availability.BOOKED)
            } else if (ticketStatusResource?.data == TicketStatus.AT_QUEUE) {
                availabilityLiveData.value = Resource.success(Availability.AT_QUEUE)
            } else {
                // Reached when the ticket status is AVAILABLE or absent; each AdmissionStatus maps
                // one to one onto an Availability, and the when covers every constant so it needs
                // no else.
                availabilityLiveData.value = when (admissionStatus) {
                    OUT_OF_DATE -> Resource.success(Availability.OUT_OF_DATE)
                    FULL -> Resource.success(Availability.FULL)
                    AVAILABLE -> Resource.success(Availability.AVAILABLE)
                    UNKNOWN -> Resource.success(Availability.UNKNOWN)
                }
            }
        }

        return availabilityLiveData
    }

    /**
     * AVAILABLE, FULL and OUT_OF_DATE are emitted at once as success; UNKNOWN starts get on the
     * admission's getPhantomId() and waits for its result.
     */
    private fun getAdmissionStatus(admission: Admission): LiveData<Resource<AdmissionStatus>> {
        val admissionStatusLiveData = MediatorLiveData<Resource<AdmissionStatus>>()
        when (admission.status) {
            AVAILABLE, FULL, OUT_OF_DATE -> {
                admissionStatusLiveData.value = Resource.success(admission.status)
            }
            UNKNOWN -> {

                val getAdmissionLiveData = get(admission.getPhantomId())

                admissionStatusLiveData.addSource(getAdmissionLiveData)
                { admissionResource: Resource<Admission>? ->
                    admissionResource ?: return@addSource

                    when (admissionResource.status) {
                        Status.LOADING -> {
                            admissionStatusLiveData.value = Resource.loading(null)
                        }
                        Status.SUCCESS -> {
                            // Detaching on the first success or error means later emissions from
                            // get are ignored, so this stream settles on one final value.
                            admissionStatusLiveData.removeSource(getAdmissionLiveData)

                            val loadedAdmission = admissionResource.data
                            // Copies id and the three cache fields onto the caller's own admission
                            // object, then emits admission.status as read after the copy; a null
                            // loaded admission sets all four fields to null.
                            admission.apply {
                                id = loadedAdmission?.id
                                capacityTotalCache = loadedAdmission?.capacityTotalCache
                                atQueueTicketsCache = loadedAdmission?.atQueueTicketsCache
                                validLinkedTicketsCache = loadedAdmission?.validLinkedTicketsCache
                            }

                            admissionStatusLiveData.value = Resource.success(admission.status)
                        }
                        Status.ERROR -> {
                            admissionStatusLiveData.removeSource(getAdmissionLiveData)
                            admissionStatusLiveData.value = Resource.error(null, admissionResource.resourceError)
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        return admissionStatusLiveData
    }

    /**
     * Maps each ticket resource to a TicketStatus resource; a null resource and any status other
     * than SUCCESS or ERROR count as loading.
     */
    private fun getTicketStatus(ticketResource: LiveData<Resource<Ticket>>): LiveData<Resource<TicketStatus>> {
        return Transformations.map(ticketResource) { responseTicketResource: Resource<Ticket>? ->
            responseTicketResource ?: return@map Resource.loading<TicketStatus>(null)

            when (responseTicketResource.status) {
                Status.LOADING -> Resource.loading<TicketStatus>(null)
                Status.ERROR -> Resource.error<TicketStatus>(
                    null,
                    responseTicketResource.resourceError
                )
                Status.SUCCESS -> {
                    // Only BOOKED and AT_QUEUE carry over; CANCELED, any other status and a null
                    // ticket all become AVAILABLE.
                    when (responseTicketResource.data?.status) {
                        Ticket.Status.BOOKED -> TicketStatus.BOOKED
                        Ticket.Status.AT_QUEUE -> TicketStatus.AT_QUEUE
                        Ticket.Status.CANCELED -> TicketStatus.AVAILABLE
                        else -> TicketStatus.AVAILABLE
                    }
                        .let { ticketStatus -> Resource.success<TicketStatus>(ticketStatus) }
                }
                else -> { Resource.loading<TicketStatus>(null) }
            }
        }
    }

    /**
     * Emits loading first, then one success or one error; start and end dates come straight from
     * the admission, title and details from the activity, and place from the branch building.
     */
    fun getCalendarEvent(value: Admission): LiveData<Resource<CalendarEvent>> {
        val calendarEvent = MediatorLiveData<Resource<CalendarEvent>>()
        calendarEvent.value = Resource.loading(null)

        val event = CalendarEvent().apply {
            startDate = value.startingAt
            endDate = value.endingAt
        }

        // The !! throws a NullPointerException here, before any LiveData is returned, when the
        // admission lacks an activityId or branchBuildingId; both lookups are created now, but the
        // branch building is observed only after the activity has data.
        val activityLiveData = ActivityRepository.get(value.activityId!!)
        val branchBuildingLiveData = BranchBuildingRepository.get(value.branchBuildingId!!)

        calendarEvent.addSource(activityLiveData) { activityResource ->
            if (activityResource?.data != null) {
                // Removed as soon as data arrives, so the branch-building source is added only
                // once.
                calendarEvent.removeSource(activityLiveData)

                event.title = activityResource.data!!.title
                event.details = activityResource.data!!.warningText

                // Detached once the branch building has data, so success is emitted only once.
                calendarEvent.addSource(branchBuildingLiveData) addVenueToEvent@{ branchBuildingResource ->
                    if (branchBuildingResource?.data != null) {
                        calendarEvent.removeSource(branchBuildingLiveData)

                        // The address is preferred; the building's name is used when the address
                        // is null.
                        event.place = branchBuildingResource.data!!.address
                            ?: branchBuildingResource.data!!.name

                        calendarEvent.value = Resource.success(event)

                    } else if (branchBuildingResource?.status == Status.ERROR) {
                        calendarEvent.removeSource(branchBuildingLiveData)
                        calendarEvent.value = Resource.error(
                            null,
                            branchBuildingResource.resourceError
                        )
                    }
                }
            } else if (activityResource?.status == Status.ERROR) {
                // An activity error ends the stream without ever observing the branch building.
                calendarEvent.removeSource(activityLiveData)
                calendarEvent.value = Resource.error(
                    null,
                    activityResource.resourceError
                )
            }
        }

        return calendarEvent
    }
}
