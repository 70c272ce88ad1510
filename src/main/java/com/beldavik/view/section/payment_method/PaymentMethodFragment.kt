/*
 * Shows, adds and removes the credit card linked to a subscription, and warns about the invoice
 * details of its branch building. When the activity is created, the fragment gets a
 * PaymentMethodViewModel, observes its credit card and branch building resources, and then calls
 * init with the subscription id taken from the arguments. The inner ViewHolder switches between a
 * card summary, an add button and a Stripe card entry widget. A fully valid form is passed to the
 * view model's addCreditCard, and confirming the unlink dialog starts removeCreditCard, whose
 * loading and error states drive the same loading and error views.
 */
package com.beldavik.view.section.payment_method

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stripe.android.model.Card
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardMultilineWidget
import com.beldavik.R
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.CreditCard
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import java.util.Locale

class PaymentMethodFragment : LiveFragment<PaymentMethodFragment.ViewHolder>(), TintableFragment {

    /**
     * Assigned only in onActivityCreated, so calling removeCreditCard or saveCreditCard before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentMethodViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_method
    }

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName {
        return AnalyticsUtils.ScreenName.ProfilePaymentMethod
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(PaymentMethodViewModel::class.java)
        // A null resource falls to the else branch and leaves the views unchanged; SUCCESS with
        // null data puts the holder into its no-card state with the add button shown.
        viewModel.creditCard.observe(this.lifecycleOwner, Observer<Resource<CreditCard>> { resource ->
            when (resource?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    viewHolder.setCreditCard(resource!!.data)
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(resource!!.resourceError)
                }
                else -> {}
            }
        })

        // The status is not checked here, so the data of every emission, null included, is passed
        // to setBranchBuilding.
        viewModel.branchBuilding.observe(this.lifecycleOwner, Observer<Resource<BranchBuilding>> { resource -> viewHolder.setBranchBuilding(resource.data) })

        // The non-null assertion throws if the fragment was created without an arguments bundle.
        val args = PaymentMethodFragmentArgs.fromBundle(arguments!!)
        val suscriptionId = args.suscriptionId
        viewModel.init(suscriptionId)
    }

    internal fun removeCreditCard() {
        // Each call attaches a new observer to the LiveData that removeCreditCard returns. SUCCESS
        // only hides the loading state and does not itself change the card views.
        viewModel.removeCreditCard().observe(this.lifecycleOwner, Observer<Resource<CreditCard>> { resource ->
            when (resource.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> viewHolder.hideLoading()
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(resource.resourceError)
                }
            }
        })
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(this, view)
    }

    internal fun saveCreditCard(card: Card?) {
        // Both values are asserted non-null, so a null card or a detached fragment throws here.
        // The card listener calls this only after validateAllFields returns true.
        viewModel.addCreditCard(context!!, card!!)
    }

    /**
     * Declared inner so it can call the fragment's saveCreditCard, removeCreditCard and getString
     * directly.
     */
    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        private val brandTextView: TextView = view.findViewById(R.id.textViewPaymentMethodBrand)
        private val numberTextView: TextView = view.findViewById(R.id.textViewPaymentMethodNumber)
        private val dateTextView: TextView = view.findViewById(R.id.textViewPaymentMethodDate)
        private val dateHintTextView: TextView = view.findViewById(R.id.textViewPaymentMethodDateHint)
        private val nameTextView: TextView = view.findViewById(R.id.textViewPaymentMethodName)
        private val warningTextView: TextView = view.findViewById(R.id.textViewPaymentMethodWarning)
        private val addButton: MaterialButton = view.findViewById(R.id.buttonPaymentMethodAdd)
        private val cardMultilineWidget: CardMultilineWidget = view.findViewById(R.id.cardMultilineWidgetMethodAdd)
        private val unlinkButton: MaterialButton = view.findViewById(R.id.buttonPaymentMethodUnlink)

        /**
         * Every card view starts hidden until setCreditCard chooses the card or no-card state.
         */
        init {
            addButton.visibility = View.GONE
            unlinkButton.visibility = View.GONE
            dateTextView.visibility = View.GONE
            dateHintTextView.visibility = View.GONE
            numberTextView.visibility = View.GONE
            nameTextView.visibility = View.GONE
            brandTextView.visibility = View.GONE

            cardMultilineWidget.visibility = View.GONE
            // Save the card as soon as any field completes and the whole form is valid
            cardMultilineWidget.setCardInputListener(object : CardInputListener {
                // Focus changes are ignored; only completion events can trigger a save.
                override fun onFocusChange(focusField: String) {

                }

                // All four completion callbacks run the same check, so the field finished last
                // triggers the save. Each later completion while the form stays valid calls
                // saveCreditCard again.
                override fun onCardComplete() {
                    if (cardMultilineWidget.validateAllFields())
                        saveCreditCard(cardMultilineWidget.card)
                }

                override fun onExpirationComplete() {

                    if (cardMultilineWidget.validateAllFields())
                        this@PaymentMethodFragment.saveCreditCard(cardMultilineWidget.card)
                }

                override fun onCvcComplete() {

                    if (cardMultilineWidget.validateAllFields())
                        this@PaymentMethodFragment.saveCreditCard(cardMultilineWidget.card)
                }

                override fun onPostalCodeComplete() {
                    if (cardMultilineWidget.validateAllFields())
                        this@PaymentMethodFragment.saveCreditCard(cardMultilineWidget.card)
                }
            })

            // The add button only reveals the entry widget; saving is left to the listener above.
            addButton.setOnClickListener { view -> onAddCreditCard() }
            unlinkButton.setOnClickListener { view -> showUnlinkCreditCard() }

        }

        override fun getToolbarTitle(): String {
            // Starts empty; setBranchBuilding replaces it with the building name when one is
            // present.
            return ""
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.BACK
        }

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)

            // Only the toolbar and the add button are tinted; the unlink button keeps its layout
            // styling.
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.addButton, ThemeUtils.MaterialButtonType.TEXT, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        }

        internal fun setCreditCard(creditCard: CreditCard?) {

            if (creditCard != null) {
                // The expiry is shown only when both month and year are present; if either is
                // missing, the whole date is masked.
                dateTextView.text = if (creditCard.expireMonth != null && creditCard.expireYear != null) creditCard.expireMonth + "/" + creditCard.expireYear else "**/****"
                numberTextView.text = getString(R.string.placeholder_credit_card_number, if (creditCard.last4 != null && creditCard.last4!!.isNotEmpty()) creditCard.last4 else "****")
                nameTextView.text = if (creditCard.holder != null && creditCard.holder!!.isNotEmpty()) creditCard.holder else "***** ******* *******"
                // A missing or empty brand becomes an empty label; otherwise the brand is
                // upper-cased using the default locale.
                brandTextView.text = (if (creditCard.brand != null && creditCard.brand!!.isNotEmpty()) creditCard.brand else "")?.toUpperCase(Locale.getDefault())

                addButton.visibility = View.GONE
                unlinkButton.visibility = View.VISIBLE
                dateTextView.visibility = View.VISIBLE
                dateHintTextView.visibility = View.VISIBLE
                numberTextView.visibility = View.VISIBLE
                nameTextView.visibility = View.VISIBLE
                brandTextView.visibility = View.VISIBLE

                cardMultilineWidget.visibility = View.GONE
            } else {
                addButton.visibility = View.VISIBLE
                unlinkButton.visibility = View.GONE
                dateTextView.visibility = View.GONE
                dateHintTextView.visibility = View.GONE
                numberTextView.visibility = View.GONE
                nameTextView.visibility = View.GONE
                brandTextView.visibility = View.GONE
            }
        }

        internal fun onAddCreditCard() {
            // The summary views are left as they are; only the add button and the widget swap
            // visibility.
            addButton.visibility = View.GONE
            cardMultilineWidget.visibility = View.VISIBLE
        }

        internal fun showUnlinkCreditCard() {
            // Confirming starts removeCreditCard on the fragment; cancelling runs an empty handler
            // and only closes the dialog.
            val dialog = MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                    .setMessage(R.string.profile_section_payment_method_remove_alert_message)
                    .setPositiveButton(R.string.global_confirm) { dialog, which -> this@PaymentMethodFragment.removeCreditCard() }
                    .setNegativeButton(R.string.global_cancel) { dialog, which -> }
                    .create()
            dialog.show()
        }

        internal fun setBranchBuilding(branchBuilding: BranchBuilding?) {
            // Without a name the toolbar keeps its previous title, which starts as the empty
            // string from getToolbarTitle.
            if (branchBuilding != null && branchBuilding.name != null) {
                setTitle(branchBuilding.name!!)
            }

            // The warning appears when either the invoice name or the VAT number is non-empty;
            // otherwise it is hidden.
            if ((branchBuilding?.invoiceName != null && branchBuilding.invoiceName!!.isNotEmpty()) ||
                    (branchBuilding?.invoiceVatNumber != null && branchBuilding.invoiceVatNumber!!.isNotEmpty())) {
                val invoiceName = branchBuilding!!.invoiceName.orEmpty()
                val vatNumber = branchBuilding.invoiceVatNumber.orEmpty()
                // With both values present the label joins them, for example "Name" and "123" give
                // "Name (123)". With only one present it is that value alone, because the other is
                // an empty string.
                val label = if (invoiceName.isNotEmpty() && vatNumber.isNotEmpty()) "$invoiceName ($vatNumber)" else invoiceName + vatNumber
                warningTextView.text = getString(R.string.profile_card_warning, label)
                warningTextView.visibility = View.VISIBLE
            } else {
                warningTextView.visibility = View.GONE
            }
        }
    }
}
