/*
 * Drives a booking-details screen for one admission, starting from an admission id, a ticket id or
 * both. init() feeds admissionId and ticketId. A switchMap loads the admission, and observers copy
 * its branch building, activity and professional ids into their own holders, which switchMap in
 * turn to their repositories. Display strings and visibility flags are derived from those results.
 * The single buttonType merges a session/subscription-driven sign button with an
 * availability-driven admission button. Ticket actions (create, confirm, cancel) push their states
 * into _currentTicket, and create and cancel call init again so the screen reloads with the
 * resulting ids.
 */
package com.beldavik.view.section.admission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.InAppVoucher
import com.beldavik.model.database.model.Professional
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.helper.CalendarEvent
import com.beldavik.model.helper.TicketPredestroyResponse
import com.beldavik.model.helper.TicketUnableResponse
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.ActivityRepository
import com.beldavik.model.repo.AdmissionRepository
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.ProfessionalRepository
import com.beldavik.model.repo.PurchaseRepository
import com.beldavik.model.repo.SessionRepository
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.model.repo.TicketRepository
import com.beldavik.view.helper.BaseViewModel

class AdmissionViewModel : BaseViewModel() {

    /**
     * SIGN_IN, SIGN_UP and HIDDEN come from the session/subscription path or from availability.
     * The two AVAILABLE values unlock comment editing and the auto-repeat switch. CANCELABLE and
     * NOT_CANCELABLE come from the predestroy check on an existing ticket.
     */
    enum class MainButtonType {
        SIGN_IN,
        SIGN_UP,
        AVAILABLE,
        AVAILABLE_AT_QUEUE,
        HIDDEN,
        CANCELABLE,
        NOT_CANCELABLE
    }

    /**
     * A MediatorLiveData so init can fill it from a ticket lookup, through addSource, when only a
     * ticket id is known.
     */
    private val admissionId = MediatorLiveData<String>()
    private val activityId = MediatorLiveData<String>()
    /**
     * Filled from the loaded admission; setupSignButton also reads its first emitted value.
     */
    internal val branchBuildingId = MediatorLiveData<String>()
    /**
     * Set directly by init, or from the admission's main ticket, but only while it is still null.
     */
    internal val ticketId = MediatorLiveData<String>()

    /**
     * Receives each TicketRepository.get result for ticketId, plus the states of create, confirm
     * and cancel actions.
     */
    internal val _currentTicket = MediatorLiveData<Resource<Ticket>>()
    val currentTicket: LiveData<Resource<Ticket>> = _currentTicket

    val title = MediatorLiveData<String>()
    val description = MediatorLiveData<String>()
    val cancelPolicy = MediatorLiveData<String>()
    val showCapacity = MediatorLiveData<Boolean>()
    val showProfessional = MediatorLiveData<Boolean>()
    val showCenterRooms = MediatorLiveData<Boolean>()
    val showAutoRepeat = MediatorLiveData<Boolean>()
    val showComment = MediatorLiveData<Boolean>()
    val canBeConfirmed = MediatorLiveData<Boolean>()
    val isCommentEditable = MediatorLiveData<Boolean>()
    /**
     * Holds the data of the last successful predestroy check made in setupAdmissionButton.
     */
    private val ticketPredestroyResponse = MediatorLiveData<TicketPredestroyResponse>()

    /**
     * A success with null data means there is no sign action, so setupMainButton falls through to
     * the admission button.
     */
    internal val signButtonType = MediatorLiveData<Resource<MainButtonType>>()
    private val admissionButtonType = MediatorLiveData<Resource<MainButtonType>>()
    val buttonType = MediatorLiveData<Resource<MainButtonType>>()
    val comment = MediatorLiveData<String>()
    private val autoRepeat = MediatorLiveData<Boolean>()
    val showForceText = MediatorLiveData<String>()
    val showInAppVoucherList = MediatorLiveData<List<InAppVoucher>>()

    private val professionalId = MediatorLiveData<String>()

    private val _instantMessage = MutableLiveData<String>()
    val instantMessage: LiveData<String> = _instantMessage

    /**
     * Emits 1 after a ticket is created successfully.
     */
    private val _showRateApp = MutableLiveData<Int>()
    val showRateApp: LiveData<Int> = _showRateApp

    private val admission: LiveData<Resource<Admission>>
    private val activity: LiveData<Resource<Activity>>
    internal val branchBuilding: LiveData<Resource<BranchBuilding>>
    val schedule: LiveData<String?>
    val date: LiveData<String?>
    val professional: LiveData<Resource<Professional>>
    val centerRooms: LiveData<List<String>?>
    val capacity: LiveData<String?>
    val location: LiveData<Resource<String>>
    val invoiceName: LiveData<Resource<String>>
    val invoiceVatNumber: LiveData<Resource<String>>

    init {
        // Seeded first so createTicket passes false, not null, unless setAutoRepeat has been
        // called.
        autoRepeat.value = false
        // Each emission of admissionId calls AdmissionRepository.get again, so re-running init
        // with the same id also re-queries the admission.
        admission = Transformations.switchMap(admissionId) { id ->
            AdmissionRepository.get(id)
        }
        // Only a SUCCESS with a changed id is copied, so repeated admission emissions do not
        // restart the branch building switchMap. The activity and professional ids below follow
        // the same rule.
        branchBuildingId.addSource(admission, Observer {
            if (it?.status == Status.SUCCESS && it.data?.branchBuildingId != branchBuildingId.value) {
                branchBuildingId.value = it.data?.branchBuildingId
            }
        })
        activityId.addSource(admission, Observer {
            if (it?.status == Status.SUCCESS && it.data?.activityId != activityId.value) {
                activityId.value = it.data?.activityId
            }
        })
        professionalId.addSource(admission, Observer {
            if (it?.status == Status.SUCCESS && it.data?.professionalId != professionalId.value) {
                professionalId.value = it.data?.professionalId
            }
        })
        // The main ticket is looked up only when no ticket id was given. Once ticketId is
        // non-null, the outer check stops new lookups and the inner check stops later results from
        // overwriting it.
        ticketId.addSource(admission, Observer {
            if (it != null && it.status == Status.SUCCESS && it.data != null && ticketId.value == null) {
                val ticket = TicketRepository.getMainTicketByAdmission(it.data)
                ticketId.addSource(ticket, Observer {
                    if (it != null && it.status == Status.SUCCESS && it.data != null && ticketId.value == null) {
                        ticketId.value = it.data.id
                    }
                })
            }
        })
        activity = Transformations.switchMap(activityId) { id ->
            ActivityRepository.get(id)
        }
        branchBuilding = Transformations.switchMap(branchBuildingId) { id ->
            BranchBuildingRepository.get(id)
        }
        // Each ticket is forwarded until its first non-LOADING state, and then its source is
        // dropped. Later repository emissions for that ticket therefore do not reach
        // _currentTicket.
        _currentTicket.addSource(ticketId) {
            val ticket = TicketRepository.get(it)
            _currentTicket.addSource(ticket) {
                _currentTicket.value = it
                if (it?.status != Status.LOADING) {
                    _currentTicket.removeSource(ticket)
                }
            }
        }
        schedule = Transformations.map(admission) {
            it?.data?.schedule
        }
        date = Transformations.map(admission) {
            it?.data?.date
        }
        professional = Transformations.switchMap(professionalId) { id ->
            ProfessionalRepository.get(id, null)
        }
        centerRooms = Transformations.map(admission) {
            it?.data?.resourceList
        }
        // Text appears only when both the total and the valid-ticket caches are present. With a
        // positive queue count, the at-queue string shows valid, total and queued counts.
        // Otherwise it shows remaining places clamped at zero. For example, total 20 and valid 12
        // gives 8, while total 20 and valid 23 gives 0.
        capacity = Transformations.map(admission) {
            if ((it?.data?.capacityTotalCache ?: null) != null
                && it?.data?.validLinkedTicketsCache != null) {
                if ((it.data?.atQueueTicketsCache ?: 0) > 0) {
                    Timp.context.getString(R.string.booking_details_at_queue,
                        it.data?.validLinkedTicketsCache, it.data?.capacityTotalCache, it.data?.atQueueTicketsCache)
                }
                else {
                    val capacity = Math.max(0,
                        (it.data?.capacityTotalCache ?: 0) - (it.data?.validLinkedTicketsCache ?: 0))
                    Timp.context.resources.getQuantityString(R.plurals.booking_details_capacity_resume, capacity, capacity)
                }
            }
            else {
                null
            }
        }
        // The branch building resource is mapped to a string resource with the same status. A
        // SUCCESS with null data becomes LOADING. invoiceName and invoiceVatNumber below map the
        // same way.
        location = Transformations.map(branchBuilding) {
            if (it.status == Status.SUCCESS && it.data != null) {
                Resource.success(it.data.name)
            }
            else if (it.status == Status.ERROR) {
                Resource.error<String>(null, it.resourceError)
            }
            else {
                Resource.loading<String>(null)
            }
        }
        invoiceName = Transformations.map(branchBuilding) {
            if (it.status == Status.SUCCESS && it.data != null) {
                Resource.success(it.data.invoiceName)
            }
            else if (it.status == Status.ERROR) {
                Resource.error<String>(null, it.resourceError)
            }
            else {
                Resource.loading<String>(null)
            }
        }
        invoiceVatNumber = Transformations.map(branchBuilding) {
            if (it.status == Status.SUCCESS && it.data != null) {
                Resource.success(it.data.invoiceVatNumber)
            }
            else if (it.status == Status.ERROR) {
                Resource.error<String>(null, it.resourceError)
            }
            else {
                Resource.loading<String>(null)
            }
        }

        // Only a non-null, changed name is written, so a null name keeps the previous title.
        // cancelPolicy, showCapacity and showProfessional follow the same pattern.
        title.addSource(activity, Observer {
            if (it != null && it.data != null) {
                val activityTitle = it.data.name
                if (activityTitle != null && title.value != activityTitle) {
                    title.value = activityTitle
                }
            }
        })
        // The description depends on both admission and activity, so each source recomputes it
        // with the latest value of the other.
        description.addSource(admission, Observer {
            if (it != null && it.data != null) {
                setupDescriptionText(it.data, activity.value?.data)
            }
        })
        description.addSource(activity, Observer {
            if (it != null && it.data != null) {
                setupDescriptionText(admission.value?.data, it.data)
            }
        })
        cancelPolicy.addSource(activity, Observer {
            if (it != null && it.data != null) {
                val policyDescription = it.data.cancelPolicy
                if (policyDescription != null && this.cancelPolicy.value != policyDescription) {
                    this.cancelPolicy.value = policyDescription
                }
            }
        })
        showCapacity.addSource(activity, Observer {
            if (it != null && it.data != null) {
                val showTicketsCount = it.data.showTicketsCount
                if (showTicketsCount != null && showCapacity.value != showTicketsCount) {
                    showCapacity.value = showTicketsCount
                }
            }
        })
        showProfessional.addSource(activity, Observer {
            if (it != null && it.data != null) {
                val showProfessionals = it.data.showProfessionals
                if (showProfessionals != null && showProfessional.value != showProfessionals) {
                    showProfessional.value = showProfessionals
                }
            }
        })
        // The centerRooms source ignores null lists, so a null room list only has an effect when
        // the activity emits.
        showCenterRooms.addSource(activity, Observer {
            if (it != null && it.data != null) {
                setupShowCenterRooms(it.data, centerRooms.value)
            }
        })
        showCenterRooms.addSource(centerRooms, Observer {
            if (it != null) {
                setupShowCenterRooms(activity.value?.data, it)
            }
        })
        showComment.addSource(activity, Observer {
            if (it != null && it.data != null) {
                setupShowComment(it.data, comment.value)
            }
        })
        showComment.addSource(comment, Observer {
            if (it != null) {
                setupShowComment(activity.value?.data, it)
            }
        })
        // This depends on the merged buttonType, not on the admission button alone. While a sign
        // button is shown, the switch stays hidden.
        showAutoRepeat.addSource(activity, Observer {
            if (it != null && it.data != null) {
                setupShowAutoRepeat(it.data, buttonType.value?.data)
            }
        })
        showAutoRepeat.addSource(buttonType, Observer {
            if (it != null) {
                setupShowAutoRepeat(activity.value?.data, it.data)
            }
        })

        // Only a successfully loaded admission yields an availability stream, built from its
        // getAvailability with currentTicket. For any other state the switchMap gets null, which
        // leaves admissionAvailability without a source.
        val admissionAvailability = Transformations.switchMap(admission) {
            if (it != null && it.status == Status.SUCCESS && it.data != null) {
                it.data.getAvailability(currentTicket)
            }
            else {
                null
            }
        }
        admissionButtonType.addSource(admissionAvailability, Observer {
            setupAdmissionButton(it)
        })
        // Tracks only the admission button, so this flag can be true while the merged button shows
        // a sign action.
        isCommentEditable.addSource(admissionButtonType, Observer {
            val commentEditable = (it?.data == MainButtonType.AVAILABLE
                    || it?.data == MainButtonType.AVAILABLE_AT_QUEUE)
            if (isCommentEditable.value != commentEditable) {
                isCommentEditable.value = commentEditable
            }
        })
        // Seeds the comment from the ticket's user details. A ticket without details leaves the
        // existing comment as it is.
        comment.addSource(currentTicket, Observer {
            it?.data?.userDetails?.let { comment.value = it }
        })
        canBeConfirmed.addSource(currentTicket, Observer {
            it?.data?.let {
                canBeConfirmed.value = it.canBeConfirmed
            }
        })

        // Runs before buttonType attaches its sources, so signButtonType already holds LOADING and
        // the merged button starts as loading.
        setupSignButton()

        // Either half triggers a recompute, and each half reads the latest value of the other.
        buttonType.addSource(admissionButtonType, Observer {
            setupMainButton(signButtonType.value, it)
        })
        buttonType.addSource(signButtonType, Observer {
            setupMainButton(it, admissionButtonType.value)
        })
    }

    /**
     * For example, when the activity flag is true and the room list is empty, the result is false.
     */
    private fun setupShowCenterRooms(activity: Activity?, centerRooms: List<String>?) {
        val show = activity?.showCenterRooms == true && centerRooms != null && centerRooms.isNotEmpty()
        if (showCenterRooms.value != show) {
            showCenterRooms.value = show
        }
    }

    /**
     * Shown when a comment exists or the activity requires one. An empty string counts as no
     * comment.
     */
    private fun setupShowComment(activity: Activity?, comment: String?) {
        val show = (!comment.isNullOrEmpty()) || activity?.requireMessage == true
        if (showComment.value != show) {
            showComment.value = show
        }
    }

    private fun setupShowAutoRepeat(activity: Activity?, buttonType: MainButtonType?) {
        val show = activity?.allowCustomersToManageAutopurchaseSettings == true
                && (buttonType == MainButtonType.AVAILABLE || buttonType == MainButtonType.AVAILABLE_AT_QUEUE)
        if (showAutoRepeat.value != show) {
            showAutoRepeat.value = show
        }
    }

    /**
     * The admission's user details win when non-empty. An empty string falls back to the activity
     * description.
     */
    private fun setupDescriptionText(admission: Admission?, activity: Activity?) {
        val text = if (!admission?.userDetails.isNullOrEmpty()) admission?.userDetails else activity?.description
        if (description.value != text) {
            description.value = text
        }
    }

    /**
     * A session reported as not loaded (false) yields SIGN_IN. Any other value continues to the
     * center subscription check. A found subscription yields success(null), which defers to the
     * admission button. Having no subscription, or a SERVER_NOT_FOUND error, moves on to the
     * branch building: its allowAppSignup gives SIGN_UP, otherwise HIDDEN. Other subscription
     * errors and loading states leave the value at LOADING.
     */
    private fun setupSignButton() {
        signButtonType.value = Resource.loading(null)
        signButtonType.addSource(SessionRepository.isSessionLoaded()) { isSessionReady ->
            if (isSessionReady == false) {
                signButtonType.value = Resource.success(MainButtonType.SIGN_IN)
                return@addSource
            }
            // The source is removed on its first emission, so only the first center id is ever
            // checked.
            signButtonType.addSource(branchBuildingId) { centerId ->
                signButtonType.removeSource(branchBuildingId)
                val centerSuscription = SuscriptionRepository.getByBranchBuilding(centerId)
                signButtonType.addSource(centerSuscription) {
                    if (it?.status == Status.SUCCESS && it.data != null) {
                        signButtonType.removeSource(centerSuscription)
                        signButtonType.value = Resource.success(null)
                        return@addSource
                    }
                    if ((it?.status == Status.SUCCESS && it.data == null) ||
                        (it?.status == Status.ERROR && it.resourceError?.errorCode == ResourceError.ErrorCode.SERVER_NOT_FOUND)) {
                        val suscriptionResource = it
                        signButtonType.removeSource(centerSuscription)
                        // Waits for the branch building to load. A subscription error hides the
                        // button meanwhile, but a later successful branch building can still
                        // replace that HIDDEN.
                        signButtonType.addSource(branchBuilding) {
                            if (it?.status == Status.SUCCESS && it.data != null) {
                                signButtonType.removeSource(branchBuilding)
                                signButtonType.value = Resource.success(if (it.data.allowAppSignup == true) MainButtonType.SIGN_UP else MainButtonType.HIDDEN)
                                return@addSource
                            }
                            // the subscription result decides whether to hide the button
                            if (suscriptionResource?.status == Status.ERROR) {
                                signButtonType.value = Resource.success(MainButtonType.HIDDEN)
                            }
                        }
                        return@addSource
                    }
                }
            }
        }
    }

    /**
     * A null resource changes nothing, because every check below fails. UNKNOWN keeps the button
     * loading, FULL offers joining the queue, and OUT_OF_DATE hides it.
     */
    private fun setupAdmissionButton(availabilityResource: Resource<Admission.Availability>?) {
        if (availabilityResource?.status == Status.LOADING) {
            admissionButtonType.value = Resource.loading(null)
            return
        }
        if (availabilityResource?.status == Status.ERROR) {
            admissionButtonType.value = Resource.error(null, availabilityResource.resourceError)
            return
        }
        if (availabilityResource?.status == Status.SUCCESS && availabilityResource.data != null) {
            when (availabilityResource.data) {
                Admission.Availability.UNKNOWN -> admissionButtonType.value = Resource.loading(null)
                Admission.Availability.OUT_OF_DATE -> admissionButtonType.value = Resource.success(MainButtonType.HIDDEN)
                Admission.Availability.FULL -> admissionButtonType.value = Resource.success(MainButtonType.AVAILABLE_AT_QUEUE)
                Admission.Availability.AVAILABLE -> admissionButtonType.value = Resource.success(MainButtonType.AVAILABLE)
                // An existing booking or queue place needs a known ticket id to ask whether it can
                // be cancelled. Until that check succeeds, the previous button value stays.
                // Non-SUCCESS check results are ignored and the source stays attached.
                Admission.Availability.AT_QUEUE, Admission.Availability.BOOKED -> {
                    if (ticketId.value != null) {
                        val ticketCancelable = TicketRepository.getTicketPredestroy(ticketId.value!!)
                        admissionButtonType.addSource(ticketCancelable) {
                            if (it?.status == Status.SUCCESS) {
                                admissionButtonType.removeSource(ticketCancelable)
                                admissionButtonType.value = Resource.success(if (it.data?.cancelable == true)
                                                                                 MainButtonType.CANCELABLE else
                                                                                 MainButtonType.NOT_CANCELABLE)
                                ticketPredestroyResponse.value = it.data
                            }
                        }
                    }
                    else {
                        admissionButtonType.value = Resource.success(MainButtonType.HIDDEN)
                    }
                }
            }
            return
        }
        if (availabilityResource?.status == Status.SUCCESS && availabilityResource.data == null) {
            admissionButtonType.value = Resource.success(MainButtonType.HIDDEN)
        }
    }

    /**
     * Sign LOADING gives loading, and a sign value with data wins. A sign success with null data
     * passes through the admission result, which may still be null. Any other sign state leaves
     * buttonType unchanged.
     */
    private fun setupMainButton(signButtonType: Resource<MainButtonType>?,
                                admissionButtonType: Resource<MainButtonType>?) {
        if (signButtonType?.status == Status.LOADING) {
            buttonType.value = Resource.loading(null)
        }
        else if (signButtonType?.status == Status.SUCCESS) {
            if (signButtonType.data != null) {
                buttonType.value = Resource.success(signButtonType.data)
            }
            else {
                buttonType.value = admissionButtonType
            }
        }
    }

    /**
     * Reached from the fragment and again after create or cancel. With only a ticket id, the
     * admission id is resolved from the ticket first, and the action runs after that resolves. If
     * the ticket lookup fails, the action never runs. Otherwise admissionId is assigned, even when
     * null, and the action runs at once.
     */
    fun init(admissionId: String?, ticketId: String?, action: AdmissionFragment.Action = AdmissionFragment.Action.NONE) {
        if (ticketId != this.ticketId.value) {
            this.ticketId.value = ticketId
        }
        if (admissionId == null && ticketId != null) {
            val ticket = TicketRepository.get(ticketId)
            this.admissionId.addSource(ticket) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        this.admissionId.removeSource(ticket)
                        this.admissionId.value = it.data?.admissionId
                        interpretCode(action)
                    }
                    Status.ERROR -> {
                        this.admissionId.removeSource(ticket)
                    }
                    else -> {}
                }
            }
            return
        }
        this.admissionId.value = admissionId
        interpretCode(action)
    }

    /**
     * BOOK_FROM_QUEUE needs ticketId to be set already. The suggest actions only post a message,
     * and NONE does nothing.
     */
    private fun interpretCode(code: AdmissionFragment.Action?) {
        when (code) {
            AdmissionFragment.Action.BOOK_FROM_QUEUE ->
                createTicketFromQueue()
            AdmissionFragment.Action.CONFIRM -> confirmTicket()
            AdmissionFragment.Action.SUGGEST_CANCEL ->
                _instantMessage.value = Timp.context.getString(R.string.booking_suggest_cancel)
            AdmissionFragment.Action.SUGGEST_CANCEL_QUEUE ->
                _instantMessage.value = Timp.context.getString(R.string.booking_suggest_cancel_queue)
            else -> {}
        }
    }

    /**
     * Needs admissionId to be set. The current auto-repeat flag and comment travel with the
     * request.
     */
    fun createTicket(force: Boolean? = false) {
        createTicket(TicketRepository.createTicket(admissionId.value!!, force,
                autoRepeat.value, comment.value))
    }

    private fun createTicketFromQueue() {
        createTicket(TicketRepository.confirmFromQueue(ticketId.value!!))
    }

    /**
     * LOADING is forwarded as an empty loading resource. On SUCCESS the ticket is not written
     * here. Instead init runs with the first returned ticket's ids, so for a list [a, b] only a is
     * used, and the ticket reloads through ticketId. Errors are forwarded with their
     * ResourceError.
     */
    private fun createTicket(action: LiveData<Resource<List<Ticket>>>) {
        _currentTicket.addSource(action) {
            when (it?.status) {
                Status.LOADING -> {
                    _currentTicket.value = Resource.loading()
                }
                Status.SUCCESS -> {
                    _currentTicket.removeSource(action)
                    init(it.data?.get(0)?.admissionId, it.data?.get(0)?.id)
                    _showRateApp.value = 1
                }
                Status.ERROR -> {
                    _currentTicket.removeSource(action)
                    _currentTicket.value = Resource.error(null, it.resourceError)
                }
                else -> {}
            }
        }
    }

    /**
     * Does nothing without a ticket id. Every state is forwarded, and the source is dropped at the
     * first SUCCESS or ERROR.
     */
    fun confirmTicket() {
        if (ticketId.value == null) return
        val action = TicketRepository.confirmTicket(ticketId.value!!)
        _currentTicket.addSource(action) {
            _currentTicket.value = it
            if (it?.status == Status.SUCCESS) {
                _currentTicket.removeSource(action)
                _instantMessage.value = Timp.context.getString(R.string.info_message_ticket_success)
            }
            else if (it?.status == Status.ERROR) {
                _currentTicket.removeSource(action)
            }
        }
    }

    /**
     * Builds a force-confirmation text or a voucher list from the error. Both text branches expect
     * the parsed response to carry the matching nested ticket. The same-period case waits for the
     * current activity's title, and the swap case loads the old ticket's activity.
     */
    fun onTicketError(resourceError: ResourceError) {
        val ticketUnableResponse = TicketUnableResponse.getByResourceError(resourceError)

        when(resourceError.errorCode) {
            ResourceError.ErrorCode.TICKET_OTHER_SAME_PERIOD -> {
                showForceText.addSource(activity, Observer {
                    if (it?.data != null) {
                        showForceText.removeSource(activity)
                        showForceText.value = Timp.context.getString(R.string.booking_message_issue_same_day,
                                                                     it.data.title,
                                                                     ticketUnableResponse!!.otherTicketAtSamePeriod!!.startingAtText)
                    }
                })
            }
            ResourceError.ErrorCode.TICKET_FOR_SWAP -> {
                val oldTicketActivity = ActivityRepository.get(ticketUnableResponse!!.ticketForSwap!!.activityId!!)
                showForceText.addSource(oldTicketActivity, Observer {
                    if (it?.data != null) {
                        showForceText.removeSource(oldTicketActivity)
                        showForceText.value = Timp.context.getString(R.string.booking_message_issue_voucher,
                                                                     it.data.title,
                                                                     ticketUnableResponse.ticketForSwap!!.startingAtText)
                    }
                })
            }
            else -> {
                // Any other error code shows the in-app vouchers offered in the parsed response.
                showInAppVoucherList.value = ticketUnableResponse!!.inAppVouchers
            }
        }
    }

    /**
     * Needs admissionId to be set. The caller observes the returned purchase LiveData.
     */
    fun onInAppVoucherSelected(`object`: InAppVoucher): LiveData<Resource<Purchase>> {
        return PurchaseRepository.purchaseVoucher(`object`.id, admissionId.value!!)
    }

    /**
     * Clears the one-shot text so a re-observing view does not show it again.
     * clearShowInAppVoucherList below does the same for the voucher list.
     */
    fun clearShowForceText() {
        showForceText.value = null
    }

    fun clearShowInAppVoucherList() {
        showInAppVoucherList.value = null
    }

    /**
     * Needs a ticket id. On success, init runs with the returned ticket's ids to reload the
     * screen, and a cancellation message is posted.
     */
    fun cancelCurrentTicket() {
        val action = TicketRepository.cancelTicket(ticketId.value!!)
        _currentTicket.addSource(action) {
            _currentTicket.value = it
            if (it?.status == Status.SUCCESS) {
                _currentTicket.removeSource(action)
                init(it.data?.admissionId, it.data?.id)
                _instantMessage.value = Timp.context.getString(R.string.booking_result_canceled_title)
            }
            else if (it?.status == Status.ERROR) {
                _currentTicket.removeSource(action)
            }
        }
    }

    /**
     * Writing the comment also recomputes showComment through its source.
     */
    fun setComment(comment: String) {
        this.comment.value = comment
    }

    fun setAutoRepeat(autoRepeat: Boolean?) {
        this.autoRepeat.value = autoRepeat
    }

    /**
     * Each read asks the repository for a new LiveData. It needs the admission to have already
     * loaded with data.
     */
    val calendarEvent: LiveData<Resource<CalendarEvent>>
        get() = AdmissionRepository.getCalendarEvent(admission.value!!.data!!)
}
