/*
 * Exercises the session sheet (AdmissionFragment) and its view model against the host's API
 * server: booking, queueing, buying a voucher, cancelling, confirming attendance, sharing,
 * swapping clashing bookings, the rating prompt and error dialogs. Sessions and tickets are looked
 * up on the server through ApiServer and per-account Account calls, so expectations follow the
 * data as it stands rather than constants. After each tap a test waits for the sheet's main button
 * to change label, then checks the server. The helpers turn waitUntil's IllegalStateException
 * timeout into an AssertionError listing what the screen showed.
 */
package com.beldavik

import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.SharedPreferencesManager
import com.beldavik.model.manager.Status
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.booking.Account
import com.beldavik.support.booking.Screens
import com.beldavik.support.booking.await
import com.beldavik.support.booking.clickRow
import com.beldavik.support.booking.navigate
import com.beldavik.support.booking.rows
import com.beldavik.support.booking.screen
import com.beldavik.support.booking.texts
import com.beldavik.support.waitUntil
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.section.admission.AdmissionFragment
import com.beldavik.view.section.admission.AdmissionViewModel
import com.beldavik.view.section.admission.AdmissionViewModel.MainButtonType
import com.beldavik.view.section.alert_dialogs.RateAppDialogFragment
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.notification_list.NotificationListFragment
import com.beldavik.view.section.payment.PaymentFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** A session's details, booking, queue, voucher, cancel, confirm, share. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {

    @Before
    fun host() = Host.start()

    @After
    fun close() = Screens.closeAll()

    @Test
    fun bookingAFreeSessionTakesAPlaceAndThenOffersToCancel() {
        // A session with no valid tickets, so booking it must leave exactly one.
        val yoga = sessions(2).first { it.getInt("valid_linked_tickets_cache") == 0 }
        val main = Screens.signedIn()
        val sheet = open(main, yoga)
        // The building name showing means the sheet has loaded the session before its button is
        // used.
        waitUntil { "Norte Centro" in sheet.shown() }

        sheet.awaitButton(R.string.global_bookit).performClick()
        // Waiting for the cancel label proves the booking finished before the server is queried.
        sheet.awaitButton(R.string.booking_action_cancel)
        val after = admission(yoga)
        assertEquals(1, after.getInt("valid_linked_tickets_cache"))
        // The admission is looked up again because it has a real id once booked; single also fails
        // if the booking made more than one ticket.
        val ticket = tickets(Account("laura@example.com"), 2).single { it.getString("admission_id") == after.get("id").toString() }
        assertFalse(ticket.getBoolean("at_queue"))
        waitUntil { text(R.string.booking_status_booked) in sheet.shown() }
    }

    @Test
    fun aFullSessionPutsTheMemberOnItsWaitingList() {
        // A session whose valid tickets equal its total capacity, so the sheet offers the queue
        // instead of booking.
        val full = sessions(3).first { it.getInt("valid_linked_tickets_cache") == it.getInt("capacity_total_cache") }
        val main = Screens.signedIn()
        val sheet = open(main, full)

        sheet.awaitButton(R.string.global_queue).performClick()
        sheet.awaitButton(R.string.booking_action_cancel)
        assertEquals(1, admission(full).getInt("at_queue_tickets_cache"))
        waitUntil { text(R.string.booking_status_at_queue) in sheet.shown() }
    }

    @Test
    fun withoutSessionsLeftTheMemberBuysAVoucherAfterConfirmingAndBooks() {
        val personal = sessions(9).first()
        val main = Screens.signedIn()
        // no screen lock on this device: the app falls back to its own confirmation dialog
        shadowOf(main.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(false)
        val sheet = open(main, personal)
        sheet.awaitButton(R.string.global_bookit).performClick()

        // With no sessions left on activity 9, tapping book opens the voucher selector instead of
        // booking.
        val vouchers = dialogShowing(text(R.string.in_app_purchase_selector_title))
        vouchers.findViewById<RecyclerView>(R.id.recyclerViewInAppVoucherSelector).clickRow("Bono 3 entrenamientos")

        // the system's credential prompt answers that this device has no screen lock: the app asks
        // for confirmation itself, naming who charges
        waitUntil { runCatching { ShadowBiometricPrompt.getCurrentPrompt() != null }.getOrDefault(false) }
        // Ends the system prompt with the no-device-credential error, the case that makes the app
        // fall back to its own dialog.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL, "Sin bloqueo de pantalla")
        val confirm = dialogShowing("Club Deportivo Norte S.L. (B00000001)")
        // No purchase exists before confirming; after confirming exactly one does and the session
        // holds one valid ticket.
        assertEquals(0, purchasesOfVoucher(3))
        confirm.click(text(R.string.global_confirm))

        sheet.awaitButton(R.string.booking_action_cancel)
        assertEquals(1, purchasesOfVoucher(3))
        assertEquals(1, admission(personal).getInt("valid_linked_tickets_cache"))
    }

    @Test
    fun cancellingABookingFreesItsPlace() {
        val laura = Account("laura@example.com")
        // A ticket of activity 1 that is not cancelled and starts in the future, so the sheet
        // still offers cancelling.
        val ticket = tickets(laura, 1).first { !it.getBoolean("canceled") && DateTime.parse(it.getString("starting_at")).isAfterNow }
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalAdmissionFragment("1", ticket.getString("admission_id"), ticket.getString("id")))
        val sheet = main.screen<AdmissionFragment>()

        sheet.awaitButton(R.string.booking_action_cancel).performClick()
        waitUntil { text(R.string.booking_result_canceled_title) in sheet.shown() }
        // The cancellation is checked on the server, not only on screen, before the sheet must
        // offer booking again.
        assertTrue(JSONObject(laura.get("/tickets/${ticket.getString("id")}")).getBoolean("canceled"))
        sheet.awaitButton(R.string.global_bookit)
    }

    @Test
    fun aBookingCloseToItsStartAsksForAttendanceAndConfirmsIt() {
        // booked elsewhere: tomorrow's session of the fitness room, which may be cancelled until 48 h before
        val laura = Account("laura@example.com")
        // Books the first coming session of activity 10 straight through the API with force=true;
        // the reply is an array whose first item is the new ticket.
        val booked = JSONArray(laura.post("/admissions/${key(sessions(10).first())}/tickets", "force=true")).getJSONObject(0)
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalAdmissionFragment("2", booked.getString("admission_id"), booked.getString("id")))
        val sheet = main.screen<AdmissionFragment>()

        val confirm = sheet.view!!.findViewById<View>(R.id.buttonAdmissionConfirm)
        // The attendance card is shown only after the ticket loads, so the click waits for it to
        // become visible.
        waitUntil { sheet.view!!.findViewById<View>(R.id.materialCardAdmissionConfirm).visibility == View.VISIBLE }
        confirm.performClick()
        waitUntil { text(R.string.info_message_ticket_success) in sheet.shown() }
        assertTrue(JSONObject(laura.get("/tickets/${booked.getString("id")}")).getBoolean("confirmed"))
        // Once attendance is confirmed the card is hidden again.
        assertEquals(View.GONE, sheet.view!!.findViewById<View>(R.id.materialCardAdmissionConfirm).visibility)
    }

    @Test
    fun sharingASessionSendsItsTimeAndPlace() {
        val yoga = sessions(2).first()
        val main = Screens.signedIn()
        val sheet = open(main, yoga)
        sheet.awaitButton(R.string.global_bookit)

        shadowOf(main).clickMenuItem(R.id.action_share)
        var sent: Intent? = null
        waitUntil { sent = shadowOf(main).nextStartedActivity; sent != null }
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        // Formats a server timestamp as a short time in the default zone, so the expected text
        // uses the same clock and style as the shared text.
        val time = { at: String -> DateTimeFormat.shortTime().print(DateTime.parse(at).withZone(DateTimeZone.getDefault())) }
        assertEquals("Voy a Yoga de ${time(yoga.getString("starting_at"))} a ${time(yoga.getString("ending_at"))} en Calle de Bravo Murillo 101, Madrid",
            sent!!.getStringExtra(Intent.EXTRA_TEXT))
        // one share sheet for one tap, also when the building's network answer is stored after its cached copy
        val buildings = AppDatabase.getInstance().branchBuildingDao()
        // Storing the cached building again makes its observers fire once more; no second share
        // intent may follow within two seconds, and runCatching succeeding would mean one did.
        buildings.insert(buildings.getSync("1")!!)
        assertFalse(runCatching { waitUntil(2_000) { shadowOf(main).nextStartedActivity != null } }.isSuccess)
    }

    @Test
    fun aFreedSpotCanBeTakenFromTheNotificationOrDeclined() {
        val full = sessions(3).first { it.getInt("valid_linked_tickets_cache") == it.getInt("capacity_total_cache") }
        val laura = Account("laura@example.com")
        // Booking the full session as this member puts them on its queue.
        laura.post("/admissions/${key(full)}/tickets")
        // Ana, booked on that session, gives her place up
        val ana = Account("ana@example.com")
        // The second account's ticket on that same admission is cancelled, freeing one place.
        val anas = tickets(ana, 3).first { it.getString("admission_id") == admission(full).get("id").toString() }
        ana.delete("/tickets/${anas.getString("id")}")

        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalNotificationListFragment())
        val list = main.screen<NotificationListFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerViewNotificationList)
        // Finds the notification row whose accept button is shown; it is re-run after each screen
        // change because rows are rebound.
        val accept = { list.rows().firstOrNull { it.findViewById<View>(R.id.buttonRowNotificationActionPositive)?.isShown == true } }
        waitUntil { accept() != null }
        // Declining keeps the member on the queue, and the sheet then suggests leaving it, as the
        // next checks show.
        accept()!!.findViewById<View>(R.id.buttonRowNotificationActionNegative).performClick()
        val declined = main.screen<AdmissionFragment>()
        waitUntil { text(R.string.booking_suggest_cancel_queue) in declined.shown() }
        assertTrue(tickets(laura, 3).single { !it.getBoolean("canceled") && it.getString("admission_id") == anas.getString("admission_id") }.getBoolean("at_queue"))
        declined.dismiss()

        try {
            // The list must be resumed again after the sheet closes and show an acceptable row; on
            // timeout the row texts go into the failure message.
            waitUntil { main.screen<NotificationListFragment>().isResumed && accept() != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("rows ${list.rows().map { it.texts() }}", e)
        }
        accept()!!.findViewById<View>(R.id.buttonRowNotificationActionPositive).performClick()
        val taken = main.screen<AdmissionFragment>()
        taken.awaitButton(R.string.booking_action_cancel)
        // The queue state is polled on the server, since the ticket leaves the queue only after
        // accepting completes.
        waitUntil { !tickets(laura, 3).single { !it.getBoolean("canceled") && it.getString("admission_id") == anas.getString("admission_id") }.getBoolean("at_queue") }
    }

    @Test
    fun theCancelLinkOnlyHintsAtCancelling() {
        val ticket = tickets(Account("laura@example.com"), 1).first { !it.getBoolean("canceled") && DateTime.parse(it.getString("starting_at")).isAfterNow }
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalNotificationListFragment()
            .setResourceType("Ticket").setResourceId(ticket.getString("id")).setAction("cancel"))

        val sheet = main.screen<AdmissionFragment>()
        waitUntil { text(R.string.booking_suggest_cancel) in sheet.shown() }
        sheet.awaitButton(R.string.booking_action_cancel)
        // The deep link only suggests cancelling: the ticket stays uncancelled on the server.
        assertFalse(JSONObject(Account("laura@example.com").get("/tickets/${ticket.getString("id")}")).getBoolean("canceled"))
    }

    @Test
    fun anotherBookingAtTheSameTimeIsKeptOrSwapped() {
        // a whole day in the fitness room, booked elsewhere; then Body pump the same evening
        val laura = Account("laura@example.com")
        val fitness = JSONArray(laura.post("/admissions/${key(sessions(10).first())}/tickets", "force=true")).getJSONObject(0)
        // The first ten characters of an ISO timestamp are its date, so this picks a Body pump
        // session on the same day as the fitness booking.
        val pump = sessions(3).first { it.getString("starting_at").take(10) == fitness.getString("starting_at").take(10) }
        // The session's current number of valid tickets decides whether its button reads book or
        // queue.
        val label = if (pump.getInt("valid_linked_tickets_cache") < 2) R.string.global_bookit else R.string.global_queue
        val main = Screens.signedIn()

        open(main, pump).run {
            awaitButton(label).performClick()
            // the message names the other booking by its start, and this session as the one to take
            val swap = dialogShowing("¿Quieres cambiarla por esta de Body pump?")
            // Builds a Ticket only to reuse the app's own startingAtText, so the expected date
            // matches the dialog's formatting.
            val start = Ticket(fitness.getString("id"), startingAt = DateTime.parse(fitness.getString("starting_at")),
                branchBuildingId = fitness.get("branch_building_id").toString()).startingAtText
            assertTrue(swap.shown().toString(), "Ya tienes otra reserva el $start. ¿Quieres cambiarla por esta de Body pump?" in swap.shown())
            // Keeping the other booking must create no ticket at Body pump's start time.
            swap.click(text(R.string.booking_action_keep))
            dismiss()
        }
        assertTrue(tickets(laura, 3).none { it.getString("starting_at") == pump.getString("starting_at") })

        val sheet = open(main, pump)
        sheet.awaitButton(label).performClick()
        // Swapping books Body pump and cancels the fitness booking, both checked on the server
        // below.
        dialogShowing("¿Quieres cambiarla por esta de Body pump?").click(text(R.string.booking_action_swap))
        sheet.awaitButton(R.string.booking_action_cancel)
        assertTrue(tickets(laura, 3).any { it.getString("starting_at") == pump.getString("starting_at") && !it.getBoolean("canceled") })
        assertTrue(JSONObject(laura.get("/tickets/${fitness.getString("id")}")).getBoolean("canceled"))
    }

    @Test
    fun afterABookingTheAppAsksForARatingAndSendsLowOnesByMail() {
        val yoga = sessions(2).first { it.getInt("valid_linked_tickets_cache") == 0 }
        val main = Screens.signedIn()
        val sheet = open(main, yoga)
        sheet.awaitButton(R.string.global_bookit).performClick()
        sheet.awaitButton(R.string.booking_action_cancel)

        // Advances the main looper five seconds so the delayed rating dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        val rate = main.screen<RateAppDialogFragment>().view!!
        rate.findViewById<RatingBar>(R.id.ratingBarRateApp).rating = 2f
        // A rating of two shows the suggestion field, and sending then opens a mail intent instead
        // of the store.
        assertEquals(View.VISIBLE, rate.findViewById<View>(R.id.textInputLayoutRateAppSuggestion).visibility)
        rate.findViewById<View>(R.id.buttonRateAppSend).performClick()

        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!, mail.dataString!!.startsWith("mailto:sugerencias@mail.example"))
        // After sending, the preference no longer asks for the prompt to be shown again.
        assertFalse(SharedPreferencesManager.getInstance().shouldShowRateApp)
    }

    @Test
    fun mainButtonFollowsSessionSubscriptionAndAvailability() {
        val yoga = sessions(2).first { it.getInt("valid_linked_tickets_cache") == 0 }
        // Checked before any login, so the button asks to sign in.
        expectButton(MainButtonType.SIGN_IN, key(yoga))

        // From here the view model sees a signed-in member, and each call below builds a fresh
        // view model for one session.
        Host.login()
        val laura = Account("laura@example.com")
        expectButton(MainButtonType.AVAILABLE, key(yoga))
        expectButton(MainButtonType.AVAILABLE_AT_QUEUE, key(sessions(3).first { it.getInt("valid_linked_tickets_cache") == 2 }))
        // another centre: sign-up where the branch allows it from the app, nothing where it doesn't
        expectButton(MainButtonType.SIGN_UP, key(sessions(7).first()))
        expectButton(MainButtonType.HIDDEN, key(sessions(8).first()))
        // A ticket from activity 2 or 1 that has already ended, whose button must be hidden.
        val past = (tickets(laura, 2) + tickets(laura, 1)).first { DateTime.parse(it.getString("ending_at")).isBeforeNow }
        expectButton(MainButtonType.HIDDEN, past.getString("admission_id"), past.getString("id"))
        val booked = tickets(laura, 1).first { DateTime.parse(it.getString("starting_at")).isAfterNow }
        expectButton(MainButtonType.CANCELABLE, booked.getString("admission_id"), booked.getString("id"))

        // a session under way can't be cancelled any more
        Host.login("ana@example.com")
        // The second account holds exactly one ticket on activity 10, the session under way.
        val ongoing = tickets(Account("ana@example.com"), 10).single()
        expectButton(MainButtonType.NOT_CANCELABLE, ongoing.getString("admission_id"), ongoing.getString("id"))
    }

    @Test
    fun bookingErrorsOpenTheirDialogs() {
        // a session that needs a comment: the server's refusal, then the comment row fixes it
        val swim = sessions(4).first()
        val main = Screens.signedIn()
        // The first attempt is refused by the server with its message; the sheet is closed and
        // reopened to reach the comment row.
        open(main, swim).run {
            awaitButton(R.string.global_bookit).performClick()
            dialogShowing("Indica tu nivel de natación al reservar.").click(text(R.string.global_close))
            dismiss()
        }
        val sheet = open(main, swim)
        sheet.awaitButton(R.string.global_bookit)
        val row = sheet.view!!.findViewById<View>(R.id.tableRowAdmissionDetailsComment)
        // The comment row is shown and clickable only for sessions that need a comment.
        assertTrue(row.isShown && row.isClickable)
        row.performClick()
        val comment = dialogShowing(text(R.string.booking_details_comment_hint))
        comment.findViewById<EditText>(R.id.textInputEditText).setText("Nivel medio")
        comment.click(text(R.string.global_confirm))
        sheet.awaitButton(R.string.global_bookit).performClick()
        sheet.awaitButton(R.string.booking_action_cancel)
        // The comment entered in the dialog is saved on the new ticket as user_details.
        assertEquals("Nivel medio", tickets(Account("laura@example.com"), 4).single().getString("user_details"))

        // payments the card-payment service turned down, or that the bank must authorise
        sheet.viewHolder.showError(ResourceError.fromErrorCode(ResourceError.ErrorCode.PAYMENT_METHOD_ERROR))
        dialogShowing("No se ha podido realizar el pago").click(text(R.string.global_understood))
        // The body marks a payment needing authorisation; its resource_id 3 becomes the purchaseId
        // the payment screen receives.
        val body = """{"payment_method_error":true,"suscription_payment":{"id":1,"resource_type":"Purchase","resource_id":3,"status_message":"requires_action"}}"""
        sheet.viewHolder.showError(ResourceError.fromErrorCode(ResourceError.ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION, body))
        dialogShowing("Pago pendiente de autorizar").click(text(R.string.global_authorize))
        assertEquals("3", main.screen<PaymentFragment>().arguments!!.getString("purchaseId"))
    }

    // ---------- helpers ----------

    /** The main button of a session's sheet settles on [expected] (the view model as the sheet drives it). */
    private fun expectButton(expected: MainButtonType, admissionId: String, ticketId: String? = null) {
        // A view model on its own, initialised with the admission and optional ticket as the sheet
        // would do.
        val model = AdmissionViewModel()
        model.init(admissionId, ticketId)
        val button = model.buttonType
        try {
            // Polls the button state until it is a success holding the expected type; on timeout
            // the last status and value go into the failure.
            button.await { it?.status == Status.SUCCESS && it.data == expected }
        } catch (e: IllegalStateException) {
            throw AssertionError("$admissionId: expected $expected, got ${button.value?.status} ${button.value?.data}", e)
        }
    }


    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The coming sessions of an activity, soonest first, as the server lists them. */
    private fun sessions(activityId: Int): List<JSONObject> {
        // Reads the activity's available dates, then each date's admissions, flattening them in
        // that order.
        val days = JSONObject(ApiServer.get("/activities/$activityId")).getJSONArray("dates_available_cache")
        return (0 until days.length()).flatMap { i ->
            val list = JSONArray(ApiServer.get("/activities/$activityId/admissions?date=${days.getString(i)}"))
            (0 until list.length()).map { list.getJSONObject(it) }
        }.filter { DateTime.parse(it.getString("starting_at")).isAfter(DateTime.now().plusMinutes(10)) }
    }

    /**
     * A session not yet stored has a null id and is addressed by its id_for_phantom key instead.
     */
    private fun key(session: JSONObject) = if (session.isNull("id")) session.getString("id_for_phantom") else session.get("id").toString()

    /**
     * Always looks the admission up by its phantom key, which resolves both before and after the
     * session gets a real id.
     */
    private fun admission(session: JSONObject) = JSONObject(ApiServer.get("/admissions/${session.getString("id_for_phantom")}"))

    private fun tickets(account: Account, activityId: Int): List<JSONObject> =
        JSONArray(account.get("/activities/$activityId/tickets")).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    private fun purchasesOfVoucher(voucherId: Int): Int {
        // Reads up to a hundred of the subscription's purchases and counts those of InAppVoucher
        // type for the given voucher id.
        val list = JSONArray(Account("laura@example.com").get("/suscriptions/1/purchases?per_page=100"))
        return (0 until list.length()).count { list.getJSONObject(it).optString("resource_type") == "InAppVoucher" && list.getJSONObject(it).optInt("resource_id") == voucherId }
    }

    /** Opens a session's sheet as the activity screen does. */
    private fun open(main: MainActivity, session: JSONObject): AdmissionFragment {
        // The custom section scheme matches how the activity screen opens a session's sheet.
        main.navigate(NavGraphMainDirections.actionGlobalAdmissionFragment(session.get("branch_building_id").toString(), key(session), null)
            .setSectionSchemeType(SectionScheme.TYPE.CUSTOM))
        return main.screen()
    }

    private fun AdmissionFragment.shown(): List<String> = dialog!!.shown()

    /**
     * All texts under the dialog's window, read from its decor view.
     */
    private fun Dialog.shown(): List<String> = window!!.decorView.texts()

    private fun Dialog.click(label: String) {
        // Depth-first search for a button whose label matches ignoring case, since a button style
        // may change its case.
        fun find(view: View): View? = when {
            view is Button && view.text.toString().equals(label, ignoreCase = true) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(window!!.decorView) ?: throw AssertionError("no button $label in ${shown()}")).performClick()
    }

    private fun AdmissionFragment.awaitButton(label: Int): ExtendedFloatingActionButton {
        val button = view!!.findViewById<ExtendedFloatingActionButton>(R.id.materialButtonAdmissionDetailsBook)
        try {
            // Waits for the main button to be visible with the given label; a timeout reports its
            // visibility, text and the sheet's texts.
            waitUntil { button.visibility == View.VISIBLE && button.text.toString() == getString(label) }
        } catch (e: IllegalStateException) {
            throw AssertionError("button ${button.visibility} '${button.text}', sheet shows ${shown()}", e)
        }
        return button
    }

    /** The showing dialog with a text that holds [part]. */
    private fun dialogShowing(part: String): Dialog {
        // Among showing dialogs, the last one in the shown list whose texts contain the part is
        // taken, so a newer dialog wins over an older match.
        val found = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.shown().any { text -> part in text } } }
        try {
            waitUntil { found() != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("no dialog with '$part' in ${ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.shown() }}", e)
        }
        return found()!!
    }

}
