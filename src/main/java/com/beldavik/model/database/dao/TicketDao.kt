/*
 * Room access to ticket rows: paged by pagination_key, looked up by id, by activity or by a date
 * window, and matched against admission links to pick the current ticket.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Ticket

@Dao
interface TicketDao : BaseDao<Ticket> {
    @Query("SELECT * FROM ticket where pagination_key=:paginationKey")
    fun getAll(paginationKey: String?): DataSource.Factory<Int, Ticket>

    @Query("SELECT * FROM ticket WHERE id = :ticketId")
    fun get(ticketId: String?): LiveData<Ticket?>

    /**
     * Blocking read of the same row that get observes.
     */
    @Query("SELECT * FROM ticket WHERE id = :ticketId")
    fun getSync(ticketId: String?): Ticket?

    @Query("SELECT * FROM ticket WHERE id = :admissionId or linked_admission_id=:linkedAdmissionId and linked_admission_id in (:fullLinkedAdmissionIds) and code!=:phantomId and admission_id=:admissionId")
    fun getCurrentByAdmissions(
        admissionId: String?,
        linkedAdmissionId: String?,
        fullLinkedAdmissionIds: List<String?>?,
        phantomId: String?
    ): LiveData<Ticket?>

    /**
     * Keeps an activity's tickets whose date falls outside the startDate to endDate span: with
     * bounds 10 and 20, dates 5 and 25 match while 15 does not.
     */
    @Query("SELECT * FROM ticket WHERE activity_id = :activityId and (date < :startDate OR date > :endDate)")
    fun getActivesByDate(activityId: String?, startDate: String?, endDate: String?): LiveData<List<Ticket>>

    /**
     * Same filter as getActivesByDate, reduced to the first matching row or null.
     */
    @Query("SELECT * FROM ticket WHERE activity_id = :activityId and (date < :startDate OR date > :endDate) limit 1")
    fun getActiveByDate(activityId: String?, startDate: String?, endDate: String?): LiveData<Ticket?>

    @Query("SELECT * FROM ticket WHERE activity_id = :activityId")
    fun getByActivity(activityId: String?): LiveData<List<Ticket>>

    @Query("DELETE FROM ticket")
    fun drop()

}
