package com.beldavik.view.section.ticket_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TicketListViewModelFactory(private val type: Int?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every request gets a TicketListViewModel for this list type
        // (0 pending, any other value history), cast unchecked to T.
        return TicketListViewModel(type) as T
    }

}
