/*
 * Fills a database-backed paged list from the network when the Paging library finds the list empty
 * or reaches its end. Each request runs through a PagingRequestHelper keyed by request type. The
 * response is stored on the disk executor in one transaction. That transaction writes a
 * PaginationIndex row for each new item of this pagination type and then hands the items to
 * saveNetworkResult. The same helper's reports drive the LiveData from createStatus and
 * createError.
 */
package com.beldavik.model.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.database.model.BaseEntity
import com.beldavik.model.database.model.PaginationIndex
import com.beldavik.model.network.helper.PagingRequestHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaginationBoundaryCallback<ResultType : BaseEntity>(
    private val pageSize: Int,
    internal val paginationType: String,
    internal val callback: OnFetchFromNetwork<ResultType>
) : PagedList.BoundaryCallback<ResultType>() {

    private val appExecutors = AppExecutors.getInstance()
    private val appDatabase = AppDatabase.getInstance()

    private val helper = PagingRequestHelper(appExecutors.networkIO)

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()

        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL,
            object : PagingRequestHelper.Request {
                override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                    val call = callback.createNetworkCall(
                        null,
                        pageSize
                    )
                    // A lastIndex of -1 makes the response handler clear this type's stored
                    // indices and number the first page from 0.
                    call.enqueue(createCallback(helperCallback, -1))
                }
            })
    }

    override fun onItemAtEndLoaded(itemAtEnd: ResultType) {
        super.onItemAtEndLoaded(itemAtEnd)

        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER,
            object : PagingRequestHelper.Request {
                override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                    val call = callback.createNetworkCall(
                        itemAtEnd.getItemId(),
                        pageSize
                    )
                    // Numbering continues from the stored index of the last loaded item. If that
                    // item has no index row, -1 clears the type's indices and restarts numbering.
                    call.enqueue(
                        createCallback(
                            helperCallback,
                            appDatabase.paginationIndexDao().getPaginationIndex(paginationType, itemAtEnd.getItemId())
                                ?: -1
                        )
                    )
                }
            })
    }

    private fun createCallback(pagingRequestHelperCallback: PagingRequestHelper.Request.Callback, lastIndex: Int): Callback<List<ResultType>> {
        return object : Callback<List<ResultType>> {
            override fun onResponse(
                call: Call<List<ResultType>>,
                response: Response<List<ResultType>>
            ) {
                appExecutors.diskIO.execute {
                    try {
                        appDatabase.runInTransaction {

                            var index = lastIndex
                            if (lastIndex < 0)
                                appDatabase.paginationIndexDao().removePaginationIndex(paginationType)

                            val paginationIndex = mutableListOf<PaginationIndex>()
                            val filteredData = mutableListOf<ResultType>()

                            // Items already indexed for this type are dropped, so overlapping
                            // pages are neither numbered nor saved twice. For example, with
                            // lastIndex 9 and three items of which one is known, the two new ones
                            // get 10 and 11. A response with no body throws here and ends in the
                            // catch.
                            for (newEntity in response.body()!!) {
                                if (appDatabase.paginationIndexDao()
                                        .getPaginationIndex(paginationType, newEntity.getItemId()) == null
                                ) {
                                    index++
                                    paginationIndex.add(
                                        PaginationIndex(
                                            paginationType,
                                            index,
                                            newEntity.getItemId()
                                        )
                                    )
                                    filteredData.add(newEntity)
                                }
                            }


                            // Index rows and data are written in the same transaction, so an
                            // exception in saveNetworkResult also rolls back the new indices.
                            appDatabase.paginationIndexDao().insert(paginationIndex)
                            callback.saveNetworkResult(filteredData)
                        }
                        // Success is recorded only after the transaction completes, and any
                        // exception from it is recorded as a failure of the same request.
                        pagingRequestHelperCallback.recordSuccess()
                    } catch (exception: Exception) {
                        pagingRequestHelperCallback.recordFailure(exception)
                    }
                }
            }

            override fun onFailure(call: Call<List<ResultType>>, throwable: Throwable) {
                pagingRequestHelperCallback.recordFailure(throwable)
            }
        }
    }

    internal fun createStatus(): LiveData<Status> {
        val liveData = MutableLiveData<Status>()
        helper.addListener { report ->
            when {
                // Running requests take precedence over errors, so the status stays LOADING while
                // anything is in flight. postValue lets the listener run on any thread.
                report.hasRunning() -> liveData.postValue(Status.LOADING)
                report.hasError() -> liveData.postValue(Status.ERROR)
                else -> liveData.postValue(Status.SUCCESS)
            }
        }
        return liveData
    }

    fun createError(): LiveData<ResourceError> {
        val errorLiveData = MutableLiveData<ResourceError>()
        helper.addListener { report ->
            if (report.hasError()) {
                // When both request types have errors, both are posted, and the later one can
                // replace the earlier before observers see it.
                for (type in PagingRequestHelper.RequestType.values()) {
                    if (report.getErrorFor(type) != null)
                        errorLiveData.postValue(ResourceError.fromThrowable(report.getErrorFor(type)))
                }
            } else
                errorLiveData.postValue(null)
        }
        return errorLiveData
    }

    interface OnFetchFromNetwork<ResultType> {
        /**
         * lastItemId is null for the first page and the id of the last loaded item afterwards.
         */
        fun createNetworkCall(
            lastItemId: String?,
            pageSize: Int?
        ): Call<List<ResultType>>

        /**
         * Receives only items that had no index row for this pagination type, and runs inside the
         * index transaction on the disk executor.
         */
        fun saveNetworkResult(collection: List<ResultType>)
    }
}
