/*
 * Binds the account feed's three card rows, for tickets, pending purchases and pending agreements,
 * each with a header caption and a nested list. The shared abstract holder looks up the header,
 * the nested RecyclerView and the card. It sets the caption on bind and subscribes to the section
 * color scheme when it is built. Each subclass builds one nested list adapter in its init and
 * fills it with the item's list on every bind. A tap on an inner entry goes to a per-entry
 * callback, and a tap on the card goes to a show-all callback.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.beldavik.R
import com.beldavik.model.database.model.Agreement
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.helper.AccountFeed.AccountFeedItem
import com.beldavik.model.helper.AccountFeed.AccountFeedItem.AccountFeedItemAgreements
import com.beldavik.model.helper.AccountFeed.AccountFeedItem.AccountFeedItemPurchases
import com.beldavik.model.helper.AccountFeed.AccountFeedItem.AccountFeedItemTickets
import com.beldavik.util.CompatUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.SectionScheme.SectionColorScheme
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.lists.adapters.AccountFeedAgreementListAdapter
import com.beldavik.view.lists.adapters.AccountFeedPaymentListAdapter
import com.beldavik.view.lists.adapters.AccountFeedTicketListAdapter

/**
 * Each subclass fixes T to one AccountFeedItem variant, so its bind gets that variant's list
 * property without casts.
 */
abstract class AccountItemViewHolder<T : AccountFeedItem>(itemView: View,
                                                           protected val context: Context,
                                                           sectionScheme: SectionScheme)
    : BaseRecyclerViewHolder<T>(itemView) {
    /**
     * The views are looked up once per holder and reused on every bind, so all three ids must
     * exist in the layout given by layoutId.
     */
    var textViewHeader: TextView = itemView.findViewById(R.id.headerTextView) as TextView
    var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewAccountFeedItem)
    var container: MaterialCardView = itemView.findViewById(R.id.cardViewAccountFeedItem)

    init {
        // Registers the recolor callback against the base holder's lifecycleOwner. This base init
        // runs before any subclass init, so a subclass's adapter is not yet assigned at this
        // point.
        sectionScheme.observe(lifecycleOwner, { onSectionColorSchemeChange(it) })
    }

    /**
     * Runs for each scheme that sectionScheme delivers; subclasses recolor the card and header
     * here.
     */
    internal abstract fun onSectionColorSchemeChange(sectionColorScheme: SectionColorScheme)

    override fun bind(context: Context, item: T, position: Int) {
        // Only the caption is shared, so subclasses call super first and then fill their nested
        // list.
        textViewHeader.text = item.caption
    }

    companion object {
        /**
         * The single row layout that all three variants inflate.
         */
        val layoutId = R.layout.row_account_feed_item
    }

    class TicketsViewHolder(itemView: View,
                            context: Context,
                            sectionScheme: SectionScheme,
                            private val showTickets: () -> Unit,
                            private val onTicketClick: (ticket: Ticket) -> Unit)
        : AccountItemViewHolder<AccountFeedItemTickets>(itemView, context, sectionScheme) {
        /**
         * One adapter per holder, reused for every item this holder is bound to.
         */
        internal var adapter: AccountFeedTicketListAdapter? = null

        init {
            if (adapter == null) {
                // An entry tap passes only the ticket on to onTicketClick; the adapter's other two
                // callback arguments are dropped.
                adapter = AccountFeedTicketListAdapter(context, false) { item, _, _ -> onTicketClick(item) }
            }
        }

        /**
         * Ignores the delivered scheme and resolves theme attributes, so the tickets card keeps
         * surface colors in every section.
         */
        override fun onSectionColorSchemeChange(sectionColorScheme: SectionColorScheme) {
            container.setCardBackgroundColor(CompatUtils.Color.getColor(context, R.attr.colorSurface))
            textViewHeader.setTextColor(CompatUtils.Color.getColor(context, R.attr.colorOnSurface))
        }

        override fun bind(context: Context, item: AccountFeedItemTickets, position: Int) {
            super.bind(context, item, position)
            // The adapter is attached here rather than in init, and is then refilled with the
            // item's upcoming tickets.
            recyclerView.adapter = adapter
            adapter?.submitList(item.nextTickets)
            // Both the card and the root view open the full ticket list, so a tap anywhere outside
            // a nested entry reaches showTickets.
            container.setOnClickListener { showTickets() }
            itemView.setOnClickListener { showTickets() }
        }
    }

    class PurchaseViewHolder(itemView: View,
                             context: Context,
                             sectionScheme: SectionScheme,
                             private val showPayments: () -> Unit,
                             private val onPurchaseClick: (purchase: Purchase) -> Unit)
        : AccountItemViewHolder<AccountFeedItemPurchases>(itemView, context, sectionScheme) {
        internal var adapter: AccountFeedPaymentListAdapter? = null

        init {
            if (adapter == null) {
                adapter = AccountFeedPaymentListAdapter(context) { item, _, _ ->
                    onPurchaseClick(item)
                }
            }
        }

        /**
         * Uses the same theme-based colors as the tickets card; the section scheme is not applied.
         */
        override fun onSectionColorSchemeChange(sectionColorScheme: SectionColorScheme) {
            container.setCardBackgroundColor(CompatUtils.Color.getColor(context, R.attr.colorSurface))
            textViewHeader.setTextColor(CompatUtils.Color.getColor(context, R.attr.colorOnSurface))

        }

        override fun bind(context: Context, item: AccountFeedItemPurchases, position: Int) {
            super.bind(context, item, position)
            recyclerView.adapter = adapter
            // Shows the item's pending purchases; an entry tap hands that purchase to
            // onPurchaseClick.
            adapter?.submitList(item.pendingPurchases)
            container.setOnClickListener { showPayments() }
            itemView.setOnClickListener { showPayments() }
        }
    }

    class AgreementViewHolder(itemView: View,
                              context: Context,
                              sectionScheme: SectionScheme,
                              private val showAgreements: () -> Unit,
                              private val onAgreementClick: (agreement: Agreement) -> Unit)
        : AccountItemViewHolder<AccountFeedItemAgreements>(itemView, context, sectionScheme) {
        internal var adapter: AccountFeedAgreementListAdapter? = null

        init {
            if (adapter == null) {
                adapter = AccountFeedAgreementListAdapter(context) { item, _, _ ->
                    onAgreementClick(item)
                }
            }
        }

        override fun onSectionColorSchemeChange(sectionColorScheme: SectionColorScheme) {
            // Only this variant follows the section scheme. The nested adapter receives the scheme
            // too, and the card takes the scheme's secondary color with onSecondary text, so the
            // header stays readable on it. The safe call skips the adapter whenever the callback
            // runs before this class's init has assigned it.
            adapter?.setSectionColorScheme(sectionColorScheme)
            container.setCardBackgroundColor(sectionColorScheme.colorScheme.secondary)
            textViewHeader.setTextColor(sectionColorScheme.colorScheme.onSecondary)
        }

        override fun bind(context: Context, item: AccountFeedItemAgreements, position: Int) {
            super.bind(context, item, position)
            recyclerView.adapter = adapter
            // Pending agreements fill the nested list, and taps on the card or the root both call
            // showAgreements.
            adapter!!.submitList(item.pendingAgreements)
            container.setOnClickListener { showAgreements() }
            itemView.setOnClickListener { showAgreements() }
        }
    }
}
