/*
 * Moshi adapter that reads a notification's JSON into NotificationJson and copies each field onto
 * a Notification created from its id. The nested resource arrives untyped; its resource type picks
 * a model class, and the value is decoded into that class and encoded again as a JSON string
 * before being stored. Types without a branch store null, and decoding errors leave resource
 * unassigned while the rest of the notification still loads.
 */
package com.beldavik.model.network.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.database.model.Notification
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.database.model.Ticket
import com.beldavik.util.JsonUtils

import java.io.IOException

import org.joda.time.DateTime

class NotificationJsonAdapter {

    class NotificationJson(
        var id: String,
        var resource_id: String?,
        var resource_type: String?,
        var resource: Any?,
        var action: String?,
        var sent_at: DateTime?,
        var seen_at: DateTime?,
        var expires_at: DateTime?,
        var text: String?,
        var send_push: Boolean?,
        var center_id: String?,
        var asleep: Boolean?,
        var notification_message_id: Int?,
        var recipient_id: Int?,
        var recipient_type: String?
    )

    @FromJson
    fun notificationFromJson(notificationJson: NotificationJson) = Notification(notificationJson.id).apply {
        resourceId = notificationJson.resource_id
        resourceType = notificationJson.resource_type
        action = notificationJson.action
        sentAt = notificationJson.sent_at
        seenAt = notificationJson.seen_at
        expiresAt = notificationJson.expires_at
        text = notificationJson.text
        sendPush = notificationJson.send_push
        centerId = notificationJson.center_id
        asleep = notificationJson.asleep
        notificationMessageId = notificationJson.notification_message_id
        recipientId = notificationJson.recipient_id
        recipientType = notificationJson.recipient_type
        /**
         * Runs after every plain field is copied, so a failure below costs only the resource.
         */
        try {
            // A null result from getResourceType skips all adapters and sets resource to null.
            resource = ResourceType.getResourceType(resourceType)?.let {
                return@let when(it) {
                    ResourceType.TICKET -> {
                        // fromJsonValue turns the decoded map into a Ticket and toJson encodes it
                        // again, so only the fields Ticket maps survive; the other branches do the
                        // same with their own class.
                        val adapter = JsonUtils.moshi.adapter(Ticket::class.java).lenient()
                        adapter?.toJson(adapter.fromJsonValue(notificationJson.resource))
                    }
                    ResourceType.INBOX_MESSAGE -> {
                        val adapter = JsonUtils.moshi.adapter(InboxMessage::class.java).lenient()
                        adapter?.toJson(adapter.fromJsonValue(notificationJson.resource))
                    }
                    ResourceType.SUSCRIPTION_PAYMENT -> {
                        val adapter = JsonUtils.moshi.adapter(SuscriptionPayment::class.java).lenient()
                        adapter?.toJson(adapter.fromJsonValue(notificationJson.resource))
                    }
                    ResourceType.PURCHASE -> {
                        val adapter = JsonUtils.moshi.adapter(Purchase::class.java).lenient()
                        adapter?.toJson(adapter.fromJsonValue(notificationJson.resource))
                    }
                    else -> null
                }
            }
        } catch(ignored: IOException) {
            // A resource that can't be parsed is ignored and won't be saved.
        } catch(ignored: JsonDataException) {
            // A resource that can't be parsed is ignored and won't be saved.
        }
    }
}
