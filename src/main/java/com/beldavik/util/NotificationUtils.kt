/*
 * Registers the app's notification channel groups and channels from two enums, on Android 8.0 and
 * later only. The entry point runs the clearing step first, then creates groups before channels,
 * since each channel names its group by key. Errors from each batch registration are printed and
 * swallowed, so a failed group batch still lets the channels be created.
 */
package com.beldavik.util

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.beldavik.model.database.model.Notification

object NotificationUtils {

    fun setupNotificationChannels(context: Context) {

        // Channel APIs exist only from API 26, so older devices get no setup at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        clearPreviousNotificationChannels(notificationManager)

        createNotificationChannels(context, notificationManager)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels(context: Context, mNotificationManager: NotificationManager) {

        Notification.ActionTypeGroup.values().map { group ->
            NotificationChannelGroup(
                group.key,
                context.getString(group.stringResId)
            )
        }.apply {
            try {
                mNotificationManager.createNotificationChannelGroups(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Builds one channel per ActionTypes constant with its own importance, linked through
        // actionTypeGroup's key to a group created above.
        Notification.ActionTypes.values().map { types ->
            NotificationChannel(
                types.key,
                context.getString(types.stringResId),
                types.importance
            ).apply {
                group = types.actionTypeGroup.key

                this.enableLights(true)
                this.enableVibration(true)
            }
        }.apply {
            try {
                mNotificationManager.createNotificationChannels(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns early when any channel group is already registered; otherwise deletes every
     * registered channel by id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun clearPreviousNotificationChannels(mNotificationManager: NotificationManager) {
        if (mNotificationManager.notificationChannelGroups.isNotEmpty()) return
        // only clear when no channel groups exist yet
        mNotificationManager.notificationChannelGroups.forEach { mNotificationManager.deleteNotificationChannelGroup(it.id) }
        mNotificationManager.notificationChannels.forEach { mNotificationManager.deleteNotificationChannel(it.id) }
    }
}
