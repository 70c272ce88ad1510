/*
 * Checks the member's bookings screens against what the API replacement holds, read through the
 * app's own API client. Each test signs in with Member and reaches the tickets screen for
 * subscription "1" from the account tab. page() switches the view pager and waits for that tab's
 * list fragment to have a view. Row texts are read with lists laid out tall, so every row is
 * bound. Cancelling a recurring booking goes through a dialog, and its effect is checked on the
 * server.
 */
package com.beldavik

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.beldavik.model.network.Server
import com.beldavik.support.Host
import com.beldavik.support.Member
import com.beldavik.support.waitUntil
import com.beldavik.view.section.account.AccountFragment
import com.beldavik.view.section.account.AccountFragmentDirections
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.ticket_auto_list.AutoTicketListFragment
import com.beldavik.view.section.ticket_list.TicketListFragment
import com.beldavik.view.section.tickets.TicketsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My bookings, upcoming and past, and my recurring bookings. */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    @Before
    fun host() = Host.start()

    @After
    fun leave() = Member.leave()

    /**
     * Synchronous call through the app's client; body is null on an error response, which fails
     * here.
     */
    private fun autoTicketsOnServer() = Server.getApi().getAutoTickets("1", null, null).execute().body()!!

    /** From the account, as its bookings button goes with the member's subscription chosen. */
    private fun myBookings(main: MainActivity): TicketsFragment {
        // Selecting the account tab must show AccountFragment before the action is run, because
        // that action starts from the account destination.
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.accountFragment
        Member.shown<AccountFragment>(main)
        Member.nav(main).navigate(AccountFragmentDirections.actionAccountFragmentToTicketsFragment("1"))
        return Member.shown(main)
    }

    private fun page(tickets: TicketsFragment, position: Int): RecyclerView {
        // Pages are created only as the pager reaches them, and neighbouring pages may exist too,
        // so the fragment is matched by its position argument and must already have a view.
        tickets.view!!.findViewById<ViewPager>(R.id.viewPagerMyTickets).currentItem = position
        var page: TicketListFragment? = null
        waitUntil {
            page = tickets.childFragmentManager.fragments.filterIsInstance<TicketListFragment>()
                .firstOrNull { it.arguments!!.getInt("position") == position && it.view != null }
            page != null
        }
        return page!!.view!!.findViewById(R.id.recyclerView)
    }

    private fun autoTickets(main: MainActivity): RecyclerView {
        myBookings(main)
        // The auto tickets menu item belongs to the tickets screen, so myBookings must have shown
        // that screen first.
        shadowOf(main).clickMenuItem(R.id.action_auto_tickets)
        return Member.shown<AutoTicketListFragment>(main).view!!.findViewById(R.id.recyclerView)
    }

    @Test
    fun myBookingsShowTheComingAndThePastOnes() {
        val main = Member.signedIn()
        val tickets = myBookings(main)
        val tabs = tickets.view!!.findViewById<TabLayout>(R.id.tabLayoutMyTickets)
        assertEquals(listOf("Próximas", "Historial"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val coming = page(tickets, 0)
        // The count of upcoming bookings the server returns for the same subscription; the list
        // must show exactly as many rows.
        val onServer = Server.getApi().getPendingTickets("1", null, 10).execute().body()!!
        waitUntil { Member.rows(coming).size == onServer.size }
        assertTrue(Member.rowTexts(coming).containsAll(listOf("Ciclo indoor", "Yoga")))

        val past = page(tickets, 1)
        // Used only as a wait: the past tab shows rows once this cancelled booking appears.
        Member.row(past, "Entrenamiento funcional") // the cancelled one
        assertEquals(Server.getApi().getHistoryTickets("1", null, 10).execute().body()!!.size, Member.rows(past).size)
    }

    @Test
    fun aRecurringBookingIsCancelledWhereTheActivityAllowsIt() {
        val main = Member.signedIn()
        val list = autoTickets(main)
        // The newest dialog before the click is kept as a baseline, so that only a dialog opened
        // by this row's click is taken.
        val before = ShadowDialog.getLatestDialog()
        Member.row(list, "Yoga").performClick()
        val confirm = Member.dialogAfter(before) as AlertDialog
        assertTrue(Member.dialogTexts(confirm).contains(Timp.context.getString(R.string.auto_ticket_cancel_message)))
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The seed has two recurring bookings, and cancelling one leaves one.
        waitUntil { autoTicketsOnServer().size == 1 }
        // The list also has to refresh: Yoga goes, and the other booking stays.
        waitUntil { Member.rowTexts(list).let { "Yoga" !in it && "Entrenamiento funcional" in it } }
    }

    @Test
    fun aRecurringBookingOfAnActivityThatDoesNotAllowItStays() {
        val main = Member.signedIn()
        val list = autoTickets(main)
        val before = ShadowDialog.getLatestDialog()
        Member.row(list, "Entrenamiento funcional").performClick()
        val unable = Member.dialogAfter(before) as AlertDialog
        assertTrue(Member.dialogTexts(unable).contains(Timp.context.getString(R.string.info_message_autoticket_cancel_unable)))
        unable.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Closing the dialog changes nothing, so the server still has both bookings.
        assertEquals(2, autoTicketsOnServer().size)
    }
}
