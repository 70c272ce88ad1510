/*
 * Shows a paged list of auto tickets for the subscription id passed in the fragment arguments, and
 * lets the user cancel one. onActivityCreated attaches the adapter and observers to the view
 * model's LiveData, then calls init, which starts the first load. Tapping a ticket first asks the
 * view model whether it can be cancelled. Only a true answer opens the confirmation dialog, whose
 * confirm button calls onRemoveAutoTicket, and a successful removal refreshes the list through
 * reload. The inner ViewHolder owns the empty state, toolbar tinting and both dialogs.
 */
package com.beldavik.view.section.ticket_auto_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.R
import com.beldavik.model.database.model.AutoTicket
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.SimpleListFragmentViewHolder
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.AutoTicketListAdapter
import com.beldavik.view.section.LiveFragment

class AutoTicketListFragment : LiveFragment<AutoTicketListFragment.ViewHolder>(), TintableFragment {

    private var viewModel: AutoTicketListViewModel? = null
    private var adapter: AutoTicketListAdapter? = null

    override fun getLayoutId(): Int = SimpleListFragmentViewHolder.layoutId

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.AutoTicketList

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(AutoTicketListViewModel::class.java)

        // Only the ticket from the three-argument click callback is used; context!! throws if the
        // fragment has no context at this point.
        adapter = AutoTicketListAdapter(context!!) { autoTicket, _, _ ->
            onAutoTicketClick(autoTicket)
        }
        viewHolder.recyclerView.adapter = adapter

        // All four observers are attached before init. Each follows the view model's current
        // Listing, so a new subscription id swaps their sources without registering again here.
        viewModel?.autoTickets?.observe(lifecycleOwner, Observer { list ->
            adapter?.submitList(list)
        })

        viewModel?.status?.observe(lifecycleOwner, Observer { status ->
            viewHolder.setStatus(status)
        })

        viewModel?.isEmpty?.observe(lifecycleOwner, Observer { isEmpty ->
            viewHolder.setupEmptyView(isEmpty)
        })

        viewModel?.resourceError?.observe(lifecycleOwner, Observer { error ->
            viewHolder.showError(error)
        })

        // arguments!! throws when the fragment was opened without arguments. init ignores an id
        // equal to the one already set, so a retained view model does not load twice.
        viewModel?.init(
            AutoTicketListFragmentArgs.fromBundle(arguments!!).suscriptionId
        )
    }

    private fun onAutoTicketClick(autoTicket: AutoTicket) {
        // Each click creates a new LiveData with its own observer on this lifecycle. A null
        // resource is skipped, and data!! throws if a SUCCESS arrives without a value.
        viewModel?.onAutoTicketClick(autoTicket)?.observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            if (it.status == Status.LOADING) {
                viewHolder.showLoading()
            } else if (it.status == Status.SUCCESS) {
                viewHolder.hideLoading()
                if (it.data!!) viewHolder.showAutoTicketDeleteDialog(autoTicket = autoTicket)
                else viewHolder.showAutoTicketDeleteUnableDialog()
            } else if (it.status == Status.ERROR) {
                viewHolder.hideLoading()
                viewHolder.showError(it.resourceError)
            }
        })
    }

    /**
     * Reached only from the delete dialog's confirm button. On success the whole list is refreshed
     * through reload rather than edited locally.
     */
    private fun onRemoveAutoTicket(autoTicket: AutoTicket) {
        viewModel?.removeAutoTicket(autoTicket)?.observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            if (it.status == Status.LOADING) {
                viewHolder.showLoading()
            } else if (it.status == Status.SUCCESS) {
                viewHolder.hideLoading()
                viewModel?.reload()
            } else if (it.status == Status.ERROR) {
                viewHolder.hideLoading()
                viewHolder.showError(it.resourceError)
            }
        })
    }

    inner class ViewHolder(source: LiveSource, view: View): SimpleListFragmentViewHolder(source, view) {

        init {
            // The ?. calls skip setup when the layout has no empty view.
            emptyView?.isEnabled = true
            emptyView?.setupData(
                R.drawable.ic_empty_no_bookings_auto,
                R.string.empty_state_no_bookings_auto_title,
                R.string.empty_state_no_bookings_auto
            )
            // The half-margin dimension, truncated to whole pixels by toInt, pads all four sides
            // of the list.
            context.resources.getDimension(R.dimen.margin_half).toInt().apply {
                recyclerView.setPadding(this, this, this, this)
            }
        }

        override fun getToolbarTitle() = getString(R.string.auto_ticket_title)
        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            // After the base handling, tints the toolbar with the section's primary colours.
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

        internal fun showAutoTicketDeleteDialog(autoTicket: AutoTicket) {
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert).apply {
                setTitle(R.string.auto_ticket_cancel_title)
                setMessage(R.string.auto_ticket_cancel_message)
                setPositiveButton(R.string.auto_ticket_cancel_confirm) { _, _ ->
                    onRemoveAutoTicket(autoTicket)
                }
                // The empty listener means this button only dismisses the dialog.
                setNegativeButton(R.string.auto_ticket_cancel_cancel) { _, _ -> }
            }.create().show()
        }

        internal fun showAutoTicketDeleteUnableDialog() {
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                .setTitle(R.string.auto_ticket_cancel_title)
                .setMessage(R.string.info_message_autoticket_cancel_unable)
                .setNegativeButton(getString(R.string.global_understood)) { _, _ -> }
                .create().show()
        }
    }
}
