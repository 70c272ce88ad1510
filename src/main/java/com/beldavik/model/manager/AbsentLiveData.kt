/*
 * LiveData whose constructor posts one value, null unless given, to the main thread.
 */
package com.beldavik.model.manager

import androidx.lifecycle.LiveData

class AbsentLiveData<T>(item: T? = null): LiveData<T>() {

    init {
        postValue(item)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
        fun <T> create(item: T): LiveData<T> = AbsentLiveData(item)
    }

}
