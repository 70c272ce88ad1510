/*
 * Lists a subscription's vouchers and lets the member pull to refresh. onActivityCreated builds
 * the view model and the adapter, and passes each purchases emission to the status, the adapter,
 * the empty view and the error display. It then wires refresh to reload and finally starts the
 * view model with the subscription id from the arguments.
 */
package com.beldavik.view.section.voucher_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.SimpleListFragmentViewHolder
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.VoucherListAdapter
import com.beldavik.view.section.LiveFragment

class VoucherListFragment : LiveFragment<VoucherListFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: VoucherListViewModel
    private lateinit var adapter: VoucherListAdapter

    override fun getLayoutId(): Int = SimpleListFragmentViewHolder.layoutId

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.VoucherList

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(VoucherListViewModel::class.java)
        adapter = VoucherListAdapter(context!!)
        viewHolder.recyclerView.adapter = adapter

        viewModel.purchases.observe(lifecycleOwner, Observer {
            viewHolder.setStatus(it?.status)
            // Only non-null data replaces the list, so a LOADING or ERROR emission without data
            // keeps the rows already shown.
            it?.data?.let { purchases -> adapter.submitList(purchases) }
            // The whole resource, which may be null, is passed here rather than only its data.
            viewHolder.setupEmptyView(it)
            if (it?.status == Status.ERROR) viewHolder.showError(it.resourceError)
        })
        viewHolder.setOnRefreshListener { viewModel.reload() }

        // Every way here (account, branch building list, notification) passes this argument.
        viewModel.init(arguments!!.getString("suscriptionId")!!)
    }

    inner class ViewHolder(source: LiveSource, view: View) : SimpleListFragmentViewHolder(source, view) {

        /**
         * The empty view is enabled and given its icon and texts once, when the holder is created.
         */
        init {
            emptyView?.isEnabled = true
            emptyView?.setupData(
                R.drawable.ic2_outline_local_activity_24,
                "No tienes bonos disponibles",
                "Cuando compres un bono lo verás aquí."
            )
        }

        override fun getToolbarTitle(): String = getString(R.string.voucher_title)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        /**
         * Only the toolbar and the app bar are tinted, both with the primary colour.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
