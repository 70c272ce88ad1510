/*
 * Holds the inputs for the terms screen and exposes the terms text as LiveData that reloads from
 * AppRepository whenever branchBuildingId is set. It uses the branch-specific getTos when an id is
 * given and the general one for null.
 */
package com.beldavik.view.section.sign_tos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.User
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.AppRepository
import com.beldavik.view.helper.BaseViewModel

class SignTosViewModel : BaseViewModel() {
    val branchBuildingId = MutableLiveData<String>()
    private val actionRequired = MutableLiveData<Boolean>()

    val tos: LiveData<Resource<String>> = Transformations.switchMap(branchBuildingId) { if (it != null) AppRepository.getTos(it) else AppRepository.getTos() }

    /**
     * Returns whatever LiveData the repository gives on each call, with no caching here.
     */
    fun onAcceptTos(): LiveData<Resource<User>> = AppRepository.setTosSigned()

    fun init(actionRequired: Boolean, branchBuildingId: String?) {
        this.actionRequired.value = actionRequired
        this.branchBuildingId.value = branchBuildingId
    }

}
