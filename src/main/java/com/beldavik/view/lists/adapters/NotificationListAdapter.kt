/*
 * Displays a paged list of Notification items and picks one of five holder kinds for each row from
 * the notification's card flags. getItemViewType turns each item into a type code. createBinding
 * then builds the matching NotificationViewHolder variant with the callbacks and repository
 * helpers that variant needs, and bind hands the item to it. The repository helpers are created
 * once per adapter and passed into the holders it builds.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.R
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Admin
import com.beldavik.model.database.model.Center
import com.beldavik.model.database.model.Notification
import com.beldavik.model.database.model.Professional
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.NotificationViewHolder

class NotificationListAdapter(
    context: Context,
    onItemClickListener: ((item: Notification, position: Int, view: Map<View, String>) -> Unit)?,
    private val showInboxMessage: (centerId: String?) -> Unit,
    private val showVoucherList: (centerId: String?) -> Unit,
    private val showPaymentList: (centerId: String?) -> Unit,
    private val showTicketList: (ticket: Ticket) -> Unit,
    private val onNotificationConfirmQueueTicket: (notification: Notification) -> Unit,
    private val onNotificationCancelQueueTicket: (notification: Notification) -> Unit,
    private val onRemoveNotification: (notification: Int) -> Unit,
) : BasePagedListAdapter<Notification, NotificationViewHolder>(context, Notification.COMPARATOR, onItemClickListener) {

    companion object {
        private const val TYPE_REGULAR = 0
        private const val TYPE_PURCHASE = 2
        private const val TYPE_TICKET = 3
        private const val TYPE_INBOX_MESSAGE = 4
        private const val TYPE_PAYMENT = 5
    }

    private val activityRepositoryHelper = RepositoryHelper<Activity>()
    private val centerRepositoryHelper = RepositoryHelper<Center>()
    private val professionalRepositoryHelper = RepositoryHelper<Professional>()
    private val adminRepositoryHelper = RepositoryHelper<Admin>()

    override fun getItemViewType(position: Int): Int {
        // getItem can return null here, as the safe call shows, and a null item falls through to
        // TYPE_REGULAR.
        val notification = getItem(position)
        return if (notification?.hasCard == true) {
            // Flags are checked in order, so a card that is both a purchase and a ticket becomes
            // TYPE_PURCHASE. A card with none of the four flags is regular.
            when {
                notification.isPurchaseCard -> TYPE_PURCHASE
                notification.isPaymentCard -> TYPE_PAYMENT
                notification.isTicketCard -> TYPE_TICKET
                notification.isInboxMessageCard -> TYPE_INBOX_MESSAGE
                else -> TYPE_REGULAR
            }
        } else {
            TYPE_REGULAR
        }
    }

    override fun createBinding(itemView: View, viewType: Int): NotificationViewHolder {
        // Only the ticket holder takes the confirm and cancel queue callbacks and the activity
        // helper. Only the inbox holder takes the professional and admin helpers. Any other code
        // builds the plain NotificationViewHolder.
        return when (viewType) {
            TYPE_PURCHASE ->
                NotificationViewHolder.ViewHolderPurchaseCard(
                    itemView,
                    context,
                    onItemClickListener!!,
                    showVoucherList,
                    onRemoveNotification,
                    centerRepositoryHelper
                )
            TYPE_PAYMENT ->
                NotificationViewHolder.ViewHolderSuscriptionPayment(
                    itemView,
                    context,
                    onItemClickListener!!,
                    showPaymentList,
                    onRemoveNotification,
                    centerRepositoryHelper
                )
            TYPE_TICKET ->
                NotificationViewHolder.ViewHolderTicket(
                    itemView,
                    context,
                    onItemClickListener!!,
                    showTicketList,
                    onRemoveNotification,
                    onNotificationConfirmQueueTicket,
                    onNotificationCancelQueueTicket,
                    centerRepositoryHelper,
                    activityRepositoryHelper
                )
            TYPE_INBOX_MESSAGE ->
                NotificationViewHolder.ViewHolderInboxMessage(
                    itemView,
                    context,
                    onItemClickListener!!,
                    showInboxMessage,
                    onRemoveNotification,
                    centerRepositoryHelper,
                    professionalRepositoryHelper,
                    adminRepositoryHelper
                )
            else ->
                NotificationViewHolder(
                    itemView,
                    context,
                    onItemClickListener!!,
                    onRemoveNotification,
                    centerRepositoryHelper
                )
        }
    }

    override fun bind(
        context: Context,
        holder: NotificationViewHolder,
        item: Notification,
        position: Int
    ) {
        holder.bind(context, item, position)
    }

    override fun onViewRecycled(holder: NotificationViewHolder) {
        // Cancelling before the base recycles the holder stops a timer started for one
        // notification from running on after the view is reused. Holders without a timer are
        // skipped by the safe call.
        holder.countDownTimer?.cancel()
        super.onViewRecycled(holder)
    }

    override fun getLayoutId(viewType: Int): Int {
        // All five types inflate this one layout; only the holder class differs.
        return R.layout.row_notification
    }

}
