/*
 * Robolectric tests of the notification centre, run against the started host. Each test opens the
 * centre through the Notices helpers and waits until the list holds as many rows as the server
 * returned for the member. It then compares the rows with that server list in order, matching them
 * by message text. The openCard extension taps a card, waits for navigation to reach the expected
 * destination, reads that back-stack entry's arguments and pops it. After each card the list view
 * is taken again before the next lookup. Other tests check which view holder each resource type
 * gets, swiping and remove-all, and a queue offer whose countdown is driven by advancing the main
 * looper clock.
 */
package com.beldavik

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.model.database.model.Notification
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.lists.viewholders.NotificationViewHolder
import com.beldavik.view.section.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The notification centre. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Before
    fun host() = Host.start()

    /**
     * The row's message as a plain String; it is the key the tests use to match rows against each
     * server item's "text" field.
     */
    private fun message(row: View) = row.findViewById<TextView>(R.id.textViewRowNotificationMessage).text.toString()

    /** Taps the card of the row showing [text], and returns the arguments of the screen it opens, then comes back. */
    private fun MainActivity.openCard(list: RecyclerView, text: String, card: Int, destination: Int): android.os.Bundle {
        // The click goes to the card view inside the row, not to the row itself, so the card id
        // passed in must be the one the holder for that resource type lays out.
        Notices.row(list, text).findViewById<View>(card).performClick()
        val nav = activityNavController!!
        // Navigation may settle after the click returns, so the test polls until the controller's
        // current destination is the expected one.
        waitUntil { nav.currentDestination?.id == destination }
        // Arguments come from the back-stack entry of that destination; the !! fails the test if
        // the screen was opened without any.
        val args = nav.getBackStackEntry(destination).arguments!!
        // Popping returns to the centre, so the next openCard starts from the list again.
        nav.popBackStack()
        return args
    }

    /** The member's notifications, newest first, page after page; each card opens the screen of what it tells. */
    @Test
    fun centreListsTheNotificationsAndEachCardOpensItsScreen() {
        val sent = Notices.Member("laura@example.com").notifications()
        // With more items than one request brings, the equality of all rows below only holds once
        // later pages have loaded.
        assertTrue(sent.size > 20) // more than the centre asks for at a time
        val main = Notices.openCentre()
        var list = Notices.centreList(main, sent.size)
        // Equal lists mean the same texts in the same order, so a page missing, repeated or out of
        // order fails here.
        assertEquals(sent.map { it.getString("text") }, Notices.rows(list).map(::message))

        // associateBy keeps the last notification of each resource_type, so with several of one
        // kind the card opened is the last one sent.
        val byKind = sent.associateBy { it.optString("resource_type") }
        // getValue throws if no notification of that kind exists, so the member's data must
        // contain each of the four kinds used below.
        val payment = byKind.getValue("SuscriptionPayment")
        val paymentArgs = main.openCard(list, payment.getString("text"), R.id.paymentRowNotificationPaymentCard, R.id.paymentFragment)
        // A payment card passes the resource's resource_id to the payment screen as purchaseId.
        assertEquals(payment.getJSONObject("resource").getString("resource_id"), paymentArgs.getString("purchaseId"))

        // After popBackStack the list view is fetched again before the next card is looked up.
        list = Notices.centreList(main, sent.size)
        val purchase = byKind.getValue("Purchase")
        val purchaseArgs = main.openCard(list, purchase.getString("text"), R.id.purchaseRowNotificationPurchaseCard, R.id.voucherListFragment)
        // A purchase card passes the resource's suscription_id, not a purchase id, to the voucher
        // list.
        assertEquals(purchase.getJSONObject("resource").getString("suscription_id"), purchaseArgs.getString("suscriptionId"))

        list = Notices.centreList(main, sent.size)
        val ticket = byKind.getValue("Ticket").getJSONObject("resource")
        val ticketArgs = main.openCard(list, byKind.getValue("Ticket").getString("text"), R.id.ticketRowNotificationTicketCard, R.id.admissionFragment)
        // The ticket screen gets three ids at once; comparing them as two lists reports all three
        // in one assertion.
        assertEquals(listOf(ticket.getString("branch_building_id"), ticket.getString("admission_id"), ticket.getString("id")),
            listOf(ticketArgs.getString("branchBuildingId"), ticketArgs.getString("admissionId"), ticketArgs.getString("ticketId")))

        list = Notices.centreList(main, sent.size)
        val inboxArgs = main.openCard(list, byKind.getValue("InboxMessage").getString("text"), R.id.inboxRowNotificationInboxCard, R.id.inboxMessageFragment)
        // The inbox card opens the inbox screen with no message selected; Bundle.getString gives
        // null both for a missing key and for a stored null.
        assertNull(inboxArgs.getString("selectedInboxMessageId"))
    }

    /** The card follows the resource a notification names; an action the app doesn't know is shown as plain info. */
    @Test
    fun eachResourceHasItsCardAndUnknownKindsAreInfo() {
        val sent = Notices.Member("laura@example.com").notifications()
        val list = Notices.centreList(Notices.openCentre(), sent.size)
        val cards = mapOf("Ticket" to NotificationViewHolder.ViewHolderTicket::class.java,
            "InboxMessage" to NotificationViewHolder.ViewHolderInboxMessage::class.java,
            "SuscriptionPayment" to NotificationViewHolder.ViewHolderSuscriptionPayment::class.java,
            "Purchase" to NotificationViewHolder.ViewHolderPurchaseCard::class.java)
        // The holder class of each visible row, in row order, to be compared with the class
        // expected from each server item.
        val shown = Notices.rows(list).map { list.getChildViewHolder(it).javaClass }
        // Any resource_type outside the map falls back to the base NotificationViewHolder class.
        assertEquals(sent.map { cards[it.optString("resource_type")] ?: NotificationViewHolder::class.java }, shown)
        // These two checks guard the data: every mapped kind occurs at least once, and at least
        // one item has a null resource_type, so the fallback above is really exercised.
        assertTrue(cards.keys.all { kind -> sent.any { it.optString("resource_type") == kind } })
        assertTrue(sent.any { it.isNull("resource_type") })

        // An action string the enum does not know maps to INFO, and so does null; a known string
        // such as free_admission_after_queue maps to its own constant.
        assertEquals(Notification.ActionTypes.INFO, Notification.ActionTypes.getType("oferta_relampago"))
        assertEquals(Notification.ActionTypes.INFO, Notification.ActionTypes.getType(null))
        assertEquals(Notification.ActionTypes.FREE_ADMISSION_AFTER_QUEUE, Notification.ActionTypes.getType("free_admission_after_queue"))
    }

    /** Swiping a card hides it at the server (payment cards can't be swiped); Remove all hides the rest. */
    @Test
    fun swipeHidesOneAndRemoveAllHidesTheRest() {
        val laura = Notices.Member("laura@example.com")
        val sent = laura.notifications()
        val main = Notices.openCentre()
        val list = Notices.centreList(main, sent.size)
        // The swipe behaviour is attached to the list as an item decoration; single() fails if
        // there is none or more than one.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in a private field, read here by reflection so the
        // test can ask for movement flags and call onSwiped directly.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val holders = Notices.rows(list).map { list.getChildViewHolder(it) }
        // For every row, movement flags of zero (no swipe, no drag) hold exactly when the holder
        // is a payment card.
        holders.forEach { assertEquals(it is NotificationViewHolder.ViewHolderSuscriptionPayment, swipe.getMovementFlags(list, it) == 0) }

        swipe.onSwiped(holders.first(), ItemTouchHelper.LEFT) // what ItemTouchHelper calls once the card is swiped away
        // One swipe must shrink the list by exactly one row.
        waitUntil { Notices.rows(list).size == sent.size - 1 }
        // The server's list now lacks only the first id, so the swipe hid that very item and left
        // the others in their order.
        assertEquals(sent.drop(1).map { it.getString("id") }, laura.notifications().map { it.getString("id") })
        // The removal message is looked for among all texts shown in the window, not only inside
        // the list.
        assertTrue(Notices.texts(main.window.decorView).contains(main.getString(R.string.notification_message_removed)))

        // The item is taken from the activity toolbar's menu, so its visibility can be read again
        // after the list empties.
        val removeAll = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_remove_all)
        assertTrue(removeAll.isVisible)
        shadowOf(main).clickMenuItem(R.id.action_remove_all)
        waitUntil { Notices.rows(list).isEmpty() }
        // Once remove-all finishes, the server returns nothing for the member, the menu item is
        // hidden and the empty view shows.
        assertEquals(emptyList<JSONObject>(), laura.notifications())
        assertFalse(removeAll.isVisible)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView).visibility)
    }

    /**
     * A member who waits in the queue gets the spot another frees: its card counts down the time
     * left to take it, offers to accept or decline it, and leaves the list when the time is up.
     */
    @Test
    fun freedSpotCountsDownOffersTheSpotAndGoesWhenTimeIsUp() {
        val carmen = Notices.Member("carmen@example.com")
        // One of the other member's valid tickets on subscription 5 for activity 3; its admission
        // is the one the waiting member then asks to join.
        val spot = carmen.list("/suscriptions/5/tickets/valid").first { it.getInt("activity_id") == 3 } // Body pump, full
        val laura = Notices.Member("laura@example.com")
        // Requesting a ticket on that admission must answer with at_queue true, putting the member
        // in the queue instead of giving a place.
        assertTrue(laura.request("POST", "/admissions/${spot.get("admission_id")}/tickets", "").contains("\"at_queue\":true"))
        // Deleting the other member's ticket frees the place; the test then expects the queued
        // member to see an offer for it.
        carmen.request("DELETE", "/tickets/${spot.get("id")}")

        val main = Notices.openCentre()
        val sent = laura.notifications()
        val list = Notices.centreList(main, sent.size)
        // Offer rows are those whose confirm area is shown; all other rows keep it hidden.
        val offers = Notices.rows(list).filter { it.findViewById<View>(R.id.viewRowNotificationConfirm).isShown }
        // Exactly one offer is shown, and it is the first server item with the
        // free_admission_after_queue action.
        assertEquals(listOf(sent.first { it.getString("action") == "free_admission_after_queue" }.getString("text")), offers.map(::message))
        assertEquals(listOf("Aceptar", "Rechazar"), listOf(R.id.buttonRowNotificationActionPositive, R.id.buttonRowNotificationActionNegative)
            .map { offers.single().findViewById<TextView>(it).text.toString() })

        // On an offer row the date field holds the time left to accept instead of a date.
        val left = offers.single().findViewById<TextView>(R.id.textViewRowNotificationDate)
        val first = left.text.toString()
        assertTrue(first, Regex("[0-2]\\d:[0-5]\\d").matches(first)) // minutes and seconds left, under half an hour
        // Advancing the Robolectric main looper clock by three seconds runs the posted updates, so
        // the shown time must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(first, left.text.toString())

        // 31 minutes is past any value the pattern above allows (at most 29:59), so the offer must
        // have run out by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
        waitUntil { Notices.rows(list).size == sent.size - 1 }
        // The remaining rows equal the server's texts without the offer's, in order, so only that
        // row left.
        assertEquals(sent.map { it.getString("text") }.filterNot { "plaza libre" in it }, Notices.rows(list).map(::message))
    }
}
