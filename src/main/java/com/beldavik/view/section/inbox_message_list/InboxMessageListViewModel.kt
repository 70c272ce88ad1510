/*
 * Exposes a paged inbox list and one selected message to the inbox screen. The list, its status
 * and its emptiness come from one repository listing, which is refreshed on creation and on
 * refreshUser. Selecting an id makes a mediator swap its repository source for that id and mirror
 * each resource it emits. If the loaded message is unread, the mediator follows a mark-as-read
 * request until that request stops loading. The sender stream is switched from the mediator's
 * latest resource.
 */
package com.beldavik.view.section.inbox_message_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.helper.Person
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.InboxMessageRepository
import com.beldavik.view.helper.BaseViewModel

class InboxMessageListViewModel : BaseViewModel() {

    val inboxMessages: LiveData<PagedList<InboxMessage>>
        get() = listing.data

    val status: LiveData<Status>
        get() = listing.status

    val isEmpty: LiveData<Boolean>
        get() = listing.isEmpty

    private val inboxMessageId = MutableLiveData<String?>()
    private val inboxMessageMediator = MediatorLiveData<Resource<InboxMessage?>>()
    val inboxMessage: LiveData<Resource<InboxMessage?>>
        get() = inboxMessageMediator
    val showInboxMessage = Transformations.map(inboxMessageId) { it?.isNotEmpty() == true }
    val sender: LiveData<Resource<Person?>>

    /**
     * A null id is ignored, so this can change the selection but never clear it.
     */
    fun setInboxMessageId(inboxMessageId: String?) {
        if (inboxMessageId != null) {
            this.inboxMessageId.value = inboxMessageId
        }
    }

    /**
     * Must be initialized before the init block, which calls refreshUser on it.
     */
    private val listing = InboxMessageRepository.getAll()

    /**
     * Removes the source for the previously selected id, so switching ids leaves only the newest
     * message feeding the mediator.
     */
    private var detachInboxMessage: (() -> Unit)? = null

    init {
        inboxMessageMediator.addSource(inboxMessageId) { s ->
            s?.let {
                detachInboxMessage?.invoke()
                val data = InboxMessageRepository[it]
                detachInboxMessage = { inboxMessageMediator.removeSource(data) }
                inboxMessageMediator.addSource(data) { resource ->
                    inboxMessageMediator.value = resource

                    resource?.let {
                        // Once an unread message has loaded, switch to the source that marks it as read.
                        if (resource.status == Status.SUCCESS && resource.data != null &&
                                !resource.data.isRead) {
                            inboxMessageMediator.removeSource(data)
                            val setReadSource = InboxMessageRepository.setRead(resource.data.id)
                            inboxMessageMediator.addSource(setReadSource) {
                                if (it.status != Status.LOADING) {
                                    inboxMessageMediator.removeSource(setReadSource)
                                }
                            }
                        } else if (resource.status != Status.LOADING) {
                            // A finished load that needs no read marking (read message, null data
                            // or an error) is detached here, so later repository emissions for
                            // that id no longer reach the mediator.
                            inboxMessageMediator.removeSource(data)
                        }
                    }
                }
            } ?: kotlin.run {
                inboxMessageMediator.value = null
            }
        }

        // Maps the mediator's resource to a sender stream: loading and error pass through with
        // null data, success uses the message's own sender LiveData, and a null resource or
        // missing data gives an absent stream.
        sender = Transformations.switchMap(inboxMessageMediator) {
            when {
                it == null -> AbsentLiveData.create()
                it.status == Status.LOADING -> AbsentLiveData.create(Resource.loading(null))
                it.status == Status.SUCCESS -> it.data?.sender ?: AbsentLiveData.create()
                it.status == Status.ERROR -> AbsentLiveData.create(Resource.error(null, it.resourceError))
                else -> AbsentLiveData.create()
            }
        }

        // Starting the id at null makes the mediator emit null once observed, so sender begins
        // from an absent stream.
        inboxMessageId.value = null

        refreshUser()
    }

    fun onOpenAction(item: InboxMessage) {
        inboxMessageId.value = item.id
    }

    fun onStarAction(item: InboxMessage) = InboxMessageRepository.setStarred(item.id)

    fun refreshUser() {
        listing.refreshCallback.refresh()
    }

}
