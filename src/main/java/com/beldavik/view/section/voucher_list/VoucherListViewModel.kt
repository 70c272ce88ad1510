/*
 * Holds the purchases for one subscription id; each id set through init or reload makes switchMap
 * query the repository again, and a null id gives an absent LiveData.
 */
package com.beldavik.view.section.voucher_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Purchase
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.PurchaseRepository
import com.beldavik.view.helper.BaseViewModel

class VoucherListViewModel: BaseViewModel() {
    private val suscriptionId: MutableLiveData<String> = MutableLiveData()

    val purchases: LiveData<Resource<List<Purchase>>> = Transformations.switchMap(suscriptionId) {
        it?.let{
            PurchaseRepository.getAvailableOrInUse(it)
        } ?: AbsentLiveData.create()
    }

    fun init(suscriptionId: String) {
        // An equal id is skipped so that repeated calls do not restart the query.
        if (suscriptionId != this@VoucherListViewModel.suscriptionId.value) {
            this@VoucherListViewModel.suscriptionId.value = suscriptionId
        }
    }

    fun reload() {
        // Setting the same value again still notifies observers, so switchMap fetches again.
        suscriptionId.value = suscriptionId.value
    }

}
