/*
 * Creates an AdmissionListViewModel for the stored activity id and admission date, casting it to
 * the requested type whatever modelClass is.
 */
package com.beldavik.view.section.admission_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.joda.time.LocalDate

class AdmissionListViewModelFactory(
    private val activityId: String,
    private val admissionDate: LocalDate
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return AdmissionListViewModel(activityId, admissionDate) as T
    }

}
