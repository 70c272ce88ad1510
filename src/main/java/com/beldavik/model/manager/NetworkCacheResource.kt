/*
 * Fetches a resource from the network only, without reading a cache first, and exposes the result
 * as LiveData of Resource states, starting at loading. A successful body is passed to
 * saveCallResult on the disk executor and only then posted as success on the main thread, so the
 * data is saved before observers see it. A failure posts an error carrying the response body and
 * error.
 */
package com.beldavik.model.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.beldavik.model.network.helper.RequestHelper
import com.beldavik.model.network.response.ApiCallback
import com.beldavik.model.network.response.ApiResponse
import retrofit2.Call

abstract class NetworkCacheResource<ResultType>(requestHelper: RequestHelper? = null) {

    private val appExecutors = AppExecutors.getInstance()

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)

        val callback = object : ApiCallback<ResultType>() {
            override fun onSuccess(response: ApiResponse<ResultType>) {
                appExecutors.diskIO.execute {
                    if (response.body != null)
                        saveCallResult(response.body)
                    appExecutors.mainThread.execute {
                        result.value = Resource.success(response.body)
                    }
                }
            }

            override fun onFailure(response: ApiResponse<ResultType>) {
                // The error resource is built on the callback's thread, and only the assignment
                // moves to the main thread, where a LiveData value must be set.
                val errorResource = Resource.error<ResultType>(response.body, response.error)
                appExecutors.mainThread.execute {
                    result.value = errorResource
                }
            }
        }

        if (requestHelper != null)
            requestHelper.runIfNotRunning(RequestHelper.Request {
                createCall().enqueue(callback)
            })
        else
            createCall().enqueue(callback)
    }

    protected abstract fun saveCallResult(item: ResultType)

    protected abstract fun createCall(): Call<ResultType>

    fun asLiveData(): LiveData<Resource<ResultType>> = result
}
