/*
 * Holds the account feed lists that Moshi parses from JSON and turns the non-empty ones into
 * section items for a RecyclerView adapter. The items getter builds one AccountFeedItem per
 * non-empty list, in the order agreements, tickets, purchases, and caches the result. Each item
 * takes its list from the feed and its caption from a string resource. The shared DiffUtil
 * callback matches items by section type and then compares their lists.
 */
package com.beldavik.model.helper

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.Agreement
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.Ticket
import org.joda.time.DateTime

class AccountFeed(
		@Json(name="next_tickets")
		val nextTickets: List<Ticket>? = null,
		@Json(name="pending_purchases")
		val pendingPurchases: List<Purchase>? = null,
		@Json(name="pending_agreements")
		val pendingAgreements: List<Agreement>? = null
) {
	abstract class AccountFeedItem(val caption: String, internal val type: Type) {
		companion object {
			/**
			 * Identity is the section type alone, so a list must hold at most one item of each
			 * type; the items getter keeps that by adding each section once.
			 */
			val COMPARATOR = object : DiffUtil.ItemCallback<AccountFeedItem>() {
				override fun areItemsTheSame(oldItem: AccountFeedItem, newItem: AccountFeedItem): Boolean {
					return oldItem.type == newItem.type
				}
				override fun areContentsTheSame(oldItem: AccountFeedItem, newItem: AccountFeedItem): Boolean {
					return oldItem.isEquals(newItem)
				}
			}
		}
		enum class Type {
			TICKETS, PURCHASES, AGREEMENTS
		}
		protected abstract fun isEquals(newItem: AccountFeedItem): Boolean

		class AccountFeedItemTickets(accountFeed: AccountFeed) : AccountFeedItem(
				Timp.context.getString(R.string.feed_profile_title_next_bookings),
				Type.TICKETS) {
			val nextTickets: List<Ticket>?

			init {
				// The tickets are sorted with Ticket.OrderingByStartDate, so isEquals compares
				// them in that order rather than server order; a null list stays null.
				nextTickets = accountFeed.nextTickets?.sortedWith(Ticket.OrderingByStartDate())
			}

			public override fun isEquals(newItem: AccountFeedItem): Boolean {
				return newItem is AccountFeedItemTickets && nextTickets == newItem.nextTickets
			}
		}

		class AccountFeedItemPurchases(accountFeed: AccountFeed) : AccountFeedItem(
				Timp.context.getString(R.string.feed_profile_pending_payments),
				Type.PURCHASES) {
			val pendingPurchases: List<Purchase>? = accountFeed.pendingPurchases

			public override fun isEquals(newItem: AccountFeedItem): Boolean {
				return newItem is AccountFeedItemPurchases && pendingPurchases == newItem.pendingPurchases
			}
		}

		class AccountFeedItemAgreements(accountFeed: AccountFeed) : AccountFeedItem(
				Timp.context.getString(R.string.feed_profile_pending_agreements),
				Type.AGREEMENTS) {
			val pendingAgreements: List<Agreement>? = accountFeed.pendingAgreements

			public override fun isEquals(newItem: AccountFeedItem): Boolean {
				return newItem is AccountFeedItemAgreements && pendingAgreements == newItem.pendingAgreements
			}
		}
	}

	/**
	 * Transient, so Moshi neither reads nor writes the cache; it stays null until items is first
	 * read.
	 */
	@Transient
	private var _items: MutableList<AccountFeedItem>? = null

	val items: List<AccountFeedItem>
		get() {
			// The list is built only once, and the three source lists are read-only vals, so the
			// cache matches them. Example: no agreements, two tickets and an empty purchase list
			// give a single tickets item.
			if (_items == null) {
				_items = mutableListOf()
				val pendingAgreements = pendingAgreements
				if (!pendingAgreements.isNullOrEmpty()) {
					_items?.add(AccountFeedItem.AccountFeedItemAgreements(this))
				}
				val nextTickets = nextTickets
				if (!nextTickets.isNullOrEmpty()) {
					_items?.add(AccountFeedItem.AccountFeedItemTickets(this))
				}
				val pendingPurchases = pendingPurchases
				if (!pendingPurchases.isNullOrEmpty()) {
					_items?.add(AccountFeedItem.AccountFeedItemPurchases(this))
				}
			}
			return _items!!
		}

	private val lastTicketUpdatedAt: DateTime?
		get() {
			// Returns the latest non-null updatedAt among the tickets, reading a null list as
			// empty; the two getters below do the same for purchases and agreements.
			val tickets = nextTickets ?: listOf()
			return tickets.mapNotNull {
				it.updatedAt
			}.maxWith(Comparator { t1, t2 -> t1.compareTo(t2) })
		}

	private val lastPendingPurchaseUpdatedAt: DateTime?
		get() {
			val purchases = pendingPurchases ?: listOf()
			return purchases.mapNotNull {
				it.updatedAt
			}.maxWith(Comparator { t1, t2 -> t1.compareTo(t2) })
		}

	private val lastAgreementUpdatedAt: DateTime?
		get() {
			val agreements = pendingAgreements ?: listOf()
			return agreements.mapNotNull {
				it.updatedAt
			}.maxWith(Comparator { t1, t2 -> t1.compareTo(t2) })
		}
}
