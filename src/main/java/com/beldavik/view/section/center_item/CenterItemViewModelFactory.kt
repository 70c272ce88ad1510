/*
 * Lets a ViewModelProvider build a CenterItemViewModel with its two ids, which the no-argument
 * NewInstanceFactory cannot pass.
 */
package com.beldavik.view.section.center_item

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CenterItemViewModelFactory(private val centerItemId: String, private val branchBuildingId: String): ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CenterItemViewModel(centerItemId, branchBuildingId) as T
    }
}
