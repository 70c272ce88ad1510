/*
 * Shows one admission's details in a fully expanded bottom sheet and lets the user book it, join
 * its queue, cancel, confirm, comment, share it or sign in or up. onActivityCreated gets
 * AdmissionViewModel, connects each of its LiveData streams to a matching ViewHolder setter, and
 * only then calls viewModel.init with the navigation arguments. User actions flow back from
 * ViewHolder listeners into view model calls, and their results return through the observed
 * streams, for example buttonType, showForceText and showInAppVoucherList. Colours come from the
 * section scheme and are reapplied in ViewHolder.onChanged and in the options menu observer.
 */
package com.beldavik.view.section.admission

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.beldavik.R
import com.beldavik.config.GlideApp
import com.beldavik.model.database.model.InAppVoucher
import com.beldavik.model.database.model.Professional
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.helper.CalendarEvent
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.SecurityUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.util.observe
import com.beldavik.view.dialogs.Dialogs
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.helper.addEditText
import com.beldavik.view.helper.glide.ChipTarget
import com.beldavik.view.lists.adapters.InAppVoucherListAdapter
import com.beldavik.view.section.LiveBottomSheetDialogFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.suscription.CreateSuscriptionActivity

import org.joda.time.format.DateTimeFormat

class AdmissionFragment : LiveBottomSheetDialogFragment<AdmissionFragment.ViewHolder>() {

    /**
     * Assigned in onActivityCreated. Every ViewHolder click listener and every observer reads it,
     * so any access before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AdmissionViewModel

    /**
     * Kept so that a later onCreateOptionsMenu can remove the observers it added before
     * subscribing again, leaving one tinting observer per menu.
     */
    private var menuScheme: SectionScheme? = null

    /**
     * Action values the sheet can be opened with. No branch in this class reads them directly.
     */
    enum class Action {
        NONE,
        BOOK,
        CONFIRM,
        BOOK_FROM_QUEUE,
        SUGGEST_CANCEL,
        SUGGEST_CANCEL_QUEUE
    }

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.Admission

    /**
     * Opens the sheet fully expanded. With skipCollapsed set and a peek height of 0, dragging down
     * hides the sheet instead of stopping at a collapsed strip. dialog!! relies on onStart running
     * after the dialog has been created.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet as View)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
    }

    /**
     * CUSTOM builds a scheme tied to args.branchBuildingId. APP, and any other type, fall back to
     * the app-wide scheme.
     */
    override fun getSectionScheme(): SectionScheme {
        return when (args.sectionSchemeType) {
            SectionScheme.TYPE.CUSTOM -> SectionScheme.custom(context!!, null, args.branchBuildingId)
            SectionScheme.TYPE.APP -> SectionScheme.app(context!!, null)
            else -> SectionScheme.app(context!!, null)
        }
    }

    /**
     * Parsed again from the arguments bundle on each access. arguments!! means the fragment must
     * always be created with a bundle.
     */
    val args: AdmissionFragmentArgs
        get() = AdmissionFragmentArgs.fromBundle(arguments!!)

    /**
     * Holds every view of fragment_admission. The fragment's observers call its setters, which
     * turn view model values into text, chips and visibility. It is an inner class so that
     * listeners can reach viewModel, context, getString, dismiss and the fragment's private
     * navigation methods.
     */
    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        private lateinit var mainButton: ExtendedFloatingActionButton
        // Row icons that are tinted together with the scheme's primary colour in onChanged.
        private lateinit var iconsImageView: Array<ImageView>
        private lateinit var locationContainer: View
        private lateinit var capacityContainer: View
        private lateinit var professionalContainer: View
        private lateinit var resourcesContainer: View
        private lateinit var descriptionContainer: View
        private lateinit var cancelPolicyContainer: View
        private lateinit var autoRepatContainer: View
        private lateinit var commentContainer: View
        private lateinit var statusContainer: View
        private lateinit var confirmCardView: MaterialCardView
        private lateinit var confirmButton: MaterialButton
        private lateinit var dateTextView: TextView
        private lateinit var timeTextView: TextView
        private lateinit var locationTextView: TextView
        private lateinit var capacityTextView: TextView
        private lateinit var professionalChipGroup: ChipGroup
        private lateinit var resourcesChipGroup: ChipGroup
        private lateinit var descriptionTextView: TextView
        private lateinit var cancelPolicyTextView: TextView
        private lateinit var autoRepatSwitch: SwitchMaterial
        lateinit var commentTextView: TextView
        private lateinit var statusChip: Chip
        private lateinit var alertChip: Chip
        // Share item passed in from onPrepareOptionsMenu. onChanged retints it whenever the scheme
        // emits.
        private var menuItem: MenuItem? = null
        // Holds the voucher selector so that showInAppVoucherDialog can close it before opening
        // the credential prompt.
        internal var dialog: AlertDialog? = null

        // Binds the views once per inflated layout. The main button starts hidden and stays hidden
        // until setMainButton receives a non-loading value.
        init {

            mainButton = view.findViewById(R.id.materialButtonAdmissionDetailsBook)
            iconsImageView = arrayOf<ImageView>(
                view.findViewById(R.id.imageViewAdmissionDetailsTime),
                view.findViewById(R.id.imageViewAdmissionDetailsDate),
                view.findViewById(R.id.imageViewAdmissionDetailsLocation),
                view.findViewById(R.id.imageViewAdmissionDetailsCapacity),
                view.findViewById(R.id.imageViewAdmissionDetailsProfessional),
                view.findViewById(R.id.imageViewAdmissionDetailsResources),
                view.findViewById(R.id.imageViewAdmissionDetailsComment)
            )
            locationContainer = view.findViewById(R.id.tableRowAdmissionDetailsLocation)
            capacityContainer = view.findViewById(R.id.tableRowAdmissionDetailsCapacity)
            professionalContainer = view.findViewById(R.id.tableRowAdmissionDetailsProfessional)
            resourcesContainer = view.findViewById(R.id.tableRowAdmissionDetailsResources)
            descriptionContainer = view.findViewById(R.id.viewAdmissionDetailsDescription)
            cancelPolicyContainer = view.findViewById(R.id.viewAdmissionDetailsCancelPolicy)
            autoRepatContainer = view.findViewById(R.id.viewAdmissionDetailsAutoRepeat)
            commentContainer = view.findViewById(R.id.tableRowAdmissionDetailsComment)
            statusContainer = view.findViewById(R.id.viewAdmissionDetailsStatusContainer)
            confirmCardView = view.findViewById(R.id.materialCardAdmissionConfirm)
            confirmButton = view.findViewById(R.id.buttonAdmissionConfirm)
            dateTextView = view.findViewById(R.id.textViewAdmissionDetailsDate)
            timeTextView = view.findViewById(R.id.textViewAdmissionDetailsTime)
            locationTextView = view.findViewById(R.id.textViewAdmissionDetailsLocation)
            capacityTextView = view.findViewById(R.id.textViewAdmissionDetailsCapacity)
            professionalChipGroup = view.findViewById(R.id.chipGroupAdmissionDetailsProfessional)
            resourcesChipGroup = view.findViewById(R.id.chipGroupAdmissionDetailsResources)
            descriptionTextView = view.findViewById(R.id.textViewAdmissionDetailsDescription)
            cancelPolicyTextView = view.findViewById(R.id.textViewAdmissionDetailsCancelPolicy)
            autoRepatSwitch = view.findViewById(R.id.switchAdmissionDetailsAutoRepeat)
            commentTextView = view.findViewById(R.id.textViewAdmissionDetailsComment)
            statusChip = view.findViewById(R.id.chipAdmissionDetailsStatus)
            alertChip = view.findViewById(R.id.chipAdmissionDetailsAlert)

            // The toolbar's navigation (close) icon dismisses the whole sheet, which matches the
            // CLOSE action type returned below.
            toolbar?.setNavigationOnClickListener {
                dismiss()
            }

            mainButton.hide()

            // setOnClickListener also makes the row clickable. setCommentEditable later overwrites
            // that flag, so whether the editor opens depends on isCommentEditable.
            commentContainer.setOnClickListener {
                showCommentDialog(commentTextView.text.toString())
            }
            // Visibility of the confirm card, and so of this button, is controlled by
            // setConfirmContainer.
            view.findViewById<MaterialButton>(R.id.buttonAdmissionConfirm).setOnClickListener {
                viewModel.confirmTicket()
            }
        }

        // Left empty because the real title arrives through viewModel.title and
        // viewHolder.setTitle.
        override fun getToolbarTitle(): String {
            return ""
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.CLOSE
        }

        // Runs on every scheme emission. It recolours the app bar, toolbar, row icons, switch,
        // confirm button and confirm card, so a later scheme change updates the whole sheet.
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(
                viewHolder.appBarLayout,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.WHITE_PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.toolbar,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.WHITE_PRIMARY
            )
            viewHolder.iconsImageView.forEach {
                it.setColorFilter(sectionColorScheme.colorScheme.primary)
            }
            ThemeUtils.apply(
                viewHolder.autoRepatSwitch,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.confirmButton,
                ThemeUtils.MaterialButtonType.TEXT,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.WHITE_PRIMARY
            )
            viewHolder.confirmCardView.setCardBackgroundColor(sectionColorScheme.colorScheme.primary)
            // The icon is tinted and then set again on the item so the menu picks up the new tint.
            menuItem?.let { item ->
                val icon = item.icon
                icon.setTint(sectionColorScheme.colorScheme.secondary)
                item.setIcon(icon)
            }
            // The listener is attached here, so it is replaced on each scheme emission and does
            // not exist before the first one. Each toggle forwards the checked state to the view
            // model.
            autoRepatSwitch.setOnCheckedChangeListener { _, checked ->
                viewModel.setAutoRepeat(checked)
            }
        }

        // Null or empty clears the time text. Unlike location, the row stays visible.
        internal fun setSchedule(schedule: String?) {
            if (schedule != null && schedule.isNotEmpty()) {
                timeTextView.text = schedule
            } else {
                timeTextView.text = ""
            }
        }

        // Same rule as setSchedule, applied to the date label.
        internal fun setDate(schedule: String?) {
            if (schedule != null && schedule.isNotEmpty()) {
                dateTextView.text = schedule
            } else {
                dateTextView.text = ""
            }
        }

        // Null or empty clears the text and hides the whole row. The observer passes "" when the
        // resource has no data, which hides the row.
        internal fun setLocation(location: String?) {
            if (location != null && location.isNotEmpty()) {
                locationTextView.text = location
                locationContainer.visibility = View.VISIBLE
            } else {
                locationTextView.text = ""
                locationContainer.visibility = View.GONE
            }
        }

        // On null or empty, only the container is hidden. The previous text stays in the hidden
        // view.
        internal fun setDescription(description: String?) {
            if (description != null && description.isNotEmpty()) {
                descriptionTextView.text = description
                descriptionContainer.visibility = View.VISIBLE
            } else {
                descriptionContainer.visibility = View.GONE
            }
        }

        // Same rule as setDescription, applied to the cancel policy block.
        internal fun setCancelPolicy(cancelPolicy: String?) {
            if (cancelPolicy != null && cancelPolicy.isNotEmpty()) {
                cancelPolicyTextView.text = cancelPolicy
                cancelPolicyContainer.visibility = View.VISIBLE
            } else {
                cancelPolicyContainer.visibility = View.GONE
            }
        }

        // Null leaves the previous text in place. The row's visibility is controlled separately by
        // showCapacity.
        internal fun setCapacity(capacity: String?) {
            capacity?.let {
                capacityTextView.text = it
            }
        }

        // Removes all chips first so repeated emissions replace the chip instead of stacking. The
        // avatar loads asynchronously, circle-cropped, into the chip through ChipTarget. Null
        // keeps whatever chip is already shown.
        internal fun setProfessional(professional: Professional?) {
            professional?.let { professional ->
                professionalChipGroup.removeAllViews()
                val chip = Chip(professionalChipGroup.context)
                chip.text = professional.name
                chip.isClickable = false
                GlideApp.with(context)
                    .asDrawable()
                    .apply(RequestOptions.circleCropTransform())
                    .load(professional.avatarUrl)
                    .into(ChipTarget(chip))
                professionalChipGroup.addView(chip)
            }
        }

        // Clears the group and then adds one non-clickable chip per name, so ["A", "B"] gives two
        // chips. Null or an empty list leaves earlier chips untouched. Visibility comes from
        // showCenterRooms.
        internal fun setCenterRooms(centerRooms: List<String>?) {
            if (centerRooms != null && centerRooms.isNotEmpty()) {
                resourcesChipGroup.removeAllViews()
                centerRooms.forEach { roomName ->
                    val chip = Chip(resourcesChipGroup.context)
                    chip.text = roomName
                    chip.isClickable = false
                    resourcesChipGroup.addView(chip)
                }
            }
        }

        // Only true shows the row. Both false and null hide it. The other show* setters and
        // setAutoRepeat follow the same rule.
        internal fun showCapacity(showCapacity: Boolean?) {
            capacityContainer.visibility = if (showCapacity == true) View.VISIBLE else View.GONE
        }

        internal fun showProfessional(showProfessional: Boolean?) {
            professionalContainer.visibility =
                if (showProfessional == true) View.VISIBLE else View.GONE
        }

        internal fun showCenterRooms(showCenterRooms: Boolean?) {
            resourcesContainer.visibility = if (showCenterRooms == true) View.VISIBLE else View.GONE
        }

        internal fun showComment(showComment: Boolean?) {
            commentContainer.visibility = if (showComment == true) View.VISIBLE else View.GONE
        }

        // Overrides the clickable flag that the init block's listener set on the comment row.
        internal fun setCommentEditable(isCommentEditable: Boolean?) {
            commentContainer.isClickable = isCommentEditable!!
        }

        // Only true shows the confirm card. Both false and null hide it.
        internal fun setConfirmContainer(canBeConfirmed: Boolean?) {
            view.findViewById<MaterialCardView>(R.id.materialCardAdmissionConfirm).visibility =
                if (canBeConfirmed == true) View.VISIBLE else View.GONE
        }

        // Null means there is no ticket, so the status block is hidden. Otherwise the chip text,
        // icon and background all come from resource ids on the ticket.
        internal fun setTicketStatus(ticket: Ticket?) {
            if (ticket == null) {
                statusContainer.visibility = View.GONE
            } else {
                statusContainer.visibility = View.VISIBLE
                statusChip.setText(ticket.statusString)
                statusChip.setChipIconResource(ticket.statusIcon)
                statusChip.setChipBackgroundColorResource(ticket.statusColor)
            }
        }

        // Null or LOADING hides the button. ERROR goes to showError and leaves the button as it
        // was. SUCCESS first resets the text and icon to white, then styles the button by type.
        // Each visible branch sets both isEnabled and the click listener, so a listener from an
        // earlier state never carries over. For example, AVAILABLE shows the book label on the
        // available colour and calls createTicket. SUCCESS with null data only recolours the
        // button.
        internal fun setMainButton(buttonType: Resource<AdmissionViewModel.MainButtonType>?) {
            if (buttonType == null || buttonType.status == Status.LOADING) {
                mainButton.hide()
            } else if (buttonType.status == Status.ERROR) {
                showError(buttonType.resourceError)
            } else {
                mainButton.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                mainButton.iconTint =
                    ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.white))

                buttonType.data?.let { type ->
                    when (type) {
                        AdmissionViewModel.MainButtonType.HIDDEN -> {
                            mainButton.hide()
                        }

                        AdmissionViewModel.MainButtonType.AVAILABLE -> {
                            mainButton.setText(R.string.global_bookit)
                            ViewCompat.setBackgroundTintList(
                                mainButton, ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.booking_status_available
                                    )
                                )
                            )
                            mainButton.setIconResource(R.drawable.ic2_outline_add_24)
                            mainButton.isEnabled = true
                            mainButton.setOnClickListener {
                                viewModel.createTicket()
                            }
                            mainButton.show()
                        }

                        // Only the label and the full colour differ from AVAILABLE. Both call
                        // createTicket with no argument.
                        AdmissionViewModel.MainButtonType.AVAILABLE_AT_QUEUE -> {
                            mainButton.setText(R.string.global_queue)
                            ViewCompat.setBackgroundTintList(
                                mainButton, ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.booking_status_full
                                    )
                                )
                            )
                            mainButton.setIconResource(R.drawable.ic2_outline_add_24)
                            mainButton.isEnabled = true
                            mainButton.setOnClickListener {
                                viewModel.createTicket()
                            }
                            mainButton.show()
                        }

                        // Tapping calls cancelCurrentTicket, which goes straight to the view model
                        // without asking for confirmation.
                        AdmissionViewModel.MainButtonType.CANCELABLE -> {
                            mainButton.setText(R.string.booking_action_cancel)
                            ViewCompat.setBackgroundTintList(
                                mainButton, ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.booking_status_canceled
                                    )
                                )
                            )
                            mainButton.setIconResource(R.drawable.ic2_outline_event_busy_24)
                            mainButton.isEnabled = true
                            mainButton.setOnClickListener {
                                cancelCurrentTicket()
                            }
                            mainButton.show()
                        }

                        // Looks like the cancel state but is disabled and has no listener, so the
                        // user sees the action and cannot trigger it.
                        AdmissionViewModel.MainButtonType.NOT_CANCELABLE -> {
                            mainButton.setText(R.string.booking_action_cancel)
                            ViewCompat.setBackgroundTintList(
                                mainButton, ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.booking_status_canceled
                                    )
                                )
                            )
                            mainButton.setIconResource(R.drawable.ic2_outline_event_busy_24)
                            mainButton.isEnabled = false
                            mainButton.setOnClickListener(null)
                            mainButton.show()
                        }

                        // Opens LoginActivity through signIn.
                        AdmissionViewModel.MainButtonType.SIGN_IN -> {
                            mainButton.setText(R.string.global_sign_in)
                            ViewCompat.setBackgroundTintList(
                                mainButton, ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.booking_status_available
                                    )
                                )
                            )
                            mainButton.setIconResource(R.drawable.ic2_outline_account_circle_24)
                            mainButton.isEnabled = true
                            mainButton.setOnClickListener {
                                signIn()
                            }
                            mainButton.show()
                        }

                        // Opens the subscription flow through signUp, which needs
                        // args.branchBuildingId to be non-null.
                        AdmissionViewModel.MainButtonType.SIGN_UP -> {
                            mainButton.setText(R.string.global_sign_up)
                            ViewCompat.setBackgroundTintList(
                                mainButton, ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.booking_status_available
                                    )
                                )
                            )
                            mainButton.setIconResource(R.drawable.ic2_outline_account_circle_24)
                            mainButton.isEnabled = true
                            mainButton.setOnClickListener {
                                signUp()
                            }
                            mainButton.show()
                        }
                    }
                }
            }
        }

        // alertString is a string resource id. Null hides the alert chip.
        internal fun setWarning(alertString: Int?) {
            if (alertString == null) {
                alertChip.visibility = View.GONE
            } else {
                alertChip.setText(alertString)
                alertChip.visibility = View.VISIBLE
            }
        }

        internal fun setAutoRepeat(aBoolean: Boolean?) {
            autoRepatContainer.visibility = if (aBoolean == true) View.VISIBLE else View.GONE
        }

        // A null comment leaves the text view empty.
        internal fun setComment(comment: String?) {
            commentTextView.text = comment
        }

        // The edit text is captured from the addEditText callback so that the positive button can
        // read it later. Confirming sends the edited text to viewModel.setComment. Cancelling or
        // dismissing sends nothing.
        private fun showCommentDialog(text: String) {
            var editText: TextInputEditText? = null
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                .setTitle(R.string.booking_details_comment_title)
                .setMessage(R.string.booking_details_comment_hint)
                .addEditText { layout, editText2 ->
                    editText = editText2
                    // Plain multi-line text with suggestions turned off.
                    editText2.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                            InputType.TYPE_CLASS_TEXT
                    layout.hint = getString(R.string.booking_details_comment_title)
                    editText2.setText(text)
                }
                .setPositiveButton(R.string.global_confirm) { _, _ ->
                    viewModel.setComment(editText?.text.toString())
                }.create()
                .show()
        }

        // Builds a plain-text ACTION_SEND intent from the booking_share format with title, start
        // time, end time and place. Times use Joda's locale short time format, so the calendar
        // date itself is not included.
        internal fun onShare(calendarEvent: CalendarEvent) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT, getString(
                    R.string.booking_share,
                    calendarEvent.title,
                    DateTimeFormat.shortTime().print(calendarEvent.startDate),
                    DateTimeFormat.shortTime().print(calendarEvent.endDate),
                    calendarEvent.place
                )
            )
            sendIntent.type = "text/plain"
            // Needs an attached activity, because activity!! throws otherwise.
            activity!!.startActivity(sendIntent)
        }

        // Swap, same-period and in-app-voucher ticket errors go back to the view model instead of
        // showing a message. The two payment method errors show a dialog only while a live
        // activity is attached. Every other code, including a null error, falls through to the
        // base handler.
        override fun showError(resourceError: ResourceError?) {
            if (resourceError?.errorCode == ResourceError.ErrorCode.TICKET_FOR_SWAP
                || resourceError?.errorCode == ResourceError.ErrorCode.TICKET_OTHER_SAME_PERIOD
                || resourceError?.errorCode == ResourceError.ErrorCode.TICKET_IN_APP_VOUCHER
            ) {
                viewModel.onTicketError(resourceError)
            } else if (resourceError?.errorCode == ResourceError.ErrorCode.PAYMENT_METHOD_ERROR) {
                liveActivity?.let {
                    viewHolder.showDialog(
                        Dialogs.PaymentMethod
                            .error(it)
                    )
                }
            } else if (resourceError?.errorCode == ResourceError.ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION) {
                liveActivity?.let {
                    viewHolder.showDialog(
                        Dialogs.PaymentMethod
                            .requiresAction(it, resourceError)
                    )
                }
            } else {
                super.showError(resourceError)
            }
        }

        // message comes from showForceText, and null shows nothing. "Swap" clears the text and
        // retries createTicket(true). "Keep" only clears. The dismiss listener clears again after
        // either button, so clearShowForceText must tolerate being called twice.
        internal fun showTicketSwap(message: String?) {
            if (message != null) {
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setMessage(message)
                dialogBuilder.setPositiveButton(R.string.booking_action_swap) { _, _ ->
                    viewModel.clearShowForceText()
                    viewModel.createTicket(true)
                }
                dialogBuilder.setNegativeButton(R.string.booking_action_keep) { _, _ ->
                    viewModel.clearShowForceText()
                }
                dialogBuilder.setOnDismissListener {
                    viewModel.clearShowForceText()
                }
                val alertDialog: AlertDialog = dialogBuilder.create()
                alertDialog.show()
            }
        }

        // Null or empty shows nothing. Otherwise it builds a selector dialog with a RecyclerView
        // of vouchers. Tapping one goes to showInAppVoucherDialog, and the dialog is stored in
        // `dialog` so it can be closed from there.
        internal fun showInAppVoucherList(inAppVouchers: List<InAppVoucher>?) {
            if (!inAppVouchers.isNullOrEmpty()) {
                val dialogBuilder = MaterialAlertDialogBuilder(
                    context,
                    R.style.AppTheme_Dialog_Alert
                )
                dialogBuilder.setTitle(R.string.in_app_purchase_selector_title)
                dialogBuilder.setMessage(R.string.in_app_purchase_selector_message)
                dialogBuilder.setNegativeButton(R.string.global_cancel, null)
                val view = LayoutInflater.from(context).inflate(
                    R.layout.fragment_in_app_voucher_selector,
                    null
                )
                val recyclerView =
                    view.findViewById<RecyclerView>(R.id.recyclerViewInAppVoucherSelector)
                val adapter = InAppVoucherListAdapter(context) { voucher, _, _ ->
                    showInAppVoucherDialog(voucher)
                }
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(context)
                dialogBuilder.setView(view)
                adapter.submitList(inAppVouchers)
                // Any way of leaving the selector resets the voucher list in the view model.
                dialogBuilder.setOnDismissListener {
                    viewModel.clearShowInAppVoucherList()
                }
                dialog = dialogBuilder.create()
                dialog?.show()
            }
        }

        // Closes the selector first, which also fires its dismiss listener. Then it asks for
        // device credentials, showing the voucher caption and the branch's invoice name and VAT
        // number from the cached branchBuilding value. Only a successful check calls
        // createPurchase. Both outcomes clear the voucher list.
        private fun showInAppVoucherDialog(item: InAppVoucher) {
            dialog?.dismiss()
            SecurityUtils.showCredentialPrompt(
                this@AdmissionFragment,
                item.captionForCustomers,
                getString(
                    R.string.in_app_purchase_unsecurity_dialog,
                    viewModel.branchBuilding.value?.data?.invoiceName,
                    viewModel.branchBuilding.value?.data?.invoiceVatNumber
                )
            ) { ok ->
                if (ok) {
                    viewModel.clearShowInAppVoucherList()
                    createPurchase(item)
                } else {
                    viewModel.clearShowInAppVoucherList()
                }
                null
            }
        }

        // Stores the share item and tints it with the secondary colour right away if the scheme
        // already has a value. Otherwise onChanged tints it once the scheme emits.
        fun setMenuItem(menuItem: MenuItem?) {
            this.menuItem = menuItem
            if (menuItem != null && this@AdmissionFragment.getSectionScheme().value != null) {
                val icon = menuItem.icon
                icon.setTint(this@AdmissionFragment.getSectionScheme().value!!.colorScheme.secondary)
                menuItem.setIcon(icon)
            }
        }
    }

    /**
     * The fragment itself serves as the LiveSource for its view holder.
     */
    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(this, view)
    }

    override fun getLayoutId() = R.layout.fragment_admission

    /**
     * Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected would not
     * be called for this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The view model is scoped to this fragment, and all observers follow lifecycleOwner. init is
     * called last so that values it posts reach observers that are already registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(AdmissionViewModel::class.java)
        viewModel.title.observe(lifecycleOwner, Observer { title ->
            viewHolder.setTitle(title)
        })
        // Both a null resource and a resource with null data become "", which hides the location
        // row.
        viewModel.location.observe(lifecycleOwner, Observer { location ->
            if (location?.data != null) {
                viewHolder.setLocation(location.data)
            } else {
                viewHolder.setLocation("")
            }
        })
        viewModel.schedule.observe(lifecycleOwner, Observer { schedule ->
            viewHolder.setSchedule(schedule)
        })
        viewModel.date.observe(lifecycleOwner, Observer { date ->
            viewHolder.setDate(date)
        })
        viewModel.description.observe(lifecycleOwner, Observer { description ->
            viewHolder.setDescription(description)
        })
        viewModel.cancelPolicy.observe(lifecycleOwner, Observer { cancelPolicy ->
            viewHolder.setCancelPolicy(cancelPolicy)
        })
        viewModel.capacity.observe(lifecycleOwner, Observer { capacity ->
            viewHolder.setCapacity(capacity)
        })
        // A resource with null data is ignored, so the last professional chip stays visible.
        viewModel.professional.observe(lifecycleOwner, Observer { professional ->
            if (professional?.data != null) {
                viewHolder.setProfessional(professional.data)
            }
        })
        viewModel.centerRooms.observe(lifecycleOwner, Observer { centerRooms ->
            viewHolder.setCenterRooms(centerRooms)
        })

        // Visibility flags for the capacity, professional and rooms rows. Only true shows a row.
        viewModel.showCapacity.observe(lifecycleOwner, Observer { b -> viewHolder.showCapacity(b) })
        viewModel.showProfessional.observe(lifecycleOwner, Observer { b -> viewHolder.showProfessional(b) })
        viewModel.showCenterRooms.observe(lifecycleOwner, Observer { b -> viewHolder.showCenterRooms(b) })

        // LOADING shows the progress indicator. SUCCESS with a ticket shows its status and alert
        // chip. SUCCESS without a ticket hides both. ERROR hides loading and uses showError, which
        // may hand ticket error codes back to the view model.
        viewModel.currentTicket.observe(lifecycleOwner, Observer { ticketResource ->
            when (ticketResource.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    if (ticketResource?.data != null) {
                        viewHolder.setTicketStatus(ticketResource.data)
                        viewHolder.setWarning(ticketResource.data.alertString)
                    } else {
                        viewHolder.setTicketStatus(null)
                        viewHolder.setWarning(null)
                    }
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(ticketResource.resourceError)
                }
                else -> {
                }
            }
        })
        // Drives the main button's label, colour and action through setMainButton.
        viewModel.buttonType.observe(lifecycleOwner, Observer { bookingButton ->
            viewHolder.setMainButton(bookingButton)
        })
        viewModel.showAutoRepeat.observe(lifecycleOwner, Observer { show ->
            viewHolder.setAutoRepeat(show)
        })
        viewModel.showComment.observe(lifecycleOwner, Observer { show ->
            viewHolder.showComment(show)
        })
        viewModel.comment.observe(lifecycleOwner, Observer { comment ->
            viewHolder.setComment(comment)
        })
        // Shows or hides the confirm card.
        viewModel.canBeConfirmed.observe(lifecycleOwner, Observer { canBeConfirmed ->
            viewHolder.setConfirmContainer(canBeConfirmed)
        })
        // Enables or disables opening the comment editor.
        viewModel.isCommentEditable.observe(lifecycleOwner, Observer { editable ->
            viewHolder.setCommentEditable(editable)
        })

        // A non-null text opens the swap dialog. The dialog clears the value once it is answered
        // or dismissed.
        viewModel.showForceText.observe(lifecycleOwner, Observer { text ->
            viewHolder.showTicketSwap(text)
        })
        // A non-empty list opens the voucher selector.
        viewModel.showInAppVoucherList.observe(lifecycleOwner, Observer { inAppVouchers ->
            viewHolder.showInAppVoucherList(inAppVouchers)
        })
        // Null messages are skipped, so clearing the value does not show an empty snackbar.
        viewModel.instantMessage.observe(lifecycleOwner, Observer { instantMessage ->
            if (instantMessage != null) {
                viewHolder.showMessage(instantMessage, Snackbar.LENGTH_LONG)
            }
        })
        // Any emission asks the activity to try the rate-app prompt. The emitted value itself is
        // ignored.
        viewModel.showRateApp.observe(lifecycleOwner) {
            liveActivity?.tryRateApp()
        }

        // The ids and action come from the navigation arguments.
        viewModel.init(args.admissionId, args.ticketId, args.action)
    }

    /**
     * Runs the last step of the voucher flow: pick, credential check, then purchase. A successful
     * purchase books right away with createTicket. An error hides loading and shows the purchase
     * error, which must be non-null.
     */
    private fun createPurchase(voucher: InAppVoucher) {
        viewModel.onInAppVoucherSelected(voucher).observe(lifecycleOwner, Observer { purchaseResource ->
            when (purchaseResource.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    viewModel.createTicket()
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(purchaseResource.resourceError!!)
                }
                else -> {
                }
            }
        })
    }

    private fun cancelCurrentTicket() {
        viewModel.cancelCurrentTicket()
    }

    /**
     * Observes the calendar event on each share tap. SUCCESS opens the share sheet and ERROR shows
     * the error. LOADING and null are ignored.
     */
    private fun onShare() {
        viewModel.calendarEvent.observe(lifecycleOwner, Observer { calendarEvent ->
            if (calendarEvent?.status == Status.SUCCESS) {
                viewHolder.onShare(calendarEvent.data!!)
            } else if (calendarEvent?.status == Status.ERROR) {
                viewHolder.showError(calendarEvent.resourceError!!)
            }
        })
    }

    /**
     * Starts the login screen without expecting a result.
     */
    private fun signIn() {
        startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * Needs args.branchBuildingId to be non-null.
     */
    private fun signUp() {
        CreateSuscriptionActivity.launch(this, args.branchBuildingId!!, 2)
    }

    /**
     * Clears the menu before inflating it so items are not duplicated. The previous scheme's
     * observers are removed before a new scheme is subscribed, so each emission tints every item
     * of this menu with the primary colour once.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.admission_menu, menu)
        menuScheme?.removeObservers(lifecycleOwner)
        menuScheme = getSectionScheme()
        menuScheme?.observe(lifecycleOwner, Observer { scheme ->
            (0 until menu.size()).forEach { i ->
                val item = menu.getItem(i)
                item.icon.setTint(scheme.colorScheme.primary)
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the share item is handled here. Every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                onShare()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs each time the menu is prepared and hands the current share item to the view holder for
     * tinting.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.action_share)
        viewHolder.setMenuItem(item)
    }
}
