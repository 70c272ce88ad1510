package com.beldavik.model.manager

import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import com.beldavik.model.database.model.BaseEntity

/**
 *
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * [ResultType] Type for the Entity in the database. Must be an inherit of [BaseEntity]
 */
abstract class NetworkBoundPagination<ResultType: BaseEntity>(pageSize: Int): PaginationBoundaryCallback.OnFetchFromNetwork<ResultType> {

    /**
     * Built on first use, once the subclass is constructed, so createNetworkCall may use the
     * subclass's properties.
     */
    val listing: Listing<ResultType> by lazy {
        // The request url identifies this pagination in the database
        val paginationType = createNetworkCall(null, null).request().url().uri().toASCIIString()
        // One callback object supplies page boundaries, status and errors, so all three describe
        // the same pagination.
        val pagination =
            PaginationBoundaryCallback<ResultType>(pageSize, paginationType, this)
        Listing(
            data = LivePagedListBuilder(
                loadFromDb(paginationType), pageSize
            ).setBoundaryCallback(pagination).build() ,
            status = pagination.createStatus(),
            resourceError = pagination.createError(),
            refreshCallback = object : Listing.OnRefresh {
                override fun refresh() {
                    // Refresh uses the same entry point Paging calls when the database holds no
                    // items.
                    pagination.onZeroItemsLoaded()
                }
            }
        )
    }

    /**
     * Please also set a where clause in the query in order to match the **paginationType** column (filter by what where the fetch data is)
     *
     * @param paginationType The url where the pagination requests are, with their filters
     */
    protected abstract fun loadFromDb(paginationType: String): DataSource.Factory<Int, ResultType>

}
