/*
 * Shows a paged list of one subscription's purchases that the user can filter by payment method
 * from the options menu. Menu picks write the chosen method into the view model's selectedFilter,
 * and the view model loads a new listing for it. The fragment observes that listing's pages, load
 * status, emptiness and the filter itself, and pushes each into its view holder and toolbar. Views
 * are wired in onViewCreated, while the adapter and view model are created later in
 * onActivityCreated.
 */
package com.beldavik.view.section.payment_list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.model.helper.PaymentMethod
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.AutoClearedValue
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.PurchasePaymentListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class PaymentListFragment : LiveFragment<PaymentListFragment.ViewHolder>(), TintableFragment {

    /**
     * Parsed from the arguments bundle on every read; arguments!! throws if the fragment was
     * created without arguments.
     */
    private val args: PaymentListFragmentArgs
        get() = PaymentListFragmentArgs.fromBundle(arguments!!)

    private lateinit var viewModel: PaymentListViewModel

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.PaymentList

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(this, view)

    /**
     * Wrapped in AutoClearedValue, so get() may return null, which is why each use goes through ?.
     */
    private lateinit var purchaseAdapter: AutoClearedValue<PurchasePaymentListAdapter>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        val layoutManager = LinearLayoutManager(context)
        viewHolder.recyclerView.layoutManager = layoutManager
        // The lambda reads the lateinit viewModel only when a refresh fires, so it depends on
        // onActivityCreated having assigned it by then.
        viewHolder.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A click on a purchase opens the global payment destination with that purchase's id; the
        // other two callback arguments are ignored.
        val adapter = PurchasePaymentListAdapter(context!!, { purchase, _, _ ->
            navController?.navigate(NavGraphMainDirections.actionGlobalPaymentFragment(purchase.id))
        }, false)
        purchaseAdapter = AutoClearedValue(this, adapter)

        viewHolder.recyclerView.adapter = purchaseAdapter.get()

        // The factory hands the subscription id from the arguments to the view model, and the
        // provider is scoped to this fragment, so one instance serves all its observers.
        viewModel = ViewModelProviders.of(this, PaymentListViewModelFactory(args.suscriptionId))
            .get(PaymentListViewModel::class.java)

        viewModel.purchases.observe(lifecycleOwner, Observer { purchases ->
            purchaseAdapter.get()?.submitList(purchases)
        })

        viewModel.status.observe(lifecycleOwner, Observer { status ->
            viewHolder.setStatus(status)
        })

        viewModel.isEmpty.observe(lifecycleOwner, Observer { empty ->
            viewHolder.setupEmptyView(empty)
        })

        // A filter with a null title clears the toolbar subtitle; otherwise the title is shown as
        // the subtitle.
        viewModel.selectedFilter.observe(lifecycleOwner, Observer {
            if (it.title == null) {
                viewHolder.toolbar?.subtitle = null
            } else {
                viewHolder.toolbar?.setSubtitle(it.title!!)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only the payments menu's entries
        // are shown.
        menu.clear()
        inflater.inflate(R.menu.payments_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Each filter pick only sets selectedFilter, which makes the view model load a new
            // listing; these cases still fall through to the super call for the return value.
            R.id.action_filter_payment_all -> viewModel.selectedFilter.value = PaymentMethod.ALL
            R.id.action_filter_payment_cash -> viewModel.selectedFilter.value = PaymentMethod.CASH
            R.id.action_filter_payment_credit_card -> viewModel.selectedFilter.value = PaymentMethod.CREDIT_CARD
            R.id.action_filter_payment_debit -> viewModel.selectedFilter.value = PaymentMethod.DEBIT
            R.id.action_filter_payment_deposit -> viewModel.selectedFilter.value = PaymentMethod.DEPOSIT
            R.id.action_filter_payment_inapp -> viewModel.selectedFilter.value = PaymentMethod.INAPP
            // Opens the auto purchase list for the same subscription and consumes the event.
            R.id.action_auto_purchases -> {
                navController?.navigate(PaymentListFragmentDirections.actionPaymentListFragmentToPaymentAutoPurchaseListFragment(args.suscriptionId))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int = R.layout.fragment_payment_list

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        lateinit var recyclerView: RecyclerView

        init {
            recyclerView = view.findViewById(R.id.recyclerViewList)
        }

        override fun getToolbarTitle(): String = getString(R.string.purchase_title)
        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        /**
         * After the base handling, applies the section's color scheme to the app bar as the
         * primary theme type.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
