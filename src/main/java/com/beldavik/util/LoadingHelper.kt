/*
 * Tracks whether any load is running by counting pending loads. Each setLoading(true) adds one,
 * each setLoading(false) removes one, and the value is true while the count is above zero.
 */
package com.beldavik.util

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class LoadingHelper : MediatorLiveData<Boolean>() {

    private val loadingCount = MutableLiveData<Int>(0)

    override fun onActive() {
        super.onActive()
        addSource(loadingCount) { t -> value = t!! > 0 }
    }

    override fun onInactive() {
        super.onInactive()
        removeSource(loadingCount)
    }

    @Synchronized
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Two starts and one finish, for example, leave a count of 1, so the value stays true.
            loadingCount.value = loadingCount.value?.plus(1)
        } else if (!isLoading) {
            loadingCount.value = loadingCount.value?.minus(1)
        }
    }
}
