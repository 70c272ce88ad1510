/*
 * Turns the selected payment method into a repository listing of purchases for one subscription.
 * Each filter change yields a new listing, and purchases, status and isEmpty switch to that
 * listing's own LiveData. Starting the filter at ALL means a first listing is requested as soon as
 * anything observes these.
 */
package com.beldavik.view.section.payment_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.beldavik.model.database.model.Purchase
import com.beldavik.model.helper.PaymentMethod
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.PaymentRepository
import com.beldavik.view.helper.BaseViewModel

class PaymentListViewModel(val suscriptionId: String) : BaseViewModel() {

    val selectedFilter = MutableLiveData<PaymentMethod>(PaymentMethod.ALL)

    // A new listing is requested every time the selected filter changes
    private val getPurchases: LiveData<Listing<Purchase>> = Transformations.map(selectedFilter) { paymentMethod ->
        PaymentRepository.getSuscriptionPurchases(suscriptionId, paymentMethod.key)
    }

    /**
     * switchMap drops the previous listing's data and follows the new one's each time getPurchases
     * emits.
     */
    val purchases: LiveData<PagedList<Purchase>> = Transformations.switchMap(getPurchases) { it.data }

    val status: LiveData<Status> = Transformations.switchMap(getPurchases) { it.status }

    val isEmpty: LiveData<Boolean> = Transformations.switchMap(getPurchases) { it.isEmpty }

    /**
     * Only the current listing is refreshed; nothing happens if no listing exists yet or it has no
     * refresh callback.
     */
    fun refresh() {
        getPurchases.value?.refreshCallback?.refresh()
    }
}
