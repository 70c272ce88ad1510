/*
 * A RecyclerView row for a Notification. The base holder shows the sender centre's name, observed
 * through the repository, along with the icon and an HTML message tinted grey. It also shows a
 * date that is either static text or a countdown refreshed every second, which asks the adapter to
 * remove the row when it ends. Each nested subclass runs the base bind first, then binds an
 * embedded card for the notification's resourceObject (inbox message, subscription payment, ticket
 * or purchase) through its own holder. It also routes clicks on that card to a typed listener.
 * Three of the subclasses also forward lifecycle callbacks to the embedded holder.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Admin
import com.beldavik.model.database.model.Center
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.database.model.Notification
import com.beldavik.model.database.model.Professional
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.model.repo.ThemeRepository
import com.beldavik.util.CompatUtils
import com.beldavik.view.lists.BaseRecyclerViewHolder

import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.Seconds
import org.joda.time.format.PeriodFormatterBuilder

/** Generic Notification View Holder class
 */
open class NotificationViewHolder(itemView: View,                   // Pass itemView to base class
                                  private val context: Context,
                                  protected val listener: (Notification, Int, Map<View, String>) -> Unit,
                                  val onRemoveNotificationListener: (Int) -> Unit,
                                  private val centerRepositoryHelper: RepositoryHelper<Center>)
    : BaseRecyclerViewHolder<Notification>(itemView) {

    // Properties
    var icon: ImageView = itemView.findViewById(R.id.imageViewRowNotificationIcon)
    /**
     * Filled in asynchronously by setTitle, so it can change after bind returns.
     */
    var title: TextView = itemView.findViewById(R.id.textViewRowNotificationTitle)
    var message: TextView = itemView.findViewById(R.id.textViewRowNotificationMessage)
    var date: TextView = itemView.findViewById(R.id.textViewRowNotificationDate)

    /**
     * Hidden by the base init; each subclass init makes it visible again to show its embedded
     * card.
     */
    var contentCardView: MaterialCardView = itemView.findViewById(R.id.cardViewRowNotificationContent)

    /**
     * Keeps the running timer so the next bind of this recycled holder can cancel it; only code in
     * this module can replace it.
     */
    var countDownTimer: CountDownTimer? = null
        internal set

    /**
     * True by default; ViewHolderSuscriptionPayment overrides it to false.
     */
    open var editable: Boolean = true

    /**
     * The superclass init runs before any subclass init, so a plain notification row shows only
     * its header, while subclasses can still re-show the card.
     */
    init {
        icon.setColorFilter(ThemeRepository.defaultAccent)
        contentCardView.visibility = View.GONE
    }

    /**
     * Every field is reset here on each bind because the holder is recycled between notifications.
     */
    override fun bind(context: Context, item: Notification, position: Int) {
        setRead()
        setTitle(item)
        setIcon(item)
        setMessage(item)
        setDate(item)
    }

    private fun setTitle(notification: Notification) {
        // A new observer is added on each bind, tied to the holder's lifecycleOwner. A resource
        // whose data is null leaves the title text unchanged.
        notification.getSender(centerRepositoryHelper).observe(lifecycleOwner, object : Observer<Resource<Center>> {
            override fun onChanged(resource: Resource<Center>?) {
                if (resource?.data != null) {
                    title.text = resource.data?.name
                }
            }
        })
    }

    private fun setMessage(notification: Notification) {

        // Needed so link spans produced from the HTML text respond to taps.
        message.movementMethod = LinkMovementMethod.getInstance()
        // The text is reset first because the content below is added with append; without this, a
        // recycled row would keep the previous message in front of the new one.
        message.text = context.getString(R.string.generic_empty)

        if (notification.text != null) {
            message.visibility = View.VISIBLE
            // The HTML becomes a Spanned, which is wrapped in a SpannableString so one colour span
            // can cover its whole length, from 0 to length.
            val ss1 = SpannableString(CompatUtils.Spanned.getFromHtmlString(notification.text))
            ss1.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_54)), 0, ss1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.append(ss1)
        } else {
            // A null text hides the view instead of showing an empty line.
            message.visibility = View.GONE
        }
    }

    /** Set ups auto-updating date textView for notificationItems that have countDown with timeStamp.
     *
     * @param item: Notification to setup date for.
     */
    private fun setDate(item: Notification) {
        date.setTypeface(Typeface.create(date.typeface, Typeface.NORMAL))
        // Stops a timer left from an earlier bind, so it cannot keep writing into this view or
        // later remove the row at the wrong position.
        countDownTimer?.cancel()
        // isCountDown is nullable, and null is treated the same as false, giving a static date.
        if (item.isCountDown != true) {
            date.setTypeface(date.typeface, Typeface.NORMAL)
            date.text = item.date
            date.setTextColor(item.dateTextColor)
        } else {
            date.setTypeface(date.typeface, Typeface.BOLD)
            date.setTextColor(item.dateTextColor)
            // The timer ticks every 1000 ms until item.millisUntilFinish has passed.
            countDownTimer = object : CountDownTimer(item.millisUntilFinish, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the partial second. For example, 3725400 ms becomes
                    // 3725 s, which normalizes to 1 h 2 min 5 s and prints as 01, 02 and 05 joined
                    // by the separator.
                    val seconds = Seconds.seconds((millisUntilFinished / 1000).toInt())
                    val period = Period(seconds)
                    // The time-only period type has no days field, so a countdown longer than a
                    // day shows hours beyond 23.
                    val time = period.normalizedStandard(PeriodType.time())
                    val formatted = FORMAT_HOURS_MINUTES_SECONDS.print(time)
                    date.text = formatted
                }

                override fun onFinish() {
                    try {
                        // adapterPosition is read when the countdown ends, not when it was
                        // started. An IllegalStateException or ArrayIndexOutOfBoundsException
                        // thrown by the removal callback is caught and ignored.
                        onRemoveNotificationListener.invoke(adapterPosition)
                    } catch (e: IllegalStateException) {
                    } catch (e: ArrayIndexOutOfBoundsException) {

                    }
                }
            }
            // The timer starts only after it is stored, so the next bind can cancel it.
            countDownTimer!!.start()
        }
    }

    /**
     * Resets title and message to the normal style, so styles from a previous item do not carry
     * over.
     */
    private fun setRead() {
        title.setTypeface(title.typeface, Typeface.NORMAL)
        message.setTypeface(message.typeface, Typeface.NORMAL)
    }

    private fun setIcon(item: Notification) {
        icon.setImageResource(item.icon)
    }

    /**
     * Does nothing in the base class; each subclass overrides it and calls it from its embedded
     * card's click listener.
     */
    open fun onCardClick(notification: Notification) {}


    /**
     * Hours and minutes print zero-padded to two digits even when zero, and seconds always print
     * with two digits. The separator strings are read from Timp.context once, when the companion
     * object is first initialized.
     */
    companion object {
        // Constants
        private val FORMAT_HOURS_MINUTES_SECONDS = PeriodFormatterBuilder()
                .appendHours()
                .printZeroIfSupported()
                .minimumPrintedDigits(2)
                .appendSeparator(Timp.context.getString(R.string.separator_colon))
                .appendMinutes()
                .printZeroIfSupported()
                .minimumPrintedDigits(2)
                .appendSeparator(Timp.context.getString(R.string.separator_colon))
                .appendSeconds()
                .minimumPrintedDigits(2)
                .toFormatter()
    }

    /**
     * Embeds an InboxMessageViewHolder; a click sends the notification's resourceId to
     * onInboxMessageListener.
     */
    class ViewHolderInboxMessage(itemView: View,                // Pass itemView to base class
                                 context: Context,
                                 listener: (Notification, Int, Map<View, String>) -> Unit,
                                 val onInboxMessageListener: (String) -> Unit,
                                 onRemoveNotificationListener: (Int) -> Unit,
                                 centerRepositoryHelper: RepositoryHelper<Center>,
                                 professionalRepositoryHelper: RepositoryHelper<Professional>,
                                 adminRepositoryHelper: RepositoryHelper<Admin>)
        : NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper) {

        // Properties
        private val inboxMessageRow: View = itemView.findViewById(R.id.inboxRowNotificationInboxCard)

        /**
         * This runs after the base init, so it overrides the GONE set there.
         */
        init {
            contentCardView.visibility = View.VISIBLE
            inboxMessageRow.visibility = View.VISIBLE
        }

        /**
         * Property initializers and init blocks run in textual order, so inboxMessageRow is
         * already assigned when this holder is built.
         */
        private val inboxMessageViewHolder = InboxMessageViewHolder(inboxMessageRow,
                professionalRepositoryHelper, adminRepositoryHelper, null)

        override fun bind(context: Context, item: Notification, position: Int) {
            super.bind(context, item, position)
            // The cast throws if resourceObject is null or is not an InboxMessage.
            inboxMessageViewHolder.bind(context, item.resourceObject as InboxMessage, position)
            // The listener goes on the embedded card's view, not on the whole row.
            inboxMessageViewHolder.itemView.setOnClickListener {
                onCardClick(item)
            }
        }

        /** Lifecycle component methods
         *
         * Propagate lifeCycleComponent functions to its viewHolders.
         */
        override fun onInitialized() {
            // Each callback runs the base handling first, then forwards it to the embedded holder.
            super.onInitialized()
            inboxMessageViewHolder.onInitialized()
        }

        override fun onCreated() {
            super.onCreated()
            inboxMessageViewHolder.onCreated()
        }

        override fun onStarted() {
            super.onStarted()
            inboxMessageViewHolder.onStarted()
        }

        override fun onDestroyed() {
            super.onDestroyed()
            inboxMessageViewHolder.onDestroyed()
        }

        override fun onCardClick(notification: Notification) {
            // A null resourceId throws a NullPointerException instead of calling the listener.
            onInboxMessageListener.invoke(notification.resourceId ?: throw NullPointerException())
        }

    }

    /**
     * Embeds a PaymentViewHolder; a click opens the payment by the payment's own resourceId.
     */
    class ViewHolderSuscriptionPayment(itemView: View,                // Pass itemView to base class
                                       context: Context,
                                       listener: (Notification, Int, Map<View, String>) -> Unit,
                                       val onPaymentListListener: (String) -> Unit,
                                       onRemoveNotificationListener: (Int) -> Unit,
                                       centerRepositoryHelper: RepositoryHelper<Center>)
        : NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper) {

        override var editable: Boolean = false

        // Properties
        private val paymentMessageRow: View = itemView.findViewById(R.id.paymentRowNotificationPaymentCard)

        init {
            contentCardView.visibility = View.VISIBLE
            paymentMessageRow.visibility = View.VISIBLE
        }

        private val paymentViewHolder = PaymentViewHolder(paymentMessageRow, false)

        override fun bind(context: Context, item: Notification, position: Int) {
            super.bind(context, item, position)
            // A null resourceObject skips binding, so the embedded card keeps whatever it showed
            // before.
            if (item.resourceObject != null) {
                paymentViewHolder.bind(context, item.resourceObject!!, position)
            }
            paymentViewHolder.itemView.setOnClickListener {
                onCardClick(item)
            }
        }

        /** Lifecycle component methods
         *
         * Propagate lifeCycleComponent functions to its viewHolders.
         */
        override fun onInitialized() {
            super.onInitialized()
            paymentViewHolder.onInitialized()
        }

        override fun onCreated() {
            super.onCreated()
            paymentViewHolder.onCreated()
        }

        override fun onStarted() {
            super.onStarted()
            paymentViewHolder.onStarted()
        }

        override fun onDestroyed() {
            super.onDestroyed()
            paymentViewHolder.onDestroyed()
        }

        override fun onCardClick(notification: Notification) {
            // The id sent comes from the SuscriptionPayment, not from the notification; a null id
            // throws a NullPointerException.
            val payment = notification.resourceObject as SuscriptionPayment
            onPaymentListListener.invoke(payment.resourceId ?: throw NullPointerException())
        }
    }

    /**
     * Embeds a TicketViewHolder and can also show confirm and cancel buttons for a queue ticket.
     */
    class ViewHolderTicket(itemView: View,                      // Pass itemView to base class
                           context: Context,
                           listener: (Notification, Int, Map<View, String>) -> Unit,
                           val onTicketListListener: (Ticket) -> Unit,
                           onRemoveNotificationListener: (Int) -> Unit,
                           private val onNotificationConfirmQueueTicket: (Notification) -> Unit,
                           private val onNotificationCancelQueueTicket: (Notification) -> Unit,
                           centerRepositoryHelper: RepositoryHelper<Center>,
                           activityRepositoryHelper: RepositoryHelper<Activity>)
        : NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper) {

        // Properties
        private val ticketRow: View = itemView.findViewById(R.id.ticketRowNotificationTicketCard)
        private val confirmView: View = itemView.findViewById<ConstraintLayout>(R.id.viewRowNotificationConfirm)
        private val cardNegative: MaterialButton = itemView.findViewById(R.id.buttonRowNotificationActionNegative)
        private val cardPositive: MaterialButton = itemView.findViewById(R.id.buttonRowNotificationActionPositive)

        init {
            contentCardView.visibility = View.VISIBLE
            ticketRow.visibility = View.VISIBLE
        }

        private val ticketViewHolder = TicketViewHolder(ticketRow, activityRepositoryHelper)

        override fun bind(context: Context, item: Notification, position: Int) {
            super.bind(context, item, position)
            ticketViewHolder.bind(context, item.resourceObject as Ticket, position)
            ticketViewHolder.itemView.setOnClickListener {
                onCardClick(item)
            }
            // Only FREE_ADMISSION_AFTER_QUEUE shows the buttons. Any other action hides them, so a
            // recycled row does not keep them, and the listeners are set again on each bind to
            // capture the current item.
            if (item.actionType == Notification.ActionTypes.FREE_ADMISSION_AFTER_QUEUE) {
                confirmView.visibility = View.VISIBLE
                cardPositive.setOnClickListener {
                    onNotificationConfirmQueueTicket.invoke(item)
                }
                cardNegative.setOnClickListener {
                    onNotificationCancelQueueTicket.invoke(item)
                }
            } else {
                confirmView.visibility = View.GONE
            }
        }

        /** Lifecycle component methods
         *
         * Propagate lifeCycleComponent functions to its viewHolders.
         */
        override fun onInitialized() {
            super.onInitialized()
            ticketViewHolder.onInitialized()
        }

        override fun onCreated() {
            super.onCreated()
            ticketViewHolder.onCreated()
        }

        override fun onStarted() {
            super.onStarted()
            ticketViewHolder.onStarted()
        }

        override fun onDestroyed() {
            super.onDestroyed()
            ticketViewHolder.onDestroyed()
        }

        override fun onCardClick(notification: Notification) {
            // Passes the whole Ticket rather than an id, and throws if resourceObject is not a
            // Ticket.
            onTicketListListener.invoke(notification.resourceObject as Ticket)
        }
    }

    /**
     * Embeds a VoucherViewHolder; unlike the other three subclasses, it does not forward lifecycle
     * callbacks to its embedded holder.
     */
    class ViewHolderPurchaseCard(itemView: View,                // Pass itemView to base class
                                 context: Context,
                                 listener: (Notification, Int, Map<View, String>) -> Unit,
                                 val onVoucherListListener: (String) -> Unit,
                                 onRemoveNotificationListener: (Int) -> Unit,
                                 centerRepositoryHelper: RepositoryHelper<Center>)
        : NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper) {

        // Properties
        private val purchaseRow: View = itemView.findViewById(R.id.purchaseRowNotificationPurchaseCard)

        init {
            contentCardView.visibility = View.VISIBLE
            purchaseRow.visibility = View.VISIBLE
        }

        private val voucherViewHolder = VoucherViewHolder(purchaseRow, context)

        override fun bind(context: Context, item: Notification, position: Int) {
            super.bind(context, item, position)
            voucherViewHolder.bind(context, item.resourceObject as Purchase, position)
            voucherViewHolder.itemView.setOnClickListener {
                onCardClick(item)
            }
        }

        override fun onCardClick(notification: Notification) {
            // Sends the purchase's suscriptionId; a null value throws a NullPointerException.
            onVoucherListListener.invoke((notification.resourceObject as Purchase).suscriptionId ?: throw NullPointerException())
        }
    }

}
