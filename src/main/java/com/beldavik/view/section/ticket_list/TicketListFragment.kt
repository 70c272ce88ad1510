package com.beldavik.view.section.ticket_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.model.database.model.Ticket
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.TicketListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * One page of TicketsFragment: the upcoming bookings of a subscription (position 0) or its
 * history (any other position). The parent fragment owns the toolbar and the analytics name.
 */
class TicketListFragment : LiveFragment<TicketListFragment.ViewHolder>() {

    companion object {

        private const val ARG_POSITION = "position"
        private const val ARG_SUSCRIPTION_ID = "suscriptionId"

        fun newInstance(position: Int, suscriptionId: String) = TicketListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putString(ARG_SUSCRIPTION_ID, suscriptionId)
            }
        }
    }

    private var viewModel: TicketListViewModel? = null
    private var adapter: TicketListAdapter? = null

    /**
     * 0 lists the upcoming bookings; anything else the history.
     */
    private val type: Int
        get() = arguments!!.getInt(ARG_POSITION)

    override fun getLayoutId() = R.layout.fragment_ticket_list

    override fun getAnalyticsScreenName() = null

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder.recyclerView.layoutManager = LinearLayoutManager(context)
        viewHolder.setOnRefreshListener { viewModel?.reload() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = TicketListAdapter(context!!, type != 0) { ticket, _, _ -> onTicketClick(ticket) }
        viewHolder.recyclerView.adapter = adapter

        // Scoped to this page, so each page keeps its own listing; the factory's type only
        // matters on first creation.
        viewModel = ViewModelProviders.of(this, TicketListViewModelFactory(type))
            .get(TicketListViewModel::class.java)

        viewModel?.tickets?.observe(lifecycleOwner, Observer { tickets ->
            adapter?.submitList(tickets)
        })

        viewModel?.status?.observe(lifecycleOwner, Observer { status ->
            viewHolder.setStatus(status)
        })

        viewModel?.isEmpty()?.observe(lifecycleOwner, Observer { isEmpty ->
            viewHolder.setupEmptyView(isEmpty)
        })

        // The same id again keeps the current listing.
        viewModel?.init(arguments!!.getString(ARG_SUSCRIPTION_ID)!!)
    }

    /**
     * Opens the session the ticket books. A ticket without an admission can't be shown.
     */
    private fun onTicketClick(ticket: Ticket) {
        val admissionId = ticket.admissionId ?: return
        navController?.navigate(
            NavGraphMainDirections.actionGlobalAdmissionFragment(ticket.branchBuildingId, admissionId, ticket.id)
        )
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        var recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

        init {
            emptyView?.isEnabled = true
            if (type == 0) {
                emptyView?.setupData(
                    R.drawable.ic2_outline_event_available_24,
                    "No tienes reservas próximas",
                    "Cuando reserves una sesión la verás aquí."
                )
            } else {
                emptyView?.setupData(
                    R.drawable.ic2_outline_event_busy_24,
                    "Todavía no hay reservas pasadas",
                    "Aquí verás las sesiones que ya has reservado."
                )
            }
            // The half margin is truncated to whole pixels and applied to all four sides.
            context.resources.getDimension(R.dimen.margin_half).toInt().apply {
                recyclerView.setPadding(this, this, this, this)
            }
        }

        override fun getToolbarTitle(): String? = null

        override fun getToolbarActionType() = ToolbarManager.ActionType.NONE
    }
}
