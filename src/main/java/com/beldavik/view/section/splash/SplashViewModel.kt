/*
 * Loads the app setup and derives whether the launch flow can continue. setUp is a switchMap over
 * refreshHelper, so each value set on refreshHelper starts a new AppRepository.setupApp() load.
 * showNext maps every setup result to true or false only on SUCCESS, taken from the session state,
 * and to null for any other status.
 */
package com.beldavik.view.section.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.AppConfig
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.AppRepository
import com.beldavik.model.repo.SessionRepository
import com.beldavik.view.helper.BaseViewModel

class SplashViewModel: BaseViewModel() {

    private val refreshHelper = MutableLiveData<Int>()
    val setUp: LiveData<Resource<AppConfig>>
    val showNext: LiveData<Boolean?>

    init {
        // The value is set before the switchMap is built, so the first active observer triggers
        // the setup load right away.
        refreshHelper.value = 1

        setUp = Transformations.switchMap(refreshHelper) { AppRepository.setupApp() }
        showNext = Transformations.map(setUp) {
            when (it?.status) {
                // Success answers synchronously whether a session exists. LOADING, ERROR and null
                // results map to null, which the fragment ignores.
                Status.SUCCESS -> SessionRepository.isSessionLoadedSync()
                else -> null
            }
        }
    }

    /**
     * Called by SplashFragment after the terms of service are signed.
     */
    fun refresh() {
        // Re-posting the value re-triggers the switchMap, which reloads the app setup
        refreshHelper.value = refreshHelper.value ?: 2
    }

}
