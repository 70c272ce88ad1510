/*
 * Turns each incoming push message's data payload into a system notification, and passes refreshed
 * push tokens to the session repository. onMessageReceived hands the message to buildNotification.
 * That method reads title, body, image_url and an optional JSON "notification" entry, then builds
 * a notification whose tap opens SplashActivity. When the JSON is present,
 * configCustomNotification adds an expiry and an action button. sendNotification then picks a
 * channel and posts the notification. If an image URL is given, it posts again under the same id
 * once the circle-cropped bitmap has loaded.
 */
package com.beldavik.util.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.beldavik.R
import com.beldavik.config.GlideApp
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.database.model.Notification
import com.beldavik.model.database.model.Notification.ActionTypes
import com.beldavik.model.manager.AppExecutors
import com.beldavik.model.repo.SessionRepository
import com.beldavik.util.DeepLinkManager
import com.beldavik.util.JsonUtils
import com.beldavik.view.section.splash.SplashActivity

import kotlin.random.Random

import org.joda.time.DateTime
import org.joda.time.Interval

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        buildNotification(remoteMessage)
    }

    private fun buildNotification(remoteMessage: RemoteMessage) {
        // The same random value is both the notification id and the PendingIntent request code, so
        // separate messages normally get their own notification and tap intent instead of
        // replacing an earlier one.
        val randomId: Int = Random.nextInt()
        val data = remoteMessage.data

        //MARK: Partes comunes de la notificacion. Las que no depende del tipo de notificacion
        val intent = Intent(
            Intent.ACTION_VIEW,
            DeepLinkManager.ShowNotification().getUri(this),
            this,
            SplashActivity::class.java
        )
        val pendingIntent = PendingIntent.getActivity(
            this,
            randomId,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val customNotificationData = data["notification"]
        val title = data["title"]
        val body = data["body"]
        val imageURL = data["image_url"]

        // When the "notification" entry is absent, customNotification stays null. The notification
        // then falls back to the INFO type, with no expiry and no action button.
        val customNotification = if (customNotificationData != null) {
            JsonUtils.moshi.adapter(Notification::class.java).lenient().fromJson(customNotificationData)
        } else {
            null
        }
        val actionType = customNotification?.actionType ?: ActionTypes.INFO

        // The enum name is only the starting channel id. On Android O and later, sendNotification
        // overrides it with a channel found by the action key.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, actionType.name)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setWhen(remoteMessage.sentTime)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setOngoing(false)

        try {
            // The brand color is read synchronously from the app config. Any exception, or a
            // missing config, leaves the default accent color.
            val colorInt = AppDatabase.getInstance().appConfigDao().getSync()?.color

            if (colorInt != null) {
                notificationBuilder.color = colorInt
            }
        } catch (exception: Exception) {
        }

        // BigTextStyle lets an expanded notification show the whole body, not a single truncated
        // line.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        notificationBuilder.setContentIntent(pendingIntent)

        //MARK: Personalización de la notificación.
        if (customNotification != null) {
            this.configCustomNotification(notificationBuilder, customNotification)
        }

        // The channel key is the custom notification's action when there is one, otherwise
        // INFO.key.
        this.sendNotification(notificationBuilder, randomId, customNotification?.action ?: ActionTypes.INFO.key, imageURL)
    }

    //MARK: Se agregan la expiración y la acción con su deep link.
    private fun configCustomNotification(notificationBuilder: NotificationCompat.Builder, customNotification: Notification) {
        customNotification.expiresAt?.let {
            // A timeout is set only for a future expiry. For example, expiresAt 90 seconds from
            // now gives setTimeoutAfter(90000). A past expiry adds no timeout.
            if (it.isAfterNow) {
                val interval = Interval(DateTime.now(), customNotification.expiresAt)
                val duration = interval.toDurationMillis()
                notificationBuilder.setTimeoutAfter(duration)
            }
        }

        // Only these two action types get a deep link. Every other type leaves deepLinkUri null,
        // so no action button is added.
        val deepLinkUri: Uri? = when (customNotification.actionType) {
            ActionTypes.TICKER_REQUEST_CONFIRM_PENDING -> {
                DeepLinkManager.ConfirmAttendanceTicket(customNotification.resourceId).getUri(this)
            }

            ActionTypes.FREE_ADMISSION_AFTER_QUEUE -> {
                DeepLinkManager.ConfirmFromQueueTicket(customNotification.resourceId).getUri(this)
            }

            else -> { null }
        }

        deepLinkUri?.also {
            val actionIntent = Intent(
                Intent.ACTION_VIEW,
                it,
                this,
                SplashActivity::class.java
            )
            // With request code 0 and no flags, a new action intent whose deep-link URI matches an
            // earlier one resolves to that same PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                actionIntent,
                0
            )

            notificationBuilder.addAction(NotificationCompat.Action(
                R.drawable.ic_thumb_up,
                getString(R.string.notification_action_go),
                pendingIntent
            ))
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is forwarded through AppExecutors' mainThread executor, not on the thread that
        // delivered it.
        AppExecutors.getInstance().mainThread.execute {
            SessionRepository.updateDevice(token)
        }
    }

    /**
     * Mostrar una notificación en la bandeja de notificaciones
     */
    private fun sendNotification(
        notificationBuilder: NotificationCompat.Builder,
        notificationID: Int,
        channel: String,
        imageURL: String?
    ) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If no channel exists for the action key, the INFO channel is tried next. If neither
            // exists, the builder keeps the id set when it was created.
            val notificationChannel = manager.getNotificationChannel(channel) ?: manager.getNotificationChannel(ActionTypes.INFO.key)

            if (notificationChannel != null) {
                notificationBuilder.setChannelId(notificationChannel.id)
            }
        }

        // The notification is posted right away so the text appears without waiting for the image.
        // The later post under the same id replaces it with a version that has the large icon.
        manager.notify(notificationID, notificationBuilder.build())

        // An IllegalArgumentException while starting the image load is ignored, leaving the
        // text-only notification in place.
        try {
            if (!imageURL.isNullOrEmpty()) {
                GlideApp.with(applicationContext)
                    .asBitmap()
                    .apply(RequestOptions.circleCropTransform())
                    .load(imageURL)
                    .into(object : CustomTarget<Bitmap>() {
                        // No bitmap is kept outside the notification, so there is nothing to
                        // release here.
                        override fun onLoadCleared(placeholder: Drawable?) { }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            notificationBuilder.setLargeIcon(resource)

                            manager.notify(notificationID, notificationBuilder.build())
                        }
                    })
            }
        } catch (_: IllegalArgumentException) {}
    }
}
