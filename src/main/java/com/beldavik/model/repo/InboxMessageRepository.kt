/*
 * Links inbox messages in the local table to the remote API through a paged listing plus
 * single-message get, star and mark-read operations. The listing uses NetworkBoundPagination,
 * which reads pages from the database and requests more from the network keyed by the last item's
 * id. The single-message calls use NetworkBoundResource and store the server's copy with insert,
 * so the getLive query shows it.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.NetworkBoundPagination
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource

object InboxMessageRepository : BaseRepository() {

    fun getAll() : Listing<InboxMessage> {
        // This is built with 10 and only its listing is returned. The paginationType given to
        // loadFromDb is passed straight to the DAO query.
        return object : NetworkBoundPagination<InboxMessage>(10) {
            override fun loadFromDb(paginationType: String): DataSource.Factory<Int, InboxMessage> {
                return appDatabase.inboxMessageDao().getAll(paginationType)
            }

            /**
             * lastItemId serves as the cursor for the next page. It and pageSize are both nullable
             * and are passed to the API as given.
             */
            override fun createNetworkCall(
                lastItemId: String?,
                pageSize: Int?
            ) = api.getUserInboxMessages(lastItemId, pageSize)

            override fun saveNetworkResult(collection: List<InboxMessage>) {
                appDatabase.inboxMessageDao().insert(collection)
            }
        }.listing
    }

    operator fun get(id: String) : LiveData<Resource<InboxMessage>> {
        return object : NetworkBoundResource<InboxMessage>() {
            override fun saveCallResult(item: InboxMessage) {
                appDatabase.inboxMessageDao().insert(item)
            }

            override fun loadFromDb() = appDatabase.inboxMessageDao().getLive(id)

            override fun createCall() = api.getInboxMessage(id)

            /**
             * This fetches only when the cache is flagged invalid; otherwise the stored message is
             * served.
             */
            override fun shouldFetch(data: InboxMessage?, isCacheInvalid: Boolean) : Boolean {
                return isCacheInvalid
            }
        }.asLiveData()
    }

    fun setStarred(id: String) : LiveData<Resource<InboxMessage>> {
        return object : NetworkBoundResource<InboxMessage>() {
            override fun saveCallResult(item: InboxMessage) {
                appDatabase.inboxMessageDao().insert(item)
            }

            override fun loadFromDb() = appDatabase.inboxMessageDao().getLive(id)

            override fun createCall() = api.setInboxMessageStarred(id)

            /**
             * This is always true, because starring happens on the server. The message that comes
             * back is inserted, so the LiveData from getLive shows the new state.
             */
            override fun shouldFetch(data: InboxMessage?, isCacheInvalid: Boolean) : Boolean {
                return true
            }
        }.asLiveData()
    }

    fun setRead(id: String) : LiveData<Resource<InboxMessage>> {
        return object : NetworkBoundResource<InboxMessage>() {
            override fun saveCallResult(item: InboxMessage) {
                appDatabase.inboxMessageDao().insert(item)
            }

            override fun loadFromDb() = appDatabase.inboxMessageDao().getLive(id)

            override fun createCall() = api.setInboxMessageRead(id)

            /**
             * Same pattern as setStarred, but it calls setInboxMessageRead and always reaches the
             * network.
             */
            override fun shouldFetch(data: InboxMessage?, isCacheInvalid: Boolean) : Boolean {
                return true
            }
        }.asLiveData()
    }
}
