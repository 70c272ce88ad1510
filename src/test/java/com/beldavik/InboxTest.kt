/*
 * Tests the inbox reached from the notification centre: opening a message in the detail sheet,
 * marking it read, starring it and downloading its attachment. openMessage works through the
 * Notices helpers: it opens the centre, taps the card for the message, waits until the inbox list
 * matches the server's /inbox_messages titles and taps the message. Each test then checks laura's
 * copy of message 1 on the server, polled with waitUntil until the app's request has reached it.
 */
package com.beldavik

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.section.inbox_message_list.InboxMessageListFragment
import com.beldavik.view.section.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The inbox, reached from a message's card in the notification centre. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    @Before
    fun host() = Host.start()

    /**
     * A getter, so each use builds a fresh Notices.Member for the same e-mail address.
     */
    private val laura get() = Notices.Member("laura@example.com")

    /** Opens the centre, taps the card of the notification about [title], then that message in the inbox. */
    private fun openMessage(title: String): Pair<MainActivity, View> {
        val sent = laura.notifications()
        val main = Notices.openCentre()
        // sent.size, the number of laura's notifications on the server, is passed to centreList as
        // the expected row count.
        val centre = Notices.centreList(main, sent.size)
        Notices.row(centre, "Nuevo mensaje: $title").findViewById<View>(R.id.inboxRowNotificationInboxCard).performClick()
        val inbox = Notices.shown<InboxMessageListFragment>(main).view!!
        val list = inbox.findViewById<RecyclerView>(R.id.recyclerViewInboxList)
        val messages = laura.list("/inbox_messages")
        // Waits for the row count to match the server's before comparing titles, so the order
        // check runs on the full list.
        waitUntil { Notices.rows(list).size == messages.size }
        assertEquals(messages.map { it.getString("title") },
            Notices.rows(list).map { it.findViewById<TextView>(R.id.textViewRowInboxTitle).text.toString() })
        Notices.row(list, title).performClick()
        // Returns the activity together with the detail view, which now holds the tapped message.
        return main to inbox.findViewById(R.id.viewInboxMessageDetail)
    }

    /** Opening a message shows it in the detail sheet and marks it read; its star toggles. */
    @Test
    fun openingAMessageMarksItReadAndItsStarToggles() {
        // Message 1 is unread before the test opens it, so the later read_at check shows that
        // opening it set the field.
        assertTrue(laura.get("/inbox_messages/1").isNull("read_at"))
        val (_, detail) = openMessage("Horario de verano")
        waitUntil { "Recepción Norte" in Notices.texts(detail) }
        assertTrue(Notices.texts(detail).containsAll(listOf("Horario de verano", "horario-verano.pdf",
            "Desde el 1 de julio la piscina abre de 7:00 a 22:00. Te adjuntamos el horario completo.")))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(detail).state)
        // read_at is set on the server some time after the detail shows, so it is polled.
        waitUntil { !laura.get("/inbox_messages/1").isNull("read_at") }

        val star = detail.findViewById<CheckBox>(R.id.checkInboxMessageDetailFavorite)
        // Each tap sends the toggled favourite state; the two waits check that it flips to true
        // and then back to false.
        star.performClick()
        waitUntil { laura.get("/inbox_messages/1").getBoolean("is_favorite") }
        star.performClick()
        waitUntil { !laura.get("/inbox_messages/1").getBoolean("is_favorite") }
    }

    /** An attachment goes to Android's download manager once the member allows the app to write files. */
    @Test
    fun attachmentIsDownloadedOnceTheMemberAllowsIt() {
        val (main, detail) = openMessage("Horario de verano")
        val chips = detail.findViewById<ChipGroup>(R.id.chipGroupRowInboxMessageDetail)
        // The chip group fills once the detail loads, with one chip for the single attached file.
        waitUntil { chips.childCount == 1 }
        chips.getChildAt(0).performClick()
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The first tap only asks for the permission, so no download request exists until it is
        // granted.
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        assertEquals(0, downloads.requestCount)

        // Grants the permission in the shadow application, then hands the result to the activity
        // as the system would, which lets it enqueue the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0)) // the download manager numbers its requests from 0
        val file = laura.get("/inbox_messages/1").getJSONArray("uploaded_files").getJSONObject(0)
        // The request points at the file variant URL of the message's first uploaded file.
        assertEquals(file.getJSONObject("file_variants").getString("url"), request.uri.toString())
        assertEquals("horario-verano.pdf", request.title)
        assertTrue(request.destination.toString().endsWith("/Download/horario-verano.pdf"))
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.notificationVisibility)
        // The download-started notice text appears somewhere in the activity's window.
        waitUntil { main.getString(R.string.inbox_message_download_init) in Notices.texts(main.window.decorView) }
        // the server hands the file to whoever has the link, as the download manager fetches it without the session
        assertTrue(ApiServer.get(request.uri.path!!).startsWith("%PDF"))

        chips.getChildAt(0).performClick() // allowed now: straight to the download manager
        assertEquals(2, downloads.requestCount)
        // The message stays read after both downloads.
        assertFalse(laura.get("/inbox_messages/1").isNull("read_at"))
    }
}
