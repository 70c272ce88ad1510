package com.beldavik.view.section.payment_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentListViewModelFactory(private val suscriptionId: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every request gets a PaymentListViewModel for this subscription,
        // cast unchecked to T.
        return PaymentListViewModel(suscriptionId) as T
    }

}
