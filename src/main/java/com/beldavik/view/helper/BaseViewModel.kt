/*
 * Base view model that exposes a loading flag as read-only LiveData and an error MediatorLiveData
 * that subclasses can feed from other sources.
 */
package com.beldavik.view.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.beldavik.model.manager.ResourceError
import com.beldavik.util.LoadingHelper

abstract class BaseViewModel : ViewModel() {

    private val loadingHelper = LoadingHelper()

    fun isLoading() = loadingHelper as LiveData<Boolean>

    protected val error = MediatorLiveData<ResourceError>()
}
