/*
 * Robolectric tests of the member's purchase list, its payment-method filters and recurring
 * purchases. They also cover the payment screen with in-app authorisation through Stripe, and the
 * card linked to a subscription. Each test signs in with Member.signedIn, navigates with the main
 * activity's navigation controller and waits on shown text. The tests then read the server through
 * Server.getApi to check what changed there. Stripe.testPaymentAuthenticationSucceeds decides what
 * the card library reports, so the @After step resets it along with Member.leave.
 */
package com.beldavik

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stripe.android.Stripe
import com.stripe.android.view.CardMultilineWidget
import com.beldavik.model.network.Server
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.Member
import com.beldavik.support.waitUntil
import com.beldavik.view.section.account.AccountFragment
import com.beldavik.view.section.account.AccountFragmentDirections
import com.beldavik.view.section.account.ProfileFragment
import com.beldavik.view.section.account.ProfileFragmentDirections
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.payment.PaymentFragment
import com.beldavik.view.section.payment.PaymentViewModel
import com.beldavik.view.section.payment_auto_list.PaymentAutoListFragment
import com.beldavik.view.section.payment_list.PaymentListFragment
import com.beldavik.view.section.payment_method.PaymentMethodFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My purchases and their filters, recurring purchases, a payment and its authorisation, the card. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    @Before
    fun host() = Host.start()

    @After
    fun leave() {
        Member.leave()
        // The flag is set on the Stripe class, not on an instance, so without this reset one
        // test's answer would reach the next test.
        Stripe.testPaymentAuthenticationSucceeds = false
    }

    /**
     * Reads a suscription payment straight from the API with a blocking call; body()!! fails the
     * test if the server sends no body.
     */
    private fun paymentOnServer(id: String) = Server.getApi().getSuscriptionPaymentById(id).execute().body()!!

    private fun account(main: MainActivity): AccountFragment {
        // Selecting the bottom navigation item is how a member reaches the account tab; the
        // fragment shown is returned typed as AccountFragment.
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.accountFragment
        return Member.shown(main)
    }

    /** From the account, as its purchases button goes with the member's subscription chosen. */
    private fun myPurchases(main: MainActivity): PaymentListFragment {
        account(main)
        // "1" is the subscription id; the row counts asserted later, such as seven purchases,
        // belong to that subscription.
        Member.nav(main).navigate(AccountFragmentDirections.actionAccountFragmentToPaymentListFragment("1"))
        return Member.shown(main)
    }

    private fun list(fragment: PaymentListFragment): RecyclerView = fragment.view!!.findViewById(R.id.recyclerViewList)

    private fun payment(main: MainActivity, purchaseId: String): PaymentFragment {
        // The global action opens the payment screen from wherever the test currently is.
        Member.nav(main).navigate(NavGraphMainDirections.actionGlobalPaymentFragment(purchaseId))
        // A previous PaymentFragment may still be current, so the wait needs the one that is
        // resumed and carries the requested purchaseId; thePaymentStepsFollowThePurchase opens "3"
        // and then "11".
        waitUntil { (Member.current(main) as? PaymentFragment)?.let { it.isResumed && it.args.purchaseId == purchaseId } == true }
        val payment = Member.current(main) as PaymentFragment
        // Waiting for the CIF field's expected value means the payment's details are on screen
        // before any test reads them.
        waitUntil { text(payment, R.id.textViewSuscriptionPaymentInfoCIF) == "B00000001" }
        return payment
    }

    private fun text(fragment: PaymentFragment, id: Int) = fragment.view!!.findViewById<TextView>(id).text.toString()

    private fun authorizeButton(payment: PaymentFragment): View = payment.view!!.findViewById(R.id.floatingActionButtonSuscriptionPaymentPay)

    /** Waits for the Authorize button and for what it hands the card-payment library (the payment and its building's key). */
    private fun readyToAuthorize(payment: PaymentFragment): View {
        // ViewModelProviders.of(payment) gives the PaymentViewModel scoped to that fragment, the
        // same instance the screen uses.
        val model = ViewModelProviders.of(payment).get(PaymentViewModel::class.java)
        // Waits for both the visible button and non-null params, so a tap after this finds the
        // params in place.
        waitUntil { authorizeButton(payment).visibility == View.VISIBLE && model.suscriptionPaymentParams != null }
        return authorizeButton(payment)
    }

    private fun shows(main: MainActivity, text: String) = Member.texts(main.window.decorView).contains(text)

    @Test
    fun myPurchasesAreListedAndOpenTheirPayment() {
        val main = Member.signedIn()
        val purchases = myPurchases(main)
        Member.row(list(purchases), "Camiseta técnica")
        // Seven rows for subscription "1"; the all filter must bring back this same count.
        assertEquals(7, Member.rows(list(purchases)).size)

        Member.row(list(purchases), "Bono 5 clases").performClick()
        // Tapping the "Bono 5 clases" row opens the payment screen for purchase "3", the purchase
        // the authorisation tests use.
        assertEquals("3", Member.shown<PaymentFragment>(main).args.purchaseId)
    }

    /** Each filter of the menu asks the server for the purchases paid that way, and names itself. */
    @Test
    fun eachFilterListsThePurchasesPaidThatWay() {
        val main = Member.signedIn()
        val purchases = myPurchases(main)
        val toolbar = purchases.view!!.findViewById<Toolbar>(R.id.toolbar)
        // Each triple holds a menu item, the toolbar subtitle it must set and the captions
        // expected in order.
        val expected = listOf(
            Triple(R.id.action_filter_payment_cash, "Efectivo", listOf("Bono 10 clases")),
            Triple(R.id.action_filter_payment_credit_card, "Tarjeta de crédito", listOf("Agua mineral", "Camiseta técnica")),
            Triple(R.id.action_filter_payment_debit, "Domiciliación", listOf("Cuota mensual (próxima)", "Cuota mensual")),
            Triple(R.id.action_filter_payment_deposit, "Transferencia", listOf("Matrícula")),
            Triple(R.id.action_filter_payment_inapp, "En la app", listOf("Bono 5 clases")))
        for ((menuId, subtitle, captions) in expected) {
            shadowOf(main).clickMenuItem(menuId)
            waitUntil { toolbar.subtitle == subtitle }
            // Rows without " · " are left out; for the rest only the text after the first " · " is
            // compared.
            waitUntil { Member.rowTexts(list(purchases)).filter { " · " in it }.map { it.substringAfter(" · ") } == captions }
        }
        shadowOf(main).clickMenuItem(R.id.action_filter_payment_all)
        // The all filter clears the subtitle and brings back all seven rows.
        waitUntil { toolbar.subtitle == null && Member.rows(list(purchases)).size == 7 }
    }

    @Test
    fun recurringPurchasesAreListed() {
        val main = Member.signedIn()
        myPurchases(main)
        // The recurring list is reached from the purchase list's menu.
        shadowOf(main).clickMenuItem(R.id.action_auto_purchases)
        val auto = Member.shown<PaymentAutoListFragment>(main).view!!.findViewById<RecyclerView>(R.id.recyclerViewAutoPurchases)
        waitUntil { Member.rows(auto).size == 2 }
        // The same two captions as the debit filter, in the same order.
        assertEquals(listOf("Cuota mensual (próxima)", "Cuota mensual"),
            Member.rowTexts(auto).filter { " · " in it }.map { it.substringAfter(" · ") })
    }

    @Test
    fun aPendingInAppPaymentIsAuthorisedAndItsReceiptShown() {
        val main = Member.signedIn()
        val payment = payment(main, "3")
        // Before authorising, the paid field reads just "Pagado"; after success it reads "Pagado:
        // " followed by a value.
        assertEquals("Pagado", text(payment, R.id.textViewSuscriptionPaymentPaid))
        val authorize = readyToAuthorize(payment)

        // The member confirms with the bank: the card-payment service and its app library both say so.
        ApiServer.post("/__test/payment_authenticated", "id=1")
        Stripe.testPaymentAuthenticationSucceeds = true
        authorize.performClick()

        waitUntil { shows(main, "Pago realizado correctamente") }
        // The server itself now reports payment 1 as paid.
        assertTrue(paymentOnServer("1").paid!!)
        waitUntil { text(payment, R.id.textViewSuscriptionPaymentPaid).startsWith("Pagado: ") }

        payment.view!!.findViewById<View>(R.id.buttonSuscriptionPaymentReceipt).performClick()
        waitUntil { Member.nav(main).currentDestination?.id == R.id.webViewFragment }
        // The receipt opens in the web view, whose page must contain the receipt for number 3.
        waitUntil { Member.pageShown(main)?.contains("Recibo nº 3") == true }
    }

    /**
     * The card-payment library answers "not authenticated" unless a test says otherwise; the app then
     * asks the server anyway, quietly, and the payment stays pending. Told "authenticated" while the
     * bank never confirmed, the app explains that the bank still asks for it.
     */
    @Test
    fun aPaymentTheBankDidNotConfirmStaysPending() {
        val main = Member.signedIn()
        val payment = payment(main, "3")
        val authorize = readyToAuthorize(payment)
        // The latest dialog before the tap, so the test can tell whether a new one appears
        // afterwards.
        val before = ShadowDialog.getLatestDialog()
        authorize.performClick()
        // Gives the quiet server call time to finish; after it there is no new dialog, no success
        // message, still unpaid, and the button still visible.
        Member.settle(2000)
        assertTrue(Member.noDialogAfter(before))
        assertFalse(shows(main, "Pago realizado correctamente"))
        assertFalse(paymentOnServer("1").paid!!)
        assertEquals(View.VISIBLE, authorizeButton(payment).visibility)

        // Now the library reports success while the server was never told payment 1 was
        // authenticated, so it stays unpaid and a pending dialog explains why.
        Stripe.testPaymentAuthenticationSucceeds = true
        authorize.performClick()
        val pending = Member.dialogAfter(before)
        assertTrue(Member.dialogTexts(pending).contains("Pago pendiente de autorizar"))
        assertFalse(paymentOnServer("1").paid!!)
    }

    /** Requested, paid and refunded, as each purchase has reached them. */
    @Test
    fun thePaymentStepsFollowThePurchase() {
        val main = Member.signedIn()
        val pending = payment(main, "3")
        assertTrue(text(pending, R.id.textViewSuscriptionPaymentCreated).startsWith("Solicitado: "))
        // For a pending purchase the paid field is disabled and the refunded row is gone.
        assertFalse(pending.view!!.findViewById<View>(R.id.textViewSuscriptionPaymentPaid).isEnabled)
        assertEquals(View.GONE, pending.view!!.findViewById<View>(R.id.tableRowSuscriptionPaymentRefunded).visibility)
        assertEquals("En la app", text(pending, R.id.textViewSuscriptionPaymentPaymentMethod))

        // Purchase "11" has been paid and refunded, so the paid field is enabled, the refunded row
        // shows and the authorize button is hidden.
        val refunded = payment(main, "11")
        waitUntil { text(refunded, R.id.textViewSuscriptionPaymentPaid).startsWith("Pagado: ") }
        assertTrue(refunded.view!!.findViewById<View>(R.id.textViewSuscriptionPaymentPaid).isEnabled)
        assertEquals(View.VISIBLE, refunded.view!!.findViewById<View>(R.id.tableRowSuscriptionPaymentRefunded).visibility)
        assertEquals("Devuelto", text(refunded, R.id.textViewSuscriptionPaymentRefunded))
        assertEquals("Tarjeta de crédito", text(refunded, R.id.textViewSuscriptionPaymentPaymentMethod))
        assertEquals(View.GONE, authorizeButton(refunded).visibility)
    }

    @Test
    fun theCardOfASubscriptionIsUnlinkedAndANewOneAdded() {
        val main = Member.signedIn()
        account(main)
        shadowOf(main).clickMenuItem(R.id.action_settings)
        Member.shown<ProfileFragment>(main)
        // The settings screen is opened first, then the payment method of subscription "1" is
        // reached with generated directions.
        Member.nav(main).navigate(ProfileFragmentDirections.actionProfileFragmentToPaymentMethodFragment("1"))
        val card = Member.shown<PaymentMethodFragment>(main).view!!
        // Returns a field's text only when it is VISIBLE, else null, so a hidden field is told
        // apart from an empty one.
        fun shown(id: Int) = card.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }
        // The warning is waited on as well, so every field read below belongs to the loaded card.
        waitUntil { shown(R.id.textViewPaymentMethodNumber) == "**** **** **** 4242" && shown(R.id.textViewPaymentMethodWarning) != null }
        assertEquals("VISA", shown(R.id.textViewPaymentMethodBrand))
        assertEquals("12/2030", shown(R.id.textViewPaymentMethodDate))
        assertEquals("Laura Gómez Ruiz", shown(R.id.textViewPaymentMethodName))
        assertEquals("Los cobros con esta tarjeta los realiza Club Deportivo Norte S.L. (B00000001)", shown(R.id.textViewPaymentMethodWarning))

        val before = ShadowDialog.getLatestDialog()
        card.findViewById<View>(R.id.buttonPaymentMethodUnlink).performClick()
        (Member.dialogAfter(before) as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { card.findViewById<View>(R.id.buttonPaymentMethodAdd).visibility == View.VISIBLE }
        // The server no longer holds a payment method for subscription 1, and the number field is
        // hidden.
        assertNull(Server.getApi().getPaymentMethod("1").execute().body())
        assertNull(shown(R.id.textViewPaymentMethodNumber))

        card.findViewById<View>(R.id.buttonPaymentMethodAdd).performClick()
        val form = card.findViewById<CardMultilineWidget>(R.id.cardMultilineWidgetMethodAdd)
        assertEquals(View.VISIBLE, form.visibility)
        // Fills the widget's fields by position: child 0 takes the number, 1 the expiry and 2 the
        // CVC, so this depends on the widget's child order.
        listOf("5555 5555 5555 4444", "12/30", "123").forEachIndexed { i, typed -> (form.getChildAt(i) as EditText).setText(typed) }

        // No submit button is tapped; typing the complete card is followed only by waiting for the
        // new number to show.
        waitUntil { shown(R.id.textViewPaymentMethodNumber) == "**** **** **** 4444" }
        assertEquals("MASTERCARD", shown(R.id.textViewPaymentMethodBrand))
        val saved = Server.getApi().getPaymentMethod("1").execute().body()!!
        // The server keeps the brand in lower case and the year in four digits, though "12/30" was
        // typed.
        assertEquals(listOf("4444", "mastercard", "12", "2030"), listOf(saved.last4, saved.brand, saved.expireMonth, saved.expireYear))
    }
}
