/*
 * Loads the admissions and display flags for one activity on one date. The activity id sits in a
 * MediatorLiveData that drives every switchMap, so reassigning it in reload re-runs both the
 * activity and admissions lookups. The mediator also watches the activity's local tickets for that
 * single date. It reloads whenever they change after the first non-null list.
 */
package com.beldavik.view.section.admission_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.repo.ActivityRepository
import com.beldavik.model.repo.AdmissionRepository
import com.beldavik.model.repo.TicketRepository
import com.beldavik.view.helper.BaseViewModel
import org.joda.time.LocalDate

class AdmissionListViewModel(
    selectedActivityId: String,
    selectedAdmissionDate: LocalDate
): BaseViewModel() {

    private val activityId = MediatorLiveData<String>()
    /**
     * Stays false until the first non-null ticket list arrives, so that initial load does not
     * trigger a reload.
     */
    private var ticketsLoaded: Boolean? = false
    private val activityResource = Transformations.switchMap(activityId) { ActivityRepository.get(it) }

    val admissions = Transformations.switchMap(activityId) { AdmissionRepository.getAdmissions(it, selectedAdmissionDate) }
    val showProgress = Transformations.map(activityResource) { it.data?.showTicketsCount ?: false }
    val showProfessional = Transformations.map(activityResource) { it.data?.showProfessionals ?: false }
    private val maxHoursLimit: LiveData<Int?> = Transformations.map(activityResource) { null }

    init {

        activityId.value = selectedActivityId

        // Reload admissions when the local tickets change, skipping the first emission
        activityId.addSource(TicketRepository.getLocalTicketsByActivityId(selectedActivityId, selectedAdmissionDate, selectedAdmissionDate), object: Observer<List<Ticket>?> {
            override fun onChanged(list: List<Ticket>?) {
                if (list != null) {
                    if (ticketsLoaded == true) {
                        reload()
                    } else {
                        ticketsLoaded = true
                    }
                }
            }
        })

    }

    fun reload() {
        // Setting the same value still notifies observers, so switchMap requests fresh sources for
        // the unchanged id.
        activityId.value = activityId.value
    }

}
