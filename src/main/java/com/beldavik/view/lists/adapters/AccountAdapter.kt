/*
 * Shows an account feed made of three kinds of section rows, tickets, purchases and agreements,
 * each drawn by its own view holder inside one shared row layout. getItemViewType reads the row
 * kind from the item's subclass, createBinding turns that kind into a holder, and bind hands the
 * item to that holder with a matching cast. The section scheme and the per-section callbacks go
 * into every holder when it is created. The row's own click listener is cleared after each bind.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.R
import com.beldavik.model.database.model.Agreement
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.helper.AccountFeed.AccountFeedItem
import com.beldavik.model.helper.AccountFeed.AccountFeedItem.AccountFeedItemAgreements
import com.beldavik.model.helper.AccountFeed.AccountFeedItem.AccountFeedItemPurchases
import com.beldavik.model.helper.AccountFeed.AccountFeedItem.AccountFeedItemTickets
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.AccountItemViewHolder
import com.beldavik.view.lists.viewholders.AccountItemViewHolder.AgreementViewHolder
import com.beldavik.view.lists.viewholders.AccountItemViewHolder.PurchaseViewHolder
import com.beldavik.view.lists.viewholders.AccountItemViewHolder.TicketsViewHolder

class AccountAdapter(
    context: Context,
    private val sectionScheme: SectionScheme,
    onItemClickListener: ((AccountFeedItem, Int, Map<View, String>) -> Unit),
    private val showTickets: () -> Unit,
    private val showPayments: () -> Unit,
    private val showAgreements: () -> Unit,
    private val onTicketClick: (Ticket) -> Unit,
    private val onPurchaseClick: (Purchase) -> Unit,
    private val onAgreementClick: (Agreement) -> Unit
) : BaseListAdapter<AccountFeedItem, AccountItemViewHolder<*>>(context, AccountFeedItem.COMPARATOR, onItemClickListener) {

    /**
     * View type codes that getItemViewType and createBinding must agree on, since bind casts each
     * item according to the holder those codes produced.
     */
    companion object {
        private const val TYPE_TICKETS = 0
        private const val TYPE_PURCHASES = 1
        private const val TYPE_AGREEMENTS = 2
    }

    /**
     * Picks the code from the item's runtime subclass; for example, an AccountFeedItemPurchases at
     * any position yields 1 and so gets a PurchaseViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            getItem(position) is AccountFeedItemTickets -> TYPE_TICKETS
            getItem(position) is AccountFeedItemPurchases -> TYPE_PURCHASES
            getItem(position) is AccountFeedItemAgreements -> TYPE_AGREEMENTS
            else -> super.getItemViewType(position)
        }

    override fun createBinding(itemView: View, viewType: Int): AccountItemViewHolder<*> = when (viewType) {
        TYPE_TICKETS -> TicketsViewHolder(itemView, context, sectionScheme, showTickets, onTicketClick)
        TYPE_PURCHASES -> PurchaseViewHolder(itemView, context, sectionScheme, showPayments, onPurchaseClick)
        TYPE_AGREEMENTS -> AgreementViewHolder(itemView, context, sectionScheme, showAgreements ,onAgreementClick)
        else -> TicketsViewHolder(itemView, context, sectionScheme, showTickets, onTicketClick)
    }

    override fun bind(context: Context, holder: AccountItemViewHolder<*>, item: AccountFeedItem, position: Int) {
        when (holder) {
            is TicketsViewHolder -> holder.bind(context, item as AccountFeedItemTickets, position)
            is PurchaseViewHolder -> holder.bind(context, item as AccountFeedItemPurchases, position)
            is AgreementViewHolder -> holder.bind(context, item as AccountFeedItemAgreements, position)
        }

        // Runs after the holder has bound, so any listener left on the whole row is removed and
        // taps reach only the callbacks given to the holder.
        holder.itemView.setOnClickListener(null)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.row_account_feed_item
}
