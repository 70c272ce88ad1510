/*
 * Shows the signed-in user's account screen: a list of account feed items, four floating buttons
 * and a settings menu item that open tickets, vouchers, purchases, the inbox and the profile.
 * onActivityCreated gets the view model, builds the adapter with click callbacks, attaches it to
 * the list and observes two LiveData streams. currentUser drives the toolbar title, the list's
 * visibility and whether the buttons are enabled; accountFeed drives the loading indicator and the
 * list contents. Each list-opening helper follows one rule: with a selected subscription in the
 * view model it goes straight to the list, otherwise it opens the branch building picker first.
 */
package com.beldavik.view.section.account

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.beldavik.R
import com.beldavik.NavGraphMainDirections
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.AccountAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * Screen fragment whose view holder type is the inner AccountFragmentViewHolder, created through
 * createViewHolder from the fragment_account layout.
 */
class AccountFragment: LiveFragment<AccountFragment.AccountFragmentViewHolder>(),
    TintableFragment {

    /**
     * Both fields are set in onActivityCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var adapter: AccountAdapter

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.Account
    /**
     * Needs an attached fragment because of context!!; the adapter below gets its scheme from this
     * method too.
     */
    override fun getSectionScheme(): SectionScheme = SectionScheme.app(context!!, null)

    override fun getLayoutId(): Int = R.layout.fragment_account
    override fun createViewHolder(view: View): AccountFragmentViewHolder {
        return AccountFragmentViewHolder(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model instance and its LiveData are reused
        // while the fragment lives.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)

        // The callbacks are passed in order: an ignored three-argument one, three that open the
        // ticket, payment and agreement lists, then three that open a single ticket, purchase or
        // agreement.
        adapter = AccountAdapter(context!!, getSectionScheme(), { _, _, _ -> }, {
            showTicketList()
        }, {
            showPaymentList()
        }, {
            showAgreementList()
        }, { ticket ->
            navController?.let { navController ->
                val branchBuildingId = ticket.branchBuildingId
                // Throws a NullPointerException if the ticket has no admission id, since the
                // admission screen needs one.
                val admissionId = ticket.admissionId!!
                val action = NavGraphMainDirections.actionGlobalAdmissionFragment(branchBuildingId,
                    admissionId,
                    ticket.id)
                navController.navigate(action)
            }
        }, { purchase ->
            navController?.let { navController ->
                val action = NavGraphMainDirections.actionGlobalPaymentFragment(purchase.id)
                navController.navigate(action)
            }
        }, { agreement ->
            navController?.let {navController ->
                val action = NavGraphMainDirections.actionGlobalWebViewFragment(agreement.viewUrl!!,
                    agreement.name!!, null).setSendLogin(true)
                navController.navigate(action)
            }
        })
        // The layout manager was already set in onViewCreated, which runs before this method, so
        // only the adapter is attached here.
        val recyclerView = viewHolder.recyclerView
        recyclerView.adapter = adapter

        // ERROR is treated like SUCCESS so any user data carried with an error is still shown; a
        // null value or LOADING binds null, which hides the list and disables the buttons until a
        // result arrives.
        accountViewModel.currentUser.observe(lifecycleOwner, Observer {
            if (it != null && (it.status == Status.SUCCESS || it.status == Status.ERROR)) {
                viewHolder.bind(it.data)
            } else {
                viewHolder.bind(null)
            }
        })

        // Null updates are ignored. The status only toggles the loading indicator, while any data
        // present is shown whatever the status, so data that comes with LOADING or ERROR still
        // reaches the list.
        accountViewModel.accountFeed.observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            if (it.status == Status.LOADING) {
                viewHolder.showLoading()
            } else if (it.status == Status.SUCCESS) {
                viewHolder.hideLoading()
            } else if (it.status == Status.ERROR) {
                viewHolder.hideLoading()
            }
            it.data?.let {accountFeed ->
                adapter.submitList(accountFeed.items)
                // Called with the same items just submitted, so the empty view matches the list.
                viewHolder.setupEmptyView(accountFeed.items)
            }
        })

        // These listeners are set once, but the buttons only respond after bind has enabled them
        // for a non-null user.
        viewHolder.ticketsFloatingActionButton.setOnClickListener {
            showTicketList()
        }
        viewHolder.vouchersFloatingActionButton.setOnClickListener {
            showVoucherList()
        }
        viewHolder.purchasesFloatingActionButton.setOnClickListener {
            showPaymentList()
        }
        viewHolder.inboxFloatingActionButton.setOnClickListener {
            showInboxMessageList()
        }

        // A refresh only calls the view model; its new statuses come back through the two
        // observers above.
        viewHolder.setOnRefreshListener {
            accountViewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so only the account menu's items are shown.
        menu.clear()
        inflater.inflate(R.menu.account_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled and consumed by returning true; every other item is
        // passed to the superclass.
        return when (item.itemId){
            R.id.action_settings -> {
                navController?.navigate(AccountFragmentDirections.actionAccountFragmentToProfileFragment())
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The subscription is read when the click happens, so a selection made later is picked up by
     * the next click.
     */
    private fun showTicketList() {
        val selectedSuscription = accountViewModel.selectedSuscription
        if (selectedSuscription != null) {
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToTicketsFragment(selectedSuscription))
        } else {
            // No subscription selected, show the subscription selection first
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToBranchBuildingListFragment(R.id.action_branchBuildingListFragment_to_ticketsFragment, getString(R.string.navigation_my_tickets)))
        }
    }

    /**
     * Same rule as showTicketList, but with the voucher list destinations and the voucher title.
     */
    private fun showVoucherList() {
        val selectedSuscription = accountViewModel.selectedSuscription
        if (selectedSuscription != null) {
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToVoucherListFragment(selectedSuscription))
        } else {
            // No subscription selected, show the subscription selection first
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToBranchBuildingListFragment(R.id.action_branchBuildingListFragment_to_voucherListFragment, getString(R.string.voucher_title)))
        }
    }

    /**
     * Same rule, for the payment list; the adapter's payment callback uses it too.
     */
    private fun showPaymentList() {
        val selectedSuscription = accountViewModel.selectedSuscription
        if (selectedSuscription != null) {
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToPaymentListFragment(selectedSuscription))
        } else {
            // No subscription selected, show the subscription selection first
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToBranchBuildingListFragment(
                R.id.action_branchBuildingListFragment_to_paymentListFragment, getString(R.string.purchase_title)))
        }
    }

    /**
     * Same rule, for the agreement list; only reached through the adapter callback.
     */
    private fun showAgreementList() {
        val selectedSuscription = accountViewModel.selectedSuscription
        if (selectedSuscription != null) {
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToAgreementListFragment(selectedSuscription))
        } else {
            // No subscription selected, show the subscription selection first
            navController?.navigate(AccountFragmentDirections.actionAccountFragmentToBranchBuildingListFragment(
                R.id.action_branchBuildingListFragment_to_agreementListFragment, getString(R.string.profile_section_agreements)))
        }
    }

    /**
     * The inbox does not depend on a subscription and is opened with a null argument.
     */
    private fun showInboxMessageList() {
        navController?.navigate(AccountFragmentDirections.actionAccountFragmentToInboxMessageFragment(null))
    }

    /**
     * Inner class so it can reach the fragment's viewHolder, getString and setHasOptionsMenu.
     */
    inner class AccountFragmentViewHolder(source: LiveSource, view: View): SectionViewHolder(source, view) {

        var ticketsFloatingActionButton: FloatingActionButton
        var vouchersFloatingActionButton: FloatingActionButton
        var purchasesFloatingActionButton: FloatingActionButton
        var inboxFloatingActionButton: FloatingActionButton
        var recyclerView: RecyclerView

        override fun getToolbarTitle(): String? = null
        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.NONE

        init {
            ticketsFloatingActionButton = view.findViewById(R.id.floatingActionButtonAccountTickets)
            vouchersFloatingActionButton = view.findViewById(R.id.floatingActionButtonAccountVouchers)
            purchasesFloatingActionButton = view.findViewById(R.id.floatingActionButtonAccountPurchases)
            inboxFloatingActionButton = view.findViewById(R.id.floatingActionButtonAccountInbox)
            recyclerView = view.findViewById(R.id.recyclerViewAccount)
            // Turns on the options menu when the holder is created, so onCreateOptionsMenu is
            // called for this fragment.
            setHasOptionsMenu(true)
        }

        /**
         * Re-tints on each color scheme change: the app bar and toolbar get the PRIMARY style, and
         * all four buttons get WHITE_PRIMARY.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(this@AccountFragment.viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(this@AccountFragment.viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(ticketsFloatingActionButton, sectionColorScheme.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
            ThemeUtils.apply(vouchersFloatingActionButton, sectionColorScheme.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
            ThemeUtils.apply(purchasesFloatingActionButton, sectionColorScheme.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
            ThemeUtils.apply(inboxFloatingActionButton, sectionColorScheme.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
        }

        /**
         * A non-null user sets the toolbar title to the user's full name, shows the list and
         * enables all four buttons; null sets the generic profile title, hides the list with GONE
         * and disables all four buttons.
         */
        fun bind(user: User?) {
            if (user != null) {
                this@AccountFragment.viewHolder.toolbar!!.title = user.fullName()
                swipeRefreshLayout!!.visibility = View.VISIBLE
                ticketsFloatingActionButton.isEnabled = true
                vouchersFloatingActionButton.isEnabled = true
                purchasesFloatingActionButton.isEnabled = true
                inboxFloatingActionButton.isEnabled = true
            } else {
                this@AccountFragment.viewHolder.toolbar!!.title = getString(R.string.profile_title)
                swipeRefreshLayout!!.visibility = View.GONE
                ticketsFloatingActionButton.isEnabled = false
                vouchersFloatingActionButton.isEnabled = false
                purchasesFloatingActionButton.isEnabled = false
                inboxFloatingActionButton.isEnabled = false
            }
        }
    }
}
