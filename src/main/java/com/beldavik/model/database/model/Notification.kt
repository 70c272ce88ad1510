/*
 * Wraps one notification record with the JSON text of the resource it refers to, and turns it into
 * values a list row can show: an icon, a time or date label, a countdown length, a text colour and
 * which kind of card to draw. The action string is looked up in the nested ActionTypes enum, which
 * ties each known key to a group, a channel name string, an icon and an importance level. The
 * resource JSON is parsed lazily on first read and kept in a transient field. COMPARATOR lets a
 * DiffUtil-based list tell rows apart by id and detect changes by updatedAt.
 */
package com.beldavik.model.database.model

import android.app.NotificationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.config.ResourceType
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.CenterRepository
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.model.repo.ThemeRepository
import com.beldavik.util.JsonUtils
import java.io.Serializable
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Only the constructor properties take part in the generated equals, hashCode and copy; the
 * transient fields and anything inherited from BaseEntity do not.
 */
data class Notification(

        var id: String,

        var resourceId: String? = null,
        var resourceType: String? = null,
        var resource: String? = null,
        var action: String? = null,
        var sentAt: DateTime? = null,
        var seenAt: DateTime? = null,
        var expiresAt: DateTime? = null,
        var text: String? = null,
        var sendPush: Boolean? = null,
        var centerId: String? = null,
        var asleep: Boolean? = null,
        var notificationMessageId: Int? = null,
        var recipientId: Int? = null,
        var recipientType: String? = null


) : BaseEntity(), Serializable {
    override fun getItemId() = id

    /**
     * Kept out of Java serialization, and skipped by Moshi as a transient field, so a copy that
     * has been serialized and read back starts with no parsed resource and parses again when
     * resourceObject is read.
     */
    @Transient
    private var _resourceObject: Any? = null

    @Transient
    private var sender: LiveData<Resource<String>>? = null

    /**
     * Computed on each read, so changing action changes the type at once; an unknown or null
     * action gives INFO.
     */
    val actionType: ActionTypes
        get() = ActionTypes.getType(action)


    // Parses the embedded resource JSON once, based on resourceType
    val resourceObject: Any?
        get() {
            // Only a non-null result is kept, so a resourceType with no adapter, or JSON that
            // parses to null, leaves the field null and the next read runs the lookup again.
            if (_resourceObject == null) {
                var obj: BaseEntity? = null
                // Only four resource types have an adapter; any other type gives a null adapter,
                // and the whole parse step is skipped.
                val adapter = when (ResourceType.getResourceType(resourceType)) {
                    ResourceType.TICKET -> JsonUtils.moshi.adapter(Ticket::class.java)
                    ResourceType.INBOX_MESSAGE -> JsonUtils.moshi.adapter(InboxMessage::class.java)
                    ResourceType.SUSCRIPTION_PAYMENT -> JsonUtils.moshi.adapter(SuscriptionPayment::class.java)
                    ResourceType.PURCHASE -> JsonUtils.moshi.adapter(Purchase::class.java)
                    else -> null
                }
                // The lenient adapter accepts JSON that is not strictly well formed, such as
                // unquoted names.
                adapter?.lenient()?.apply {
                    obj = fromJson(resource!!)
                }
                _resourceObject = obj
            }

            return _resourceObject
        }

    val icon: Int
        get() {
            return actionType.iconResId
        }

    /**
     * True whenever an expiry time is set, whether or not it has already passed; dateTextColor
     * uses this flag to choose its colour.
     */
    val isCountDown: Boolean?
        get() = expiresAt != null


    val date: String
        get() {

            // Pairs the moment 24 hours ago with the send time; e.g. at 15:00, a notice sent
            // yesterday at 16:00 is later than that moment and shows "16:00", while one sent
            // yesterday at 14:00 shows the locale's short date.
            return with(DateTime.now().minusHours(24) to DateTime(sentAt)) {
                when {
                    first.isBefore(second) -> DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(second)
                    else -> DateTimeFormat.shortDate().withLocale(Locale.getDefault()).print(second)
                }
            }

        }

    /**
     * Expiry minus now in milliseconds; e.g. expiring at 10:05:00 with now at 10:00:00 gives
     * 300000, and once the expiry has passed the value is negative.
     */
    val millisUntilFinish: Long get() {
        val now = DateTime.now()
        val expires = DateTime(expiresAt)
        return expires.minus(now.millis).millis
    }

    /**
     * Requires centerId to be set; the Center is fetched through CenterRepository and comes back
     * as LiveData wrapped in Resource.
     */
    fun getSender(centerRepositoryHelper: RepositoryHelper<Center>): LiveData<Resource<Center>> {
        return CenterRepository.get(centerId!!, centerRepositoryHelper)
    }

    /**
     * Countdown notices use the theme's default accent; all others use the black_54 colour
     * resource read through Timp.context.
     */
    val dateTextColor: Int get() {
        return when (isCountDown) {
            true -> ThemeRepository.defaultAccent
            else -> ContextCompat.getColor(Timp.context, R.color.black_54)
        }
    }


    /**
     * Each entry ties the key sent in the action field to its group, a channel title string, a row
     * icon and a NotificationManager importance level.
     */
    enum class ActionTypes(val key: String, val actionTypeGroup: ActionTypeGroup, val stringResId: Int, val iconResId: Int, val importance: Int) {
        NEW_TICKET("new_ticket", ActionTypeGroup.TICKET, R.string.notification_channel_new_ticket, R.drawable.ic2_outline_event_available_24, NotificationManager.IMPORTANCE_DEFAULT),
        CANCELED_TICKET("canceled_ticket", ActionTypeGroup.TICKET, R.string.notification_channel_canceled_ticket, R.drawable.ic2_outline_event_busy_24, NotificationManager.IMPORTANCE_DEFAULT),
        TICKET_SEND_REMINDER("ticket_send_reminder", ActionTypeGroup.TICKET, R.string.notification_channel_ticket_send_reminder, R.drawable.ic2_outline_bookmark_border_24, NotificationManager.IMPORTANCE_DEFAULT),
        TICKER_REQUEST_CONFIRM_PENDING("ticket_request_confirm_pending", ActionTypeGroup.TICKET, R.string.notification_channel_ticket_request_confirm_pending, R.drawable.ic2_outline_event_24, NotificationManager.IMPORTANCE_DEFAULT),
        NEW_TICKET_AT_QUEUE("new_ticket_at_queue", ActionTypeGroup.TICKET, R.string.notification_channel_new_ticket_at_queue, R.drawable.ic2_outline_event_available_24, NotificationManager.IMPORTANCE_DEFAULT),
        TICKET_TIME_CHANGED("ticket_time_changed", ActionTypeGroup.TICKET, R.string.notification_channel_ticket_time_changed, R.drawable.ic2_outline_event_available_24, NotificationManager.IMPORTANCE_HIGH),
        FREE_ADMISSION_AFTER_QUEUE("free_admission_after_queue", ActionTypeGroup.QUEUE, R.string.notification_channel_free_admission_after_queue, R.drawable.ic2_outline_hourglass_empty_24, NotificationManager.IMPORTANCE_HIGH),
        FREE_ADMISSION_AFTER_QUEUE_ACEPTED("free_admission_after_queue_accepted", ActionTypeGroup.QUEUE, R.string.notification_channel_free_admission_after_queue_accepted, R.drawable.ic2_outline_hourglass_empty_24, NotificationManager.IMPORTANCE_DEFAULT),
        FREE_ADMISSION_AFTER_QUEUE_ELAPSED("free_admission_after_queue_elapsed", ActionTypeGroup.QUEUE, R.string.notification_channel_free_admission_after_queue_elapsed, R.drawable.ic2_outline_hourglass_empty_24, NotificationManager.IMPORTANCE_DEFAULT),
        FREE_ADMISSION_AFTER_QUEUE_LOST("free_admission_after_queue_lost", ActionTypeGroup.QUEUE, R.string.notification_channel_free_admission_after_queue_lost, R.drawable.ic2_outline_hourglass_empty_24, NotificationManager.IMPORTANCE_DEFAULT),
        QUEUE_ENDED("queue_ended", ActionTypeGroup.QUEUE, R.string.notification_channel_queue_ended, R.drawable.ic2_outline_hourglass_empty_24, NotificationManager.IMPORTANCE_DEFAULT),
        PAY_IN_APP("pay_in_app", ActionTypeGroup.PAYMENT, R.string.notification_channel_pay_in_app, R.drawable.ic2_outline_credit_card_24, NotificationManager.IMPORTANCE_DEFAULT),
        PAY_IN_APP_ACTION_REQUIRED("pay_in_app_action_required", ActionTypeGroup.PAYMENT, R.string.notification_channel_pay_in_app_action_required, R.drawable.ic2_outline_credit_card_24, NotificationManager.IMPORTANCE_DEFAULT),
        PURCHASE("purchase", ActionTypeGroup.PAYMENT, R.string.notification_channel_purchase, R.drawable.ic2_outline_shopping_cart_24, NotificationManager.IMPORTANCE_DEFAULT),
        PURCHASE_REFUNDED("purchase_refunded", ActionTypeGroup.PAYMENT, R.string.notification_channel_purchase_refunded, R.drawable.ic2_outline_shopping_cart_24, NotificationManager.IMPORTANCE_DEFAULT),
        NEW_INBOX_MESSAGE("new_inbox_message", ActionTypeGroup.INFO, R.string.notification_channel_new_inbox_message, R.drawable.ic2_outline_mail_24, NotificationManager.IMPORTANCE_DEFAULT),
        NEW_USER_WELCOME("new_user_welcome", ActionTypeGroup.INFO, R.string.notification_channel_new_user_welcome, R.drawable.ic2_outline_thumb_up_24, NotificationManager.IMPORTANCE_DEFAULT),
        INFO("info", ActionTypeGroup.INFO, R.string.notification_channel_info, R.drawable.ic2_outline_chat_24, NotificationManager.IMPORTANCE_DEFAULT);

        companion object {
            /**
             * Scans the entries in declaration order and returns the first whose key equals the
             * given one; a null or unmatched key falls through to INFO.
             */
            fun getType(key: String?): ActionTypes {
                ActionTypes.values().forEach {
                    if (key == it.key) return it
                }
                return INFO
            }

            /**
             * Gives the action keys in declaration order, one per entry.
             */
            fun getList(): List<String> {
                return ActionTypes.values().map { it.key }
            }
        }
    }

    /**
     * The INFO group's key is "other", not "info".
     */
    enum class ActionTypeGroup(val key: String, val stringResId: Int) {
        TICKET("ticket", R.string.notification_channel_group_ticket),
        QUEUE("queue", R.string.notification_channel_group_queue),
        PAYMENT("payment", R.string.notification_channel_group_payment),
        INFO("other", R.string.notification_channel_group_others),
    }


    /**
     * True only when the resource JSON was actually parsed, unlike the isXxxCard checks below,
     * which look only at resourceType.
     */
    val hasCard get() = resourceObject != null

    /**
     * A null resourceType gives false; otherwise the match is decided by ResourceType.equals.
     */
    val isTicketCard: Boolean get() = resourceType?.let { ResourceType.equals(ResourceType.TICKET, it) } ?: false

    val isInboxMessageCard: Boolean get() = resourceType?.let { ResourceType.equals(ResourceType.INBOX_MESSAGE, it) } ?: false

    val isPaymentCard: Boolean get() = resourceType?.let { ResourceType.equals(ResourceType.SUSCRIPTION_PAYMENT, it) } ?: false

    val isPurchaseCard: Boolean get() = resourceType?.let { ResourceType.equals(ResourceType.PURCHASE, it) } ?: false

    override fun getMaxCacheMins() = 60

    companion object {

        /**
         * Rows count as the same item when their ids match; their contents count as unchanged when
         * updatedAt matches, so edits to other fields with the same updatedAt do not redraw the
         * row.
         */
        var COMPARATOR: DiffUtil.ItemCallback<Notification> = object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }

}
