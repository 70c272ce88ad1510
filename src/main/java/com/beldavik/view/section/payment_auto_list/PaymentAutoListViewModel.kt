/*
 * Turns a subscription id into a repository listing of automatic purchases and exposes that
 * listing's data and status, following whichever listing is current. init only stores an id that
 * differs from the stored one, so repeated calls do not fetch again.
 */
package com.beldavik.view.section.payment_auto_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.manager.Listing
import com.beldavik.model.repo.PaymentRepository
import com.beldavik.view.helper.BaseViewModel

class PaymentAutoListViewModel : BaseViewModel(){
    private val suscriptionId = MutableLiveData<String>()
    private val allSuscriptionAutoPurchases = Transformations.map(
        suscriptionId
    ) { PaymentRepository.getAutoPurchases(it) }

    val suscriptionAutoPurchases =
        Transformations.switchMap(allSuscriptionAutoPurchases) { it.data }

    val status =
        Transformations.switchMap(allSuscriptionAutoPurchases) { it.status }

    fun init(suscriptionId: String) {
        if (suscriptionId != this.suscriptionId.value) {
            this.suscriptionId.value = suscriptionId
        }
    }

    fun refresh() {
        // Stays null until init has set an id and the mapped listing is observed, in which case
        // refresh does nothing.
        val result: Listing<Purchase>? = allSuscriptionAutoPurchases.value
        result?.refreshCallback?.refresh()
    }
}
