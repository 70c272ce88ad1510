/*
 * Ticket data is fetched here by pairing each server call from getApi() with the local ticket
 * tables from getAppDatabase(). Paged lists go through NetworkBoundPagination, which receives a
 * page call, a DataSource factory and an insert step. Single items go through
 * NetworkBoundResource, which receives a call, a database query, a save step and a shouldFetch
 * rule. Server actions go through NetworkCacheResource, which receives only a call and a save
 * step. Each method builds a new anonymous helper, so the database and the API are the only state
 * that calls share.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.AutoTicket
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.helper.TicketPredestroyResponse
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.NetworkBoundPagination
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.util.DateUtils
import org.joda.time.LocalDate
import retrofit2.Call

object TicketRepository : BaseRepository() {
    /**
     * Pages hold 10 items. The rows shown come from getAll filtered by the paginationType string
     * that the pagination base passes in, not by suscriptionId.
     */
    fun getHistoryTickets(suscriptionId: String): Listing<Ticket> = object : NetworkBoundPagination<Ticket>(10) {
        override fun createNetworkCall(lastItemId: String?, pageSize: Int?): Call<List<Ticket>> = getApi().getHistoryTickets(suscriptionId, lastItemId, pageSize)
        override fun loadFromDb(paginationType: String): DataSource.Factory<Int, Ticket> = getAppDatabase().ticketDao().getAll(paginationType)
        override fun saveNetworkResult(collection: List<Ticket>) = getAppDatabase().ticketDao().insert(collection)
    }.listing

    /**
     * This differs from getHistoryTickets only in the endpoint called. Both write through the same
     * ticketDao insert, so pending and history rows share one table.
     */
    fun getPendingTickets(suscriptionId: String): Listing<Ticket> = object : NetworkBoundPagination<Ticket>(10) {
        override fun createNetworkCall(lastItemId: String?, pageSize: Int?): Call<List<Ticket>> = getApi().getPendingTickets(suscriptionId, lastItemId, pageSize)
        override fun loadFromDb(paginationType: String): DataSource.Factory<Int, Ticket> = getAppDatabase().ticketDao().getAll(paginationType)
        override fun saveNetworkResult(collection: List<Ticket>) = getAppDatabase().ticketDao().insert(collection)
    }.listing

    /**
     * Auto tickets use their own DAO, so their pages never mix with regular ticket rows.
     */
    fun getAutoTickets(suscriptionId: String): Listing<AutoTicket> = object : NetworkBoundPagination<AutoTicket>(10) {
        override fun createNetworkCall(lastItemId: String?, pageSize: Int?): Call<List<AutoTicket>> = getApi().getAutoTickets(suscriptionId, lastItemId, pageSize)
        override fun loadFromDb(paginationType: String): DataSource.Factory<Int, AutoTicket> = getAppDatabase().autoTicketDao().get(paginationType)
        override fun saveNetworkResult(collection: List<AutoTicket>) = getAppDatabase().autoTicketDao().insert(collection)
    }.listing

    /**
     * The resource is built by get(ticketId) before instance is called, and the helper receives
     * the id and that resource together.
     */
    fun get(ticketId: String, repositoryHelper: RepositoryHelper<Ticket>): LiveData<Resource<Ticket>> = repositoryHelper.instance(ticketId, get(ticketId))

    fun get(ticketId: String): LiveData<Resource<Ticket>> = object : NetworkBoundResource<Ticket>() {
        override fun createCall(): Call<Ticket> = getApi().getTicket(ticketId)
        override fun loadFromDb(): LiveData<Ticket?> = getAppDatabase().ticketDao().get(ticketId)
        override fun saveCallResult(item: Ticket) = getAppDatabase().ticketDao().insert(item)
        // The server is asked only when the base reports the cache invalid. A null or present
        // cached ticket makes no difference.
        override fun shouldFetch(data: Ticket?, isCacheInvalid: Boolean): Boolean = isCacheInvalid
    }.asLiveData()

    fun cancelTicket(ticketId: String): LiveData<Resource<Ticket>> = object : NetworkBoundResource<Ticket>() {
        override fun createCall(): Call<Ticket> = getApi().removeTicket(ticketId)
        override fun loadFromDb(): LiveData<Ticket?> = getAppDatabase().ticketDao().get(ticketId)
        override fun saveCallResult(item: Ticket) = getAppDatabase().ticketDao().insert(item)
        // Cancelling always calls the server. The ticket it returns overwrites the cached row
        // through insert.
        override fun shouldFetch(data: Ticket?, isCacheInvalid: Boolean): Boolean = true
    }.asLiveData()


    /**
     * This reads only from the database and never calls the server. The range is bounded by the
     * admission's own id and its linkedAdmissionId, and a null fullLinkedAdmissionsIdsCache
     * becomes an empty id list.
     */
    fun getMainTicketByAdmission(admission: Admission): LiveData<Resource<Ticket>> {
        val ticketDao = getAppDatabase().ticketDao()
        val since = admission.id
        val until = admission.linkedAdmissionId
        val admissionIds = admission.fullLinkedAdmissionsIdsCache ?: ArrayList()
        val phantomId = admission.getPhantomId()

        val dbSource = ticketDao.getCurrentByAdmissions(since, until, admissionIds, phantomId)

        val result = MediatorLiveData<Resource<Ticket>>()
        // Observers see loading until the query first emits. After that, each emission, including
        // a null when no row matches, is wrapped as success, so this LiveData never reports an
        // error.
        result.value = Resource.loading(null)
        result.addSource(dbSource) { data -> result.setValue(Resource.success(data)) }
        return result
    }

    fun getLocalTicketsByActivityId(activityId: String, fromDate: LocalDate, toDate: LocalDate): LiveData<List<Ticket>> {
        val sinceDate = DateUtils.dateTimeFullStandardFormat.print(fromDate.toDateTimeAtStartOfDay())
        // The upper bound is the start of the day after toDate, so fromDate = toDate = D gives D
        // 00:00 to D+1 00:00. Both bounds use the default zone, unlike getActive.
        val untilDate = DateUtils.dateTimeFullStandardFormat.print(toDate.plusDays(1).toDateTimeAtStartOfDay())
        return getAppDatabase().ticketDao().getActivesByDate(activityId, sinceDate, untilDate)
    }
    fun getTicketsByActivityId(activityId: String, fromDate: LocalDate, toDate: LocalDate): LiveData<Resource<List<Ticket>>> = object : NetworkBoundResource<List<Ticket>>() {
        // The server range ends at the start of toDate in ISO form, while the local query from
        // getLocalTicketsByActivityId runs to the start of the following day.
        override fun createCall(): Call<List<Ticket>> = getApi().getTicketsByActivityId(activityId, DateUtils.ISODateTime.print(fromDate.toDateTimeAtStartOfDay()), DateUtils.ISODateTime.print(toDate.toDateTimeAtStartOfDay()))
        override fun loadFromDb(): LiveData<List<Ticket>> = getLocalTicketsByActivityId(activityId, fromDate, toDate)
        override fun saveCallResult(item: List<Ticket>) = getAppDatabase().ticketDao().insert(item)
        // The server is always called, and the received list is inserted into the same table the
        // local query reads.
        override fun shouldFetch(data: List<Ticket>?, isCacheInvalid: Boolean): Boolean = true
    }.asLiveData()

    /**
     * The predestroy response is only handed back. saveCallResult writes nothing, so the response
     * is never stored.
     */
    fun getTicketPredestroy(ticketId: String): LiveData<Resource<TicketPredestroyResponse>> = object : NetworkCacheResource<TicketPredestroyResponse>() {
        override fun createCall(): Call<TicketPredestroyResponse> = getApi().getTicketPredestroy(ticketId)
        override fun saveCallResult(item: TicketPredestroyResponse) {

        }
    }.asLiveData()

    fun isAutoTicketCancelable(autoTicket: AutoTicket): LiveData<Resource<Boolean>> {
        // The !! throws when the auto ticket has no activityId, so callers must ensure it is set.
        // The activity's load state is mapped onto a Boolean resource.
        return Transformations.map(ActivityRepository.get(autoTicket.activityId!!)) { ticketResource ->
            if (ticketResource == null) {
                Resource.loading(null)
            } else if (ticketResource.status == Status.LOADING) {
                Resource.loading(null)

            } else if (ticketResource.status == Status.SUCCESS) {
                // Success carries allowCustomersToManageAutopurchaseSettings, which is null when
                // the activity data is null.
                Resource.success(ticketResource.data?.allowCustomersToManageAutopurchaseSettings)
            } else if (ticketResource.status == Status.ERROR) {
                // An error keeps the activity's resourceError but drops any data.
                Resource.error(null, ticketResource.resourceError)
            } else {
                Resource.loading(null)
            }
        }
    }


    /**
     * Nothing is cached for this call: loadFromDb gives an absent source, saving does nothing, and
     * shouldFetch is always true, so only the server reply reaches observers.
     */
    fun removeAutoTicket(autoTicketId: String): LiveData<Resource<AutoTicket>> = object : NetworkBoundResource<AutoTicket>() {
        override fun saveCallResult(item: AutoTicket) {}
        override fun shouldFetch(data: AutoTicket?, isCacheInvalid: Boolean): Boolean = true
        override fun createCall(): Call<AutoTicket> = getApi().removeAutoPurchases(autoTicketId)
        override fun loadFromDb(): LiveData<AutoTicket> = AbsentLiveData.create()
    }.asLiveData()


    /**
     * The nullable force, enableAutoPurchase and comment values are passed to the API unchanged,
     * and every ticket in the reply is inserted.
     */
    fun createTicket(admissionId: String, force: Boolean?, enableAutoPurchase: Boolean?, comment: String?): LiveData<Resource<List<Ticket>>> = object : NetworkCacheResource<List<Ticket>>() {
        override fun createCall(): Call<List<Ticket>> = getApi().createTicketByAdmission(admissionId, comment, enableAutoPurchase, force)
        override fun saveCallResult(item: List<Ticket>) = getAppDatabase().ticketDao().insert(item)
    }.asLiveData()

    fun confirmTicket(ticketId: String): LiveData<Resource<Ticket>> = object : NetworkCacheResource<Ticket>() {
        override fun createCall(): Call<Ticket> = getApi().setTicketConfirmed(ticketId)
        override fun saveCallResult(item: Ticket) = getAppDatabase().ticketDao().insert(item)
    }.asLiveData()

    /**
     * The second argument to the API is fixed at true. The list the server returns is inserted
     * into the ticket table.
     */
    fun confirmFromQueue(ticketId: String): LiveData<Resource<List<Ticket>>> = object : NetworkCacheResource<List<Ticket>>() {
        override fun createCall(): Call<List<Ticket>> = getApi().setTicketConfirmedFromQueue(ticketId, true)
        override fun saveCallResult(item: List<Ticket>) = getAppDatabase().ticketDao().insert(item)
    }.asLiveData()

    fun getActive(branchBuildingId: String, activityId: String, dateTime: LocalDate): LiveData<Ticket?> {
        // Start of day is taken in the branch building's zone and the instant is printed in that
        // zone, so both bounds are written in that building's zone.
        val zone = DateUtils.getDateTimeZone(branchBuildingId)
        val sinceDate = DateUtils.dateTimeFullStandardFormat.withZone(zone).print(dateTime.toDateTimeAtStartOfDay(zone))
        // As in getLocalTicketsByActivityId, the window ends at the next day's start, so it covers
        // exactly one day of dateTime.
        val untilDate = DateUtils.dateTimeFullStandardFormat.withZone(zone).print(dateTime.plusDays(1).toDateTimeAtStartOfDay(zone))
        // The raw DAO LiveData is returned without a Resource wrapper, so callers get no loading
        // or error state.
        return getAppDatabase().ticketDao().getActiveByDate(activityId, sinceDate, untilDate)
    }

}
