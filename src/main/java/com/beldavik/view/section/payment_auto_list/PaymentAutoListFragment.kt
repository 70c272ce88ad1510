/*
 * Lists the automatic purchases of one subscription, with pull-to-refresh, an empty view and a
 * load status. onActivityCreated gets the view model and attaches a list adapter to the view
 * holder's recycler view. It then observes the purchase list and the status and forwards both to
 * the view holder, and only after that passes the subscription id from the fragment arguments to
 * the view model. The inner view holder supplies the toolbar title and back action, and tints the
 * app bar when the section colour scheme changes.
 */
package com.beldavik.view.section.payment_auto_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.R
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.PurchasePaymentListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class PaymentAutoListFragment :
    LiveFragment<PaymentAutoListFragment.ViewHolder>(),
    TintableFragment {
    private lateinit var viewModel: PaymentAutoListViewModel
    private lateinit var adapter: PurchasePaymentListAdapter

    inner class ViewHolder(source: LiveSource, view: View):SectionViewHolder(source, view){
        var recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewAutoPurchases)

        override fun getToolbarTitle(): String {
            return getString(R.string.purchase_section_auto)
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.BACK
        }

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            // Runs on every colour scheme change, so the app bar follows the current section
            // colours rather than only the first ones.
            ThemeUtils.apply(getViewHolder().appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }

    private fun getSuscriptionId():String{
        // The arguments bundle must be set when the fragment is opened; if it is null, the !!
        // throws before the id is read.
        val args = PaymentAutoListFragmentArgs.fromBundle(arguments!!)
        return args.suscriptionId
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(
            this,
            view
        )
    }

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? {
        return AnalyticsUtils.ScreenName.AutoPaymentList
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Get the ViewModel.
        viewModel = ViewModelProviders.of(this).get(PaymentAutoListViewModel::class.java)
        // Set the Adapter
        adapter = PurchasePaymentListAdapter(
            context!!, null, true
        )
        getViewHolder().recyclerView.adapter = adapter

        getViewHolder().recyclerView.itemAnimator = DefaultItemAnimator()
        // A pull-to-refresh goes through the view model, which asks the current listing to reload;
        // nothing happens before init has set an id.
        getViewHolder().setOnRefreshListener { viewModel.refresh() }
        // Observe the models
        viewModel.suscriptionAutoPurchases.observe(
            lifecycleOwner,
            Observer { skills ->
                adapter.submitList(skills)
                // The empty view is shown only when the submitted list has no items, so a refresh
                // that returns purchases hides it again.
                getViewHolder().setupEmptyView(skills.isEmpty())
            }
        )
        viewModel.status.observe(
            lifecycleOwner,
            Observer { status ->
                getViewHolder().setStatus(status)
            }
        )
        // Called last so both observers are attached before the first listing is requested; with
        // the same id as before, the view model keeps its existing listing instead of requesting a
        // new one.
        viewModel.init(getSuscriptionId())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_auto_purchase_list
    }
}
