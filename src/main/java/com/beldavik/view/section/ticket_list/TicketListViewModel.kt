package com.beldavik.view.section.ticket_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.beldavik.model.database.model.Ticket
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.TicketRepository
import com.beldavik.view.helper.BaseViewModel

/**
 * Until init() receives an id, no listing is built, so every exposed LiveData stays silent.
 */
class TicketListViewModel(type: Int?) : BaseViewModel() {

    private val suscriptionId = MutableLiveData<String>()
    private val ticketList: LiveData<Listing<Ticket>>
    val tickets: LiveData<PagedList<Ticket>>
    val status: LiveData<Status>
    private val isEmpty: LiveData<Boolean>

    fun isEmpty(): LiveData<Boolean> {
        return isEmpty
    }

    fun reload() {
        // Does nothing before init() has supplied an id, because no listing exists yet.
        ticketList.value?.refreshCallback?.refresh()
    }

    /**
     * Inits the ticket view model with a new [suscriptionId]. Only does so if it differs from the current one.
     * @param suscriptionId The ID of the suscription to query
     */
    fun init(suscriptionId: String) {
        // Skipping an equal id keeps the repository from starting a new query, for example when
        // the view is recreated.
        if (suscriptionId != this.suscriptionId.value) this.suscriptionId.value = suscriptionId
    }

    init {
        // type 0 lists pending tickets, anything else lists the history
        ticketList = when (type) {
            0 -> {
                //initialize the listing map
                Transformations.map(suscriptionId) {
                    TicketRepository.getPendingTickets(
                        it
                    )
                }
            }
            else -> Transformations.map(suscriptionId) { TicketRepository.getHistoryTickets(it) }
        }
        // switchMap detaches from the previous listing's sources whenever a new subscription id
        // yields a new listing.
        tickets = Transformations.switchMap(ticketList) { it.data }
        status = Transformations.switchMap(ticketList) { it.status }
        isEmpty = Transformations.switchMap(ticketList) { it.isEmpty }
    }

}
