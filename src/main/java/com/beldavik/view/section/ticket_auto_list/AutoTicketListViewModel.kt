/*
 * Turns a subscription id into a repository Listing and exposes its data, status, emptiness and
 * error as four LiveData. Each of the four switches to the matching part of the current Listing,
 * so setting a new id replaces all sources together. The cancel-check and removal calls go
 * straight to the repository and return new LiveData on every call.
 */
package com.beldavik.view.section.ticket_auto_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.beldavik.model.database.model.AutoTicket
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.TicketRepository
import com.beldavik.view.helper.BaseViewModel

class AutoTicketListViewModel: BaseViewModel() {

    private val suscriptionId = MutableLiveData<String>()

    /**
     * map calls getAutoTickets once for each value the id takes; init filters out setting the same
     * id again.
     */
    private val allAutoTickets: LiveData<Listing<AutoTicket>> =
        Transformations.map(suscriptionId) { TicketRepository.getAutoTickets(suscriptionId = it) }
    val autoTickets: LiveData<PagedList<AutoTicket>> = Transformations.switchMap(allAutoTickets) { it.data }
    val status: LiveData<Status> = Transformations.switchMap(allAutoTickets) { it.status }
    val isEmpty: LiveData<Boolean> = Transformations.switchMap(allAutoTickets) { it.isEmpty }
    val resourceError: LiveData<ResourceError> = Transformations.switchMap(allAutoTickets) { it.resourceError }

    fun init(suscriptionId: String) {
        if (suscriptionId != this.suscriptionId.value) {
            this.suscriptionId.value = suscriptionId
        }
    }

    /**
     * Does nothing when no Listing exists yet or when the Listing carries no refresh callback.
     */
    fun reload() { allAutoTickets.value?.refreshCallback?.refresh() }

    fun onAutoTicketClick(autoTicket: AutoTicket): LiveData<Resource<Boolean>> {
        return TicketRepository.isAutoTicketCancelable(autoTicket)
    }

    fun removeAutoTicket(autoTicket: AutoTicket): LiveData<Resource<AutoTicket>> {
        // Only the ticket's id is sent to the repository.
        return TicketRepository.removeAutoTicket(autoTicketId = autoTicket.id)
    }
}
