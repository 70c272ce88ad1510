package com.beldavik.model.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.beldavik.util.addSources

/**
 *
 * **isEmpty** - This variable will be true if the data is zero and is not waiting for response
 * **status** - The status of the data of network call
 * **data** - The data that was reached in this page
 */
class Listing<ResultType: Any>(
    val data: LiveData<PagedList<ResultType>>,
    val status: LiveData<Status>,
    val resourceError: LiveData<ResourceError>,
    val refreshCallback: OnRefresh
) {
    private val _isEmpty = MediatorLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = _isEmpty

    init {

        // True only after a successful load with zero items. A null list or a loading or failed
        // status reports not empty, so an empty view isn't shown early.
        _isEmpty.addSources(status, data) { status, list ->
            _isEmpty.value = status == Status.SUCCESS && (list?.isEmpty() ?: false)
        }

    }

    interface OnRefresh {

        fun refresh()

    }

}
