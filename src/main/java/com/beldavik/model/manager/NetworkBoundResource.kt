/*
 * Serves a database-first resource as LiveData of Resource states. The first value from loadFromDb
 * decides, through shouldFetch, whether createCall must also run. A successful response is written
 * with saveCallResult on the disk executor. After that, a fresh loadFromDb source sends success
 * values, and a failure posts an error. The call goes through requestHelper.runIfNotRunning when a
 * helper is given.
 */
package com.beldavik.model.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.beldavik.model.database.model.BaseEntity
import com.beldavik.model.network.helper.RequestHelper
import com.beldavik.model.network.response.ApiCallback
import com.beldavik.model.network.response.ApiResponse
import retrofit2.Call

abstract class NetworkBoundResource<ResultType>(internal val requestHelper: RequestHelper? = null) {

    private val appExecutors = AppExecutors.getInstance()

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {

        result.value = Resource.loading(null)
        val first = loadFromDb()
        // Only the first database value drives the decision, and removing the source at once stops
        // later values from starting another fetch.
        result.addSource(first) { data ->
            result.removeSource(first)
            result.value = Resource.loading(data)
            // The cache counts as invalid when data is not a BaseEntity, which includes null, or
            // when its isCacheValid returns false.
            if (shouldFetch(
                    data,
                    data !is BaseEntity || !data.isCacheValid()
                )
            ) {
                val callback = object : ApiCallback<ResultType>() {
                    override fun onSuccess(response: ApiResponse<ResultType>) {
                        appExecutors.diskIO.execute {
                            // A null body skips saving, yet the database is still reloaded and
                            // reported as success.
                            if (response.body != null)
                                saveCallResult(response.body)
                            appExecutors.mainThread.execute {
                                // Vytahneme novy vysledok z db
                                result.addSource(
                                    loadFromDb()
                                ) { newData ->
                                    result.value = Resource.success(newData)
                                }
                            }
                        }
                    }

                    override fun onFailure(response: ApiResponse<ResultType>) {
                        appExecutors.mainThread.execute {
                            result.value =
                                Resource.error(response.body, response.error)
                        }
                    }
                }

                if (requestHelper != null)
                    requestHelper.runIfNotRunning(RequestHelper.Request {
                        createCall().enqueue(callback)
                    })
                else
                    createCall().enqueue(callback)
            } else {
                // With no fetch, the same database source is attached again, now turning each
                // value into success.
                result.addSource(first) { newData ->
                    result.value = Resource.success(newData)
                }
            }
        }
    }

    protected abstract fun saveCallResult(item: ResultType)

    protected abstract fun shouldFetch(
        data: ResultType?,
        isCacheInvalid: Boolean
    ): Boolean

    protected abstract fun loadFromDb(): LiveData<out ResultType?>

    protected abstract fun createCall(): Call<ResultType>

    fun asLiveData(): LiveData<Resource<ResultType>> = result
}
