package com.beldavik

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.beldavik.model.database.model.Notification.ActionTypes
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.util.notification.MyFirebaseMessagingService
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.notification_list.NotificationListFragment
import com.beldavik.view.section.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTime
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push notifications, as Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Before
    fun host() = Host.start()

    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    private val service get() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** The app's start: the splash makes the notification channels and, with a session, opens the main screen. */
    private fun startApp(intent: android.content.Intent? = null): SplashActivity {
        val splash = Notices.launch(SplashActivity::class.java, intent)
        waitUntil(30_000) { splash.isFinishing }
        return splash
    }

    /** Hands Firebase's data message to the service and returns what it posted. */
    private fun push(notification: String?, title: String = "Aviso", body: String = "Tienes un aviso nuevo"): Notification {
        manager.cancelAll()
        val message = RemoteMessage.Builder("1234567890@fcm.googleapis.com").addData("title", title).addData("body", body)
        notification?.let { message.addData("notification", it) }
        service.onMessageReceived(message.build())
        return shadowOf(manager).allNotifications.single()
    }

    private fun Notification.go() = actions?.map { it.title.toString() to shadowOf(it.actionIntent).savedIntent.data!!.path }

    private fun devices(email: String) = JSONArray(ApiServer.get("/__test/devices?email=$email")).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("token") } }

    /** A freed spot shows on its channel with a Go button; tapping it opens the app at the notification centre. */
    @Test
    fun pushShowsOnItsChannelAndTappingItOpensTheNotificationCentre() {
        Host.login()
        startApp()
        val expires = DateTime.now().plusMinutes(10)
        val shown = push("""{"id":"10","action":"free_admission_after_queue","resource_type":"Ticket","resource_id":"14","expires_at":"$expires"}""",
            "Plaza libre", "¡Hay una plaza libre en Body pump! Confírmala antes de que la ocupe otra persona.")

        assertEquals("free_admission_after_queue", shown.channelId)
        assertEquals("Plaza libre", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("¡Hay una plaza libre en Body pump! Confírmala antes de que la ocupe otra persona.",
            shown.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
        assertEquals(listOf("Ir" to "/tickets/14/accept_from_queue"), shown.go())
        assertTrue(shown.timeoutAfter in 9 * 60_000L..10 * 60_000L)

        val splash = startApp(shadowOf(shown.contentIntent).savedIntent)
        val main = Notices.launch(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        Notices.shown<NotificationListFragment>(main)
    }

    /** A new push token is registered at the API for the member signed in. */
    @Test
    fun newTokenIsSentToTheApi() {
        Host.login()
        service.onNewToken("token-push-laura")
        waitUntil { "token-push-laura" in devices("laura@example.com") }
    }

    /** The start makes one channel per kind of notification, inside the channel group of its kind. */
    @Test
    fun appStartMakesAChannelPerKindInItsGroup() {
        Notices.launch(SplashActivity::class.java)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(mapOf("ticket" to "Reservas", "queue" to "Colas de espera", "payment" to "Pagos", "other" to "Otros"),
            manager.notificationChannelGroups.associate { it.id to it.name.toString() })
        assertEquals(ActionTypes.values().map { it.key }.sorted(), manager.notificationChannels.map { it.id }.sorted())
        for (kind in ActionTypes.values()) {
            val channel = manager.getNotificationChannel(kind.key)
            assertEquals(listOf(app.getString(kind.stringResId), kind.actionTypeGroup.key, kind.importance),
                listOf(channel.name.toString(), channel.group, channel.importance))
        }
    }

    /**
     * Each push lands on the channel of its kind (info when the kind is unknown or missing); only
     * ticket requests get a Go button, and only a future expiry sets a timeout.
     */
    @Test
    fun eachKindGoesToItsChannelAndOnlyTicketRequestsGetAGoButton() {
        Notices.launch(SplashActivity::class.java)

        val confirm = push("""{"id":"11","action":"ticket_request_confirm_pending","resource_type":"Ticket","resource_id":"7"}""")
        assertEquals("ticket_request_confirm_pending", confirm.channelId)
        assertEquals(listOf("Ir" to "/tickets/7/confirm_attendance"), confirm.go())
        assertEquals(0L, confirm.timeoutAfter)

        val inbox = push("""{"id":"12","action":"new_inbox_message","resource_type":"InboxMessage","resource_id":"1","expires_at":"${DateTime.now().minusMinutes(1)}"}""")
        assertEquals("new_inbox_message" to null, inbox.channelId to inbox.go())
        assertEquals(0L, inbox.timeoutAfter)

        assertEquals("info" to null, push("""{"id":"13","action":"oferta_relampago"}""").let { it.channelId to it.go() })
        assertEquals("info" to null, push(null).let { it.channelId to it.go() })
    }
}
