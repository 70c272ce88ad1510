/*
 * Switch-maps the subscription id held in LiveData to the repository's agreement list, so setting
 * the id starts a new repository load for observers.
 */
package com.beldavik.view.section.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Agreement
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.AgreementRepository
import com.beldavik.view.helper.BaseViewModel

class AgreementListViewModel : BaseViewModel() {

    private val suscriptionId: MutableLiveData<String> = MutableLiveData()

    val agreements: LiveData<Resource<List<Agreement>>> =
        Transformations.switchMap(suscriptionId) { input -> AgreementRepository.getBySuscriptionId(input) }

    fun init(suscriptionId: String) {
        // A repeated id is ignored, so calling init again keeps the current load.
        if (this.suscriptionId.value != suscriptionId) {
            this.suscriptionId.value = suscriptionId
        }
    }

    fun reload() {
        // Re-sets the same id so that switchMap asks the repository again.
        suscriptionId.value = suscriptionId.value
    }

}
