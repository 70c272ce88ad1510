/*
 * Shows one subscription payment's details and lets the user authorize it through Stripe's payment
 * authentication. onActivityCreated obtains PaymentViewModel, wires each of its LiveData values to
 * a ViewHolder setter, and then calls initPurchase with the purchase id from the fragment
 * arguments. The authorize button starts Stripe authentication with the view model's
 * suscriptionPaymentParams. onActivityResult hands the result back to Stripe with those same
 * params and then asks the view model to confirm the payment, routing loading, success and error
 * to the ViewHolder. The receipt button observes a receipt request and opens a web view on
 * success. The click handlers and onActivityResult read mViewModel, so they need onActivityCreated
 * to have run first.
 */
package com.beldavik.view.section.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.helper.PaymentMethod
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.dialogs.Dialogs
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.viewholders.CenterItemViewHolder
import com.beldavik.view.lists.viewholders.VoucherViewHolder
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class PaymentFragment() : LiveFragment<PaymentFragment.ViewHolder>() {

    /**
     * Assigned only in onActivityCreated. Any read before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: PaymentViewModel

// --> Fields

    val args: PaymentFragmentArgs get() = PaymentFragmentArgs.fromBundle(arguments!!)

// --> Configuration

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment
    }

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName {
        return AnalyticsUtils.ScreenName.Service
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(this, view)
    }

// --> Lifecycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so a recreated view
        // attaches to the same instance and its LiveData.
        mViewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)

        // Each observer below only forwards its value to the ViewHolder. Because viewHolder is
        // nullable here, a value that arrives while no view holder exists is dropped.
        mViewModel.caption.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                viewHolder?.setCaption(t)
            }
        })
        mViewModel.price.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                viewHolder?.setPrice(t)
            }
        })
        // Only SUCCESS results reach the view. LOADING and ERROR emissions are ignored, so the
        // purchase row keeps the hidden state set in the ViewHolder constructor until data
        // succeeds.
        mViewModel.suscriptionPurchase.observe(lifecycleOwner, object : Observer<Resource<Purchase>> {
            override fun onChanged(t: Resource<Purchase>?) {
                if (t?.status == Status.SUCCESS) {
                    viewHolder?.setPurchase(t?.data)
                }
            }
        })
        // Uses the same SUCCESS-only rule as the purchase. The center item card stays hidden until
        // a successful result carries data.
        mViewModel.centerItem.observe(lifecycleOwner, object : Observer<Resource<CenterItem>> {
            override fun onChanged(t: Resource<CenterItem>?) {
                if (t?.status == Status.SUCCESS) {
                    viewHolder?.setCenterItem(t?.data)
                }
            }
        })
        mViewModel.infoName.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                viewHolder?.setInfoName(t)
            }
        })
        mViewModel.infoCIF.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                viewHolder?.setInfoCIF(t)
            }
        })
        mViewModel.infoSL.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                viewHolder?.setInfoSL(t)
            }
        })
        mViewModel.infoAddress.observe(lifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                viewHolder?.setInfoAddress(t)
            }
        })
        mViewModel.infoPhone.observe(lifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                viewHolder?.setInfoPhone(t)
            }
        })
        mViewModel.createdDate.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                viewHolder?.setRequestedAt(t)
            }
        })
        mViewModel.paidDate.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                viewHolder?.setPaidAt(t)
            }
        })
        mViewModel.isRefunded.observe(lifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                viewHolder?.setRefundedAt(t)
            }
        })
        mViewModel.showAuthButton.observe(lifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // t!! throws if showAuthButton ever emits null, unlike the other observers, which
                // pass null through.
                viewHolder?.setShowAuthButton(t!!)
            }
        })
        mViewModel.paymentMethod.observe(lifecycleOwner, object : Observer<PaymentMethod> {
            override fun onChanged(t: PaymentMethod?) {
                viewHolder?.setPaymentMethod(t)
            }
        })

        val args = this.args

        // Starts loading the purchase named in the navigation arguments. Everything it produces
        // reaches the screen through the observers registered above.
        mViewModel.initPurchase(args.purchaseId)
    }

// --> Stripe flow

    fun onAuthorizePayment() {
        val suscriptionPaymentParams = this.mViewModel.suscriptionPaymentParams
        // If the view model has no params yet, the tap does nothing and no authentication starts.
        if (suscriptionPaymentParams != null) {
            val nnStripe = Stripe(context!!, suscriptionPaymentParams.publishableKey)
            // The fragment is passed as the host, so Stripe's authentication result comes back
            // through this fragment's onActivityResult.
            nnStripe.authenticatePayment(this, suscriptionPaymentParams.suscriptionPaymentStripeSecret)
        }
    }

    /**
     * Every activity result is handed to Stripe's onPaymentResult. suscriptionPaymentParams!!
     * expects the params used for authorizing to still be held by the view model when the result
     * returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val suscriptionPaymentParams = this.mViewModel.suscriptionPaymentParams

        // Handle the result of stripe.authenticatePayment
        val nnStripe = Stripe(context!!, suscriptionPaymentParams!!.publishableKey)
        nnStripe.onPaymentResult(requestCode, data, object: ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(paymentIntentResult: PaymentIntentResult) {
                // Any outcome other than SUCCEEDED still confirms the payment, but with
                // isRefreshing true. showError uses that flag to suppress the requires-action
                // dialog. SUCCEEDED confirms with the default false.
                if (paymentIntentResult.outcome != StripeIntentResult.Outcome.SUCCEEDED) {
                    this@PaymentFragment.confirmPayment(true)
                } else {
                    this@PaymentFragment.confirmPayment()
                }
            }

            override fun onError(e: Exception) {
                // This single-argument call resolves to the inherited SectionViewHolder error
                // display, not the two-argument showError overload in ViewHolder.
                this@PaymentFragment.viewHolder?.showError(ResourceError.fromThrowable(e))
            }
        })
    }

    /**
     * Each call observes a new LiveData from confirmPayment, tied to lifecycleOwner. LOADING shows
     * the progress state, SUCCESS shows the success message, and ERROR shows the error with
     * isRefreshing passed along.
     */
    private fun confirmPayment(isRefreshing: Boolean = false) {
        this.mViewModel.confirmPayment().observe(this.lifecycleOwner, object : Observer<Resource<SuscriptionPayment>> {

            override fun onChanged(t: Resource<SuscriptionPayment>?) {
                when (t?.status) {
                    Status.LOADING -> {
                        this@PaymentFragment.viewHolder?.showLoading()
                    }
                    Status.SUCCESS -> {
                        this@PaymentFragment.viewHolder?.hideLoading()
                        this@PaymentFragment.viewHolder?.showMessage(R.string.info_message_payment_success, 0)
                    }
                    Status.ERROR -> {
                        this@PaymentFragment.viewHolder?.hideLoading()
                        // t!!.resourceError!! requires every ERROR result to carry a
                        // ResourceError.
                        this@PaymentFragment.viewHolder?.showError(t!!.resourceError!!, isRefreshing)
                    }
                    else -> {}
                }
            }

        })
    }

// --> ViewHolder

    inner class ViewHolder : SectionViewHolder {

        /**
         * These views are looked up once in the constructor and kept for the holder's lifetime.
         */
        private var collapsingToolbar: CollapsingToolbarLayout
        private var priceTextView: TextView
        private var paymentmethodTextView: TextView
        private var createdIcon: ImageView
        private var createdTitle: TextView
        private var paidIcon: ImageView
        private var paidTitle: TextView
        private var refundedContainer: View
        private var refundedIcon: ImageView
        private var refundedTitle: TextView
        private var actionButton: ExtendedFloatingActionButton
        private var purchaseRow: View
        private var centerItemRowContainer: View
        private var centerItemRow: View
        private var nameTextView: TextView
        private var slTextView: TextView
        private var cifTextView: TextView
        private var addressTextView: TextView
        private var phoneTextView: TextView
        private var receiptButton: MaterialButton

        /**
         * These two holders wrap rows embedded in the layout. setPurchase and setCenterItem bind
         * them each time new data arrives.
         */
        private val voucherViewHolder: VoucherViewHolder
        private val centerItemViewHolder: CenterItemViewHolder

        /**
         * The constructor finds every view, then puts the screen in its empty state before any
         * data arrives. Passing null to the setters dims the requested and paid rows, hides the
         * refunded, purchase and center item rows, and hides the authorize button until
         * showAuthButton emits true.
         */
        constructor(source: PaymentFragment, view: View) : super(source, view) {
            this.collapsingToolbar = view.findViewById(R.id.collapsingToolbar)
            this.priceTextView = view.findViewById(R.id.textViewSuscriptionPaymentPrice)
            this.paymentmethodTextView = view.findViewById(R.id.textViewSuscriptionPaymentPaymentMethod)
            this.createdIcon = view.findViewById(R.id.imageViewSuscriptionPaymentCreated)
            this.createdTitle = view.findViewById(R.id.textViewSuscriptionPaymentCreated)
            this.paidIcon = view.findViewById(R.id.imageViewSuscriptionPaymentPaid)
            this.paidTitle = view.findViewById(R.id.textViewSuscriptionPaymentPaid)
            this.refundedContainer = view.findViewById(R.id.tableRowSuscriptionPaymentRefunded)
            this.refundedIcon = view.findViewById(R.id.imageViewSuscriptionPaymentRefunded)
            this.refundedTitle = view.findViewById(R.id.textViewSuscriptionPaymentRefunded)
            this.actionButton = view.findViewById(R.id.floatingActionButtonSuscriptionPaymentPay)
            this.purchaseRow = view.findViewById(R.id.purchaseRowSuscriptionPaymentPurchaseCard)
            this.centerItemRowContainer = view.findViewById(R.id.cardViewSuscriptionPaymentCenterItem)
            this.centerItemRow = view.findViewById(R.id.centerItemRowSuscriptionPaymentCenterItem)
            this.nameTextView = view.findViewById(R.id.textViewSuscriptionPaymentInfoTitle)
            this.slTextView = view.findViewById(R.id.textViewSuscriptionPaymentInfoSL)
            this.cifTextView = view.findViewById(R.id.textViewSuscriptionPaymentInfoCIF)
            this.addressTextView = view.findViewById(R.id.textViewSuscriptionPaymentInfoAddress)
            this.phoneTextView = view.findViewById(R.id.textViewSuscriptionPaymentInfoPhone)
            this.receiptButton = view.findViewById(R.id.buttonSuscriptionPaymentReceipt)
            this.voucherViewHolder = VoucherViewHolder(this.purchaseRow, this.context)
            this.centerItemViewHolder = CenterItemViewHolder.Line(this.centerItemRow, this@PaymentFragment.getSectionScheme())

            // The label is set once here. The button stays hidden until setShowAuthButton(true)
            // calls show().
            this.actionButton.setText(R.string.global_authorize)
            this.actionButton.hide()

            this.setRequestedAt(null)
            this.setPaidAt(null)
            this.setRefundedAt(null)
            this.setPurchase(null)
            this.setCenterItem(null)

            // Authorizing is delegated to the fragment, which owns the Stripe call and the
            // activity result. The receipt click stays inside the holder.
            this.actionButton.setOnClickListener { this@PaymentFragment.onAuthorizePayment() }
            this.receiptButton.setOnClickListener { this.onShowReceipt() }
        }

        override fun getToolbarTitle(): String {
            return this@PaymentFragment.getString(R.string.generic_empty)
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.BACK
        }

        /**
         * Applies the section color scheme. The created and paid rows pass black to
         * getSecondaryList, while the refunded row uses its no-argument form. It also calls
         * PaymentAuthConfig.init, which sets Stripe's process-wide authentication config: label
         * font size 12 and 3DS2 timeout 5. That config therefore applies to every later Stripe
         * authentication, not just this screen's.
         */
        override fun onChanged(colorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(colorScheme)
            ThemeUtils.apply(this@PaymentFragment.viewHolder.collapsingToolbar, colorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(this@PaymentFragment.viewHolder.actionButton, colorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
            ThemeUtils.apply(this@PaymentFragment.viewHolder.receiptButton, ThemeUtils.MaterialButtonType.TEXT, colorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
            this.createdIcon.backgroundTintList = colorScheme.colorScheme.getSecondaryList(ContextCompat.getColor(this.context, R.color.black))
            this.createdTitle.setTextColor(colorScheme.colorScheme.getSecondaryList(ContextCompat.getColor(this.context, R.color.black)))
            this.paidIcon.backgroundTintList = colorScheme.colorScheme.getSecondaryList(ContextCompat.getColor(this.context, R.color.black))
            this.paidTitle.setTextColor(colorScheme.colorScheme.getSecondaryList(ContextCompat.getColor(this.context, R.color.black)))
            this.refundedIcon.backgroundTintList = colorScheme.colorScheme.getSecondaryList()
            this.refundedTitle.setTextColor(colorScheme.colorScheme.getSecondaryList())

            val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                    .setLabelCustomization(
                            PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                                    .setTextFontSize(12)
                                    .build())
                    .build()

            val stripe3ds2Config = PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setTimeout(5)
                    .setUiCustomization(uiCustomization)
                    .build()

            PaymentAuthConfig.init(PaymentAuthConfig.Builder()
                    .set3ds2Config(stripe3ds2Config)
                    .build())
        }

// --> Views

        internal fun setCaption(title: String?) {
            // A null or empty caption is ignored and the previous title is kept. Otherwise both
            // the section title and the collapsing toolbar title are set.
            if (!title.isNullOrEmpty()) {
                this.setTitle(title)
                this.collapsingToolbar.title = title
            }
        }

        internal fun setPrice(price: String?) {
            // Like the info setters below, a null or empty value leaves the existing text as it
            // is, so a blank update never clears a field.
            if (!price.isNullOrEmpty()) {
                this.priceTextView.text = price
            }
        }

        internal fun setPurchase(purchase: Purchase?) {
            // Comparing with != false hides the row for a null purchase and for any result other
            // than false. For example, true or null hides the row, and only false shows and binds
            // it.
            if (purchase == null || purchase.isPerTokenTypeAvailabilityDatesEmpty() != false) {
                this.purchaseRow.visibility = View.GONE
            }
            else {
                this.purchaseRow.visibility = View.VISIBLE
                // Binds the voucher row at position 0 using the holder's context.
                this.voucherViewHolder.bind(this.context, purchase, 0)
            }
        }

        internal fun setCenterItem(centerItem: CenterItem?) {
            // A null center item hides the whole card container, not just the inner row.
            if (centerItem == null) {
                this.centerItemRowContainer.visibility = View.GONE
            }
            else {
                this.centerItemRowContainer.visibility = View.VISIBLE
                this.centerItemViewHolder.bind(this.context, centerItem, 0)
            }
        }

        internal fun setInfoName(infoName: String?) {
            if (!infoName.isNullOrEmpty()) {
                this.nameTextView.text = infoName
            }
        }

        internal fun setInfoSL(infoSL: String?) {
            if (!infoSL.isNullOrEmpty()) {
                this.slTextView.text = infoSL
            }
        }

        internal fun setInfoCIF(infoCIF: String?) {
            if (!infoCIF.isNullOrEmpty()) {
                this.cifTextView.text = infoCIF
            }
        }

        internal fun setInfoAddress(infoAddress: String?) {
            if (!infoAddress.isNullOrEmpty()) {
                this.addressTextView.text = infoAddress
            }
        }

        internal fun setInfoPhone(infoPhone: String?) {
            if (!infoPhone.isNullOrEmpty()) {
                this.phoneTextView.text = infoPhone
            }
        }

        /**
         * An empty value disables the row, fades it to alpha 0.13 and shows the bare label. A
         * value "x" enables the row at full opacity and shows "label: x" through the "%s: %s"
         * format.
         */
        internal fun setRequestedAt(requestedAt: String?) {
            if (requestedAt.isNullOrEmpty()) {
                this.createdTitle.isEnabled = false
                this.createdIcon.isEnabled = false
                this.createdTitle.setText(R.string.suscription_payment_requested)
                this.createdIcon.alpha = 0.13f
                this.createdTitle.alpha = 0.13f
            }
            else {
                this.createdTitle.isEnabled = true
                this.createdIcon.isEnabled = true
                this.createdTitle.text = String.format("%s: %s", this.context.getString(R.string.suscription_payment_requested), requestedAt)
                this.createdIcon.alpha = 1.0f
                this.createdTitle.alpha = 1.0f
            }
        }

        /**
         * Follows the same pattern as setRequestedAt: an empty value dims the row to 0.13, and a
         * present value renders "label: value" at alpha 1.0.
         */
        internal fun setPaidAt(paidAt: String?) {
            if (paidAt.isNullOrEmpty()) {
                this.paidTitle.isEnabled = false
                this.paidIcon.isEnabled = false
                this.paidTitle.setText(R.string.suscription_payment_paid)
                this.paidIcon.alpha = 0.13f
                this.paidTitle.alpha = 0.13f
            }
            else {
                this.paidTitle.isEnabled = true
                this.paidIcon.isEnabled = true
                this.paidTitle.text = String.format("%s: %s", this.context.getString(R.string.suscription_payment_paid), paidAt)
                this.paidIcon.alpha = 1.0f
                this.paidTitle.alpha = 1.0f
            }
        }

        /**
         * ExtendedFloatingActionButton.show() and hide() toggle the button's visibility with
         * Material's built-in animation.
         */
        internal fun setShowAuthButton(authButton: Boolean) {
            if (authButton) {
                actionButton.show()
            }
            else {
                actionButton.hide()
            }
        }

        internal fun setPaymentMethod(paymentMethod: PaymentMethod?) {
            // The text view is hidden when either the payment method or its title is null.
            if (paymentMethod?.title != null) {
                this.paymentmethodTextView.setText(paymentMethod.title!!)
                this.paymentmethodTextView.visibility = View.VISIBLE
            }
            else {
                this.paymentmethodTextView.visibility = View.GONE
            }
        }

        internal fun setRefundedAt(isRefunded: Boolean?) {
            // Only an explicit true shows the refunded row. Both false and null hide it.
            if (isRefunded == true) {
                this.refundedContainer.visibility = View.VISIBLE
                this.refundedTitle.setText(R.string.suscription_payment_refunded)
            }
            else {
                this.refundedContainer.visibility = View.GONE
            }
        }

        fun onShowReceipt() {
            // Each call observes a fresh result. SUCCESS opens the purchase's receipt, and ERROR
            // goes through the base error display.
            this@PaymentFragment.mViewModel.onShowReceipt().observe(this.lifecycleOwner, Observer { resource ->
                when (resource?.status) {
                    Status.LOADING -> {
                        this.showLoading()
                    }
                    Status.SUCCESS -> {
                        this.hideLoading()
                        // it.caption!! requires the receipt data to have a caption. The web view
                        // is opened with the returned id, caption and the PURCHASE resource type
                        // key.
                        resource.data?.let { navController?.navigate(NavGraphMainDirections.actionGlobalWebViewFragment(it.id, it.caption!!, ResourceType.PURCHASE.key)) }
                    }
                    Status.ERROR -> {
                        this.hideLoading()
                        // Routed to the inherited single-argument showError, not the overload
                        // below.
                        this.showError(resource?.resourceError)
                    }
                    else -> {}
                }
            })
        }

        /**
         * Chooses an error display by error code. PAYMENT_METHOD_ERROR always opens the
         * payment-method error dialog. PAYMENT_METHOD_REQUIRES_ACTION opens its dialog only when
         * isRefreshing is exactly false, so a confirmation that followed a non-succeeded Stripe
         * outcome (true) shows nothing. Every other code, including a null error, goes to the base
         * display.
         */
        fun showError(resourceError: ResourceError?, isRefreshing: Boolean?) {
            when (resourceError?.errorCode) {
                ResourceError.ErrorCode.PAYMENT_METHOD_ERROR -> {
                    this@PaymentFragment.viewHolder.showDialog(Dialogs.PaymentMethod.error(this@PaymentFragment.liveActivity))
                }
                ResourceError.ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION -> {
                    if (isRefreshing == false) {
                        this@PaymentFragment.viewHolder.showDialog(Dialogs.PaymentMethod.requiresAction(this@PaymentFragment.liveActivity, resourceError!!))
                    }
                }
                else -> {
                    super.showError(resourceError)
                }
            }
        }

    }

}
