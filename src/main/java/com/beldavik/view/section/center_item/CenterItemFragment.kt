/*
 * Shows one center item's details (title, description, price, highlight chip and avatar image) and
 * lets the user sign in, sign up or buy it. The fragment builds a CenterItemViewModel from its
 * navigation arguments in onActivityCreated and observes its LiveData, passing each value to the
 * inner view holder. The view holder owns every view, including a confirmation bottom sheet. To
 * buy, the user taps the pay button, which opens the sheet; its confirm button calls
 * onPurchaseCenterItemClick, which waits for a successful branch building and then shows a
 * credential prompt. Only a confirmed prompt runs purchaseCenterItem, and a successful purchase
 * reloads the view model and shows a dialog that links to the receipt.
 */
package com.beldavik.view.section.center_item

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.helper.GallerySlide
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.CompatUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.SecurityUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.dialogs.Dialogs
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.suscription.CreateSuscriptionActivity

class CenterItemFragment : LiveFragment<CenterItemFragment.CenterItemFragmentViewHolder>(), TintableFragment {
    /**
     * Assigned in onActivityCreated. Every user action below reads it, so none of them may run
     * before that call.
     */
    private lateinit var centerItemViewModel: CenterItemViewModel

    /**
     * Parsed again from the arguments bundle on each access. arguments!! throws if the fragment
     * was created without arguments.
     */
    val args: CenterItemFragmentArgs
        get() = CenterItemFragmentArgs.fromBundle(arguments!!)

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? {
        return AnalyticsUtils.ScreenName.CenterItem
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_center_item
    }

    override fun getSectionScheme(): SectionScheme {
        // Section colors are keyed by args.branchBuildingId. context!! throws if this is called
        // while the fragment is detached.
        return SectionScheme.custom(context!!, null, args.branchBuildingId)
    }

    override fun createViewHolder(view: View): CenterItemFragmentViewHolder {
        return CenterItemFragmentViewHolder(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders keeps one CenterItemViewModel per fragment across configuration
        // changes, so the factory builds it with centerItemId and branchBuildingId only the first
        // time.
        centerItemViewModel = ViewModelProviders.of(this, CenterItemViewModelFactory(args.centerItemId, args.branchBuildingId)).get(CenterItemViewModel::class.java)
        /**
         * Observe
         */
        centerItemViewModel.title.observe(lifecycleOwner, object : Observer<String?> {
            override fun onChanged(title: String?) {
                viewHolder.setTitleString(title)
            }
        })
        centerItemViewModel.description.observe(lifecycleOwner, object : Observer<String?> {
            override fun onChanged(description: String?) {
                viewHolder.setDescription(description)
            }
        })
        centerItemViewModel.price.observe(lifecycleOwner, object : Observer<String?> {
            override fun onChanged(price: String?) {
                viewHolder.setPrice(price)
            }
        })
        centerItemViewModel.highlighted.observe(lifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(highlighted: Boolean?) {
                viewHolder.setHighlighted(highlighted)
            }
        })
        centerItemViewModel.avatar.observe(lifecycleOwner, object : Observer<Uri?> {
            override fun onChanged(avatarImage: Uri?) {
                viewHolder.setGallery(avatarImage)
            }
        })
        // The whole Resource is passed on, not just the data, so the holder can hide the pay
        // button while the type is loading or has failed.
        centerItemViewModel.payButtonType.observe(lifecycleOwner, object : Observer<Resource<CenterItemViewModel.PayButtonType>?> {
            override fun onChanged(payButtonType: Resource<CenterItemViewModel.PayButtonType>?) {
                viewHolder.setPayButtonType(payButtonType)
            }
        })
        centerItemViewModel.branchBuilding.observe(lifecycleOwner, object : Observer<Resource<BranchBuilding>> {
            override fun onChanged(branchBuildingResource: Resource<BranchBuilding>?) {
                // LOADING also applies its data, so data already held stays on screen during a
                // refresh. Any other status, including a null resource, goes to showError,
                // possibly with a null error.
                if (branchBuildingResource?.status == Status.SUCCESS) {
                    viewHolder.setBranchBuilding(branchBuildingResource.data)
                } else if (branchBuildingResource?.status == Status.LOADING) {
                    viewHolder.setBranchBuilding(branchBuildingResource.data)
                } else {
                    viewHolder.showError(branchBuildingResource?.resourceError)
                }
            }
        })
    }


    /**
     * User actions
     */
    internal fun onPurchaseCenterItemClick() {
        // Closes the confirmation sheet before the credential prompt can appear.
        viewHolder.confirmBottomSheetDialog.dismiss()
        // Acts as a one-shot observer. It removes itself on SUCCESS or ERROR and keeps waiting
        // through LOADING. LiveData delivers a value that is already set at once, so a branch
        // building that has already loaded prompts immediately.
        centerItemViewModel.branchBuilding.observe(lifecycleOwner, object : Observer<Resource<BranchBuilding>> {
            override fun onChanged(branchBuildingResource: Resource<BranchBuilding>) {
                if (branchBuildingResource.status == Status.SUCCESS) {
                    centerItemViewModel.branchBuilding.removeObserver(this)
                    // The prompt message names the invoice name and VAT number of the branch
                    // building. The purchase starts only when the callback reports true; false
                    // does nothing.
                    SecurityUtils.showCredentialPrompt(this@CenterItemFragment, centerItemViewModel.title.value, getString(R.string.in_app_purchase_unsecurity_dialog, branchBuildingResource.data?.invoiceName, branchBuildingResource.data?.invoiceVatNumber)) { if (it) purchaseCenterItem() }
                } else if (branchBuildingResource.status == Status.ERROR) {
                    // On error, no prompt appears. The error dialog comes from the branchBuilding
                    // observer registered in onActivityCreated.
                    centerItemViewModel.branchBuilding.removeObserver(this)
                }
            }
        })
    }

    internal fun purchaseCenterItem() {
        // Each call observes a new LiveData returned by purchaseCenterItem. Its observer is tied
        // to lifecycleOwner and is never removed here.
        centerItemViewModel.purchaseCenterItem().observe(lifecycleOwner, object : Observer<Resource<Purchase>?> {
            override fun onChanged(resource: Resource<Purchase>?) {
                if (resource != null && resource.status == Status.SUCCESS) {
                    viewHolder.hideLoading()
                    viewHolder.showPurchaseSuccess(resource.data)
                    // Reloads the view model so the observed values, such as the pay button type,
                    // can change to reflect the purchase.
                    centerItemViewModel.reload()
                } else if (resource != null && resource.status == Status.LOADING) {
                    viewHolder.showLoading()
                } else if (resource != null && resource.status == Status.ERROR) {
                    viewHolder.hideLoading()
                    // An ERROR resource must carry a resourceError; a null error throws at the !!
                    // operator.
                    viewHolder.showError(resource.resourceError!!)
                }
            }
        })
    }

    internal fun signIn() {
        startActivity(Intent(context, LoginActivity::class.java))
    }

    internal fun signUp() {
        // Opens the subscription flow for this branch building.
        CreateSuscriptionActivity.launch(this, args.branchBuildingId, 2)
    }


    /**
     * Declared inner so that it can use the fragment's context, layoutInflater and action methods.
     * Its views come from requireView() rather than the view parameter, so the fragment's view
     * must exist before this holder is constructed.
     */
    inner class CenterItemFragmentViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        private var collapsingToolbarLayout: CollapsingToolbarLayout = requireView().findViewById(R.id.collapsingToolbar)
        private var avatarImageView: ImageView = requireView().findViewById(R.id.imageViewCenterItemAvatar)
        private var descriptionTextView: TextView = requireView().findViewById(R.id.textViewCenterItemDescription)
        internal var titleTextView: TextView = requireView().findViewById(R.id.textViewCenterItemTitle)
        private var priceTextView: TextView = requireView().findViewById(R.id.textViewCenterItemPrice)
        private var payButton: MaterialButton = requireView().findViewById(R.id.buttonCenterItemBuy)
        private var highlightedChip: Chip = requireView().findViewById(R.id.chipCenterItemHighlighted)

        /**
         * Created once per holder and shown again on each buy tap, so its content and colors are
         * set up only once, in init.
         */
        internal val confirmBottomSheetDialog = BottomSheetDialog(context)
        private val textViewDeliverAddressLine1: TextView
        private val textViewDeliverAddressLine2: TextView
        private val buttomConfirmBuy: MaterialButton

        init {
            // The fragment view is passed as the parent only for layout parameters. Because
            // attachToRoot is false, the sheet belongs only to the dialog.
            val bottomSheet = layoutInflater.inflate(R.layout.view_center_item_confirmation, view as ViewGroup?, false)
            confirmBottomSheetDialog.setContentView(bottomSheet)

            val bottomSheetBehavior: BottomSheetBehavior<*> = confirmBottomSheetDialog.behavior
            // Opens the sheet fully expanded, so the whole confirmation shows without dragging.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            textViewDeliverAddressLine1 = bottomSheet.findViewById(R.id.textViewCenterItemDeliverAddressLine1)
            textViewDeliverAddressLine2 = bottomSheet.findViewById(R.id.textViewCenterItemDeliverAddressLine2)

            // Send
            buttomConfirmBuy = bottomSheet.findViewById(R.id.buttomCenterItemConfirmBuy)

            // ColorStateList uses the first state that matches. Index 0 applies when the button is
            // enabled and index 1 when it is not. For example, OUT_OF_STOCK disables the pay
            // button, which then gets a transparent background and colorOnError text.
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))

            /**
             * PayButton
             */
            val stateColors = intArrayOf(ContextCompat.getColor(context, R.color.color_green), ContextCompat.getColor(context, R.color.transparent))
            // The order matches states: white text when enabled and colorOnError text when
            // disabled, paired with green and transparent backgrounds.
            val textColors = intArrayOf(ContextCompat.getColor(context, R.color.white), CompatUtils.Color.getColor(context, R.attr.colorOnError))
            payButton.setTextColor(ColorStateList(states, textColors))
            ViewCompat.setBackgroundTintList(payButton, ColorStateList(states, stateColors))

            /**
             * ButtonConfirm
             */
            buttomConfirmBuy.setTextColor(ColorStateList(states, textColors))
            // The confirm button uses the same enabled and disabled colors as the pay button.
            ViewCompat.setBackgroundTintList(buttomConfirmBuy, ColorStateList(states, stateColors))

            /**
             * Highlighted
             */
            highlightedChip.setTextColor(ContextCompat.getColor(context, R.color.white))
            highlightedChip.chipIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))

            // A confirm tap starts the purchase sequence.
            buttomConfirmBuy.setOnClickListener { onPurchaseCenterItemClick() }
        }


        /**
         * Runs when the section color scheme changes. It tints the collapsing toolbar and toolbar
         * with the primary colors and the chip background with the secondary color. The chip's
         * white text and icon set in init stay as they are.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.collapsingToolbarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            viewHolder.highlightedChip.chipBackgroundColor = ColorStateList.valueOf(sectionColorScheme.colorScheme.secondary)
        }

        /**
         * Returns null because the title arrives later, through setTitleString.
         */
        override fun getToolbarTitle(): String? = null
        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        /**
         * Set
         */
        internal fun setTitleString(title: String?) {
            // A null or empty title leaves the previous title in place, whereas an empty
            // description or price hides its view.
            if (title?.isNotEmpty() == true) {
                setTitle(title)
                collapsingToolbarLayout.title = title
                titleTextView.text = title
            }
        }

        internal fun setDescription(description: String?) {
            // An empty or null description hides the view without clearing its old text.
            if (description?.isNotEmpty() == true) {
                descriptionTextView.text = description
                descriptionTextView.visibility = View.VISIBLE
            } else {
                descriptionTextView.visibility = View.GONE
            }
        }

        internal fun setPrice(price: String?) {
            if (price?.isNotEmpty() == true) {
                priceTextView.text = price
                priceTextView.visibility = View.VISIBLE
            } else {
                priceTextView.visibility = View.GONE
            }
        }

        internal fun setHighlighted(highlighted: Boolean?) {
            // Both null and false hide the chip.
            highlightedChip.visibility = when {
                highlighted == true -> View.VISIBLE
                else -> View.GONE
            }
        }

        @SuppressLint("CheckResult")
        internal fun setGallery(avatarImage: Uri?) {
            // The loader runs even when the Uri is null; the next line then hides the image.
            ImageUtils.init(context)
                    .from(avatarImage)
                    .on(avatarImageView)
                    .load()
            // A tap on the image opens the zoomable viewer with slides built from the same Uri. A
            // hidden image cannot be tapped.
            avatarImageView.visibility = if (avatarImage != null) View.VISIBLE else View.GONE
            (avatarImageView.setOnClickListener { navController?.navigate(NavGraphMainDirections.actionGlobalZoomableActivity(GallerySlide.getArrayFrom(avatarImage))) })
        }

        @SuppressLint("CheckResult")
        fun setPayButtonType(stock: Resource<CenterItemViewModel.PayButtonType>?) {
            // A null resource or any other status leaves the button exactly as it was.
            when (stock?.status) {
                Status.LOADING, Status.ERROR -> {
                    payButton.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    payButton.visibility = View.VISIBLE
                    // Each branch sets the enabled state, text and icon again because the same
                    // button is reused across updates. OUT_OF_STOCK sets no click listener,
                    // because the button is disabled.
                    when (stock.data) {
                        CenterItemViewModel.PayButtonType.SIGN_IN -> {
                            payButton.isEnabled = true
                            payButton.setText(R.string.global_sign_in)
                            payButton.setIconResource(R.drawable.ic2_outline_account_circle_24)
                            payButton.setOnClickListener { signIn() }
                        }
                        CenterItemViewModel.PayButtonType.SIGN_UP -> {
                            payButton.isEnabled = true
                            payButton.setText(R.string.global_sign_up)
                            payButton.setIconResource(R.drawable.ic2_outline_account_circle_24)
                            payButton.setOnClickListener { signUp() }
                        }
                        CenterItemViewModel.PayButtonType.AVAILABLE -> {
                            payButton.isEnabled = true
                            payButton.setText(R.string.global_buy)
                            payButton.setIconResource(R.drawable.ic2_outline_shopping_cart_24)
                            payButton.setOnClickListener {
                                // The buy tap only opens the confirmation sheet; the purchase
                                // waits for the confirm button.
                                confirmBottomSheetDialog.show()
                            }
                        }
                        CenterItemViewModel.PayButtonType.OUT_OF_STOCK -> {
                            payButton.isEnabled = false
                            payButton.setText(R.string.global_out_of_stock)
                            payButton.setIconResource(R.drawable.ic2_outline_close_24)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }

        /**
         * Null data leaves the previous address lines in place. The second line shows only when
         * the address is not empty.
         */
        internal fun setBranchBuilding(data: BranchBuilding?) {
            if (data != null) {
                textViewDeliverAddressLine1.text = data.name
                textViewDeliverAddressLine2.visibility = if (data.address?.isNotEmpty() == true) View.VISIBLE else View.GONE
                textViewDeliverAddressLine2.text = data.address
            }
        }


        /**
         * Show dialogs
         */
        override fun showError(resourceError: ResourceError?) {
            // Payment method errors get their own dialogs, and the requires-action dialog receives
            // the full error. All other errors, including a null error, go to the default
            // handling.
            if (resourceError?.errorCode == ResourceError.ErrorCode.PAYMENT_METHOD_ERROR) {
                viewHolder.showDialog(Dialogs.PaymentMethod.error(liveActivity))
            } else if (resourceError?.errorCode == ResourceError.ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION) {
                viewHolder.showDialog(Dialogs.PaymentMethod.requiresAction(liveActivity, resourceError))
            } else {
                super.showError(resourceError)
            }
        }

        internal fun showPurchaseSuccess(data: Purchase?) {
            // The receipt button opens the web view with the purchase id, caption and PURCHASE
            // key. data!! and caption!! throw if either is missing. The close button only
            // dismisses the dialog.
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                    .setTitle(R.string.store_purchase_success_title)
                    .setMessage(R.string.store_purchase_success_message)
                    .setNeutralButton(R.string.store_purchase_success_show_receipt) { _, _ ->
                        navController?.navigate(NavGraphMainDirections.actionGlobalWebViewFragment(data!!.id, data.caption!!, ResourceType.PURCHASE.key))
                    }
                    .setPositiveButton(R.string.global_close) { _, _ -> }
                    .create().show()
        }
    }

}
