/*
 * Creates an ActivityListViewModel from the stored resource id and type, casting it to the
 * requested type whatever modelClass is.
 */
package com.beldavik.view.section.activity_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityListViewModelFactory(
    private val resourceId: String,
    private val resourceType: String
): ViewModelProvider.NewInstanceFactory() {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return ActivityListViewModel(resourceId, resourceType) as T
    }

}
