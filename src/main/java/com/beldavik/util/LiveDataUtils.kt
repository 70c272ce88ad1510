/*
 * Adds LiveData helpers that combine two sources into one callback and observe with a plain
 * lambda.
 */
package com.beldavik.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <R, S, T> MediatorLiveData<R>.addSources(
    source1: LiveData<S>,
    source2: LiveData<T>,
    observer: (S?, T?) -> Unit
) {
    // Each source's update is paired with the other source's current value, which is null until
    // that source has one.
    addSource(source1) { hometownVal ->
        observer(hometownVal, source2.value)
    }
    addSource(source2) { hometownVal ->
        observer(source1.value, hometownVal)
    }
}

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer(value)
        }
    })
}
