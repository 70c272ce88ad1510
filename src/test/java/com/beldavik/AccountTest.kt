/*
 * Robolectric tests that drive the account and profile screens against the host started before
 * each test. They use ProfileScreens helpers to open screens, tap texts and read what is shown.
 * The tests cover the account feed and the path through the centre selector to vouchers, and the
 * agreements list opening a web view that sends the session. They also cover logging out on the
 * device and on the server, and when SuscriptionRepository reports a selected subscription. Each
 * check follows a waitUntil on the expected screen or text, so assertions run after the data has
 * arrived.
 */
package com.beldavik

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.ProfileScreens.account
import com.beldavik.ProfileScreens.choose
import com.beldavik.ProfileScreens.get
import com.beldavik.ProfileScreens.profile
import com.beldavik.ProfileScreens.screen
import com.beldavik.ProfileScreens.shows
import com.beldavik.ProfileScreens.tap
import com.beldavik.ProfileScreens.texts
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.section.agreements.AgreementListFragment
import com.beldavik.view.section.center_selector_list.CenterSelectorFragment
import com.beldavik.view.section.splash.SplashActivity
import com.beldavik.view.section.voucher_list.VoucherListFragment
import com.beldavik.view.section.webview.WebViewFragment
import com.beldavik.view.section.webview.WebViewFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Account home, vouchers, agreements, log out, and the selected-subscription rule. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun host() = Host.start()

    @Test
    fun accountHomeShowsTheFeedAndLeadsThroughTheCentreSelector() {
        val activity = account()
        // the member's name, then her pending agreement, next bookings and pending purchases
        waitUntil { shows(activity, "Laura Gómez Ruiz") && shows(activity, "Autorización de domiciliación") }
        assertTrue(shows(activity, "Documentos pendientes de firmar"))
        assertTrue(shows(activity, "Próximas reservas"))
        assertTrue(activity.findViewById<View>(R.id.floatingActionButtonAccountVouchers).isEnabled)
        // The pending-purchases card sits lower in the list, so the recycler is scrolled to
        // position 2 before the test looks for it.
        activity.findViewById<RecyclerView>(R.id.recyclerViewAccount).scrollToPosition(2)
        waitUntil { shows(activity, "Pagos pendientes") }
        // endsWith accepts any text in the row before the voucher name.
        assertTrue(texts(activity.window.decorView).any { it.endsWith("Bono 5 clases") })

        // several branch buildings are stored, so the vouchers button asks which one first
        activity.findViewById<View>(R.id.floatingActionButtonAccountVouchers).performClick()
        waitUntil { screen(activity) is CenterSelectorFragment }
        assertTrue(shows(activity, "Mis bonos"))
    }

    @Test
    fun vouchersOfTheChosenCentre() {
        val activity = account()
        activity.findViewById<View>(R.id.floatingActionButtonAccountVouchers).performClick()
        choose(activity, "Norte Centro")
        waitUntil { screen(activity) is VoucherListFragment && shows(activity, "Bono 10 clases") }
        assertTrue(shows(activity, "Mis bonos"))
        assertFalse(shows(activity, "Agua mineral")) // a purchase, but no voucher
    }

    @Test
    fun agreementsListAndOpenInTheWebView() {
        val activity = profile()
        tap(activity, "Documentos")
        choose(activity, "Norte Centro")
        waitUntil { screen(activity) is AgreementListFragment && shows(activity, "Contrato de socio") }
        assertTrue(shows(activity, "Autorización de domiciliación"))

        tap(activity, "Autorización de domiciliación")
        waitUntil { screen(activity) is WebViewFragment }
        // The arguments are read from the fragment now on screen, so the test checks what
        // navigation actually passed.
        val args = WebViewFragmentArgs.fromBundle(screen(activity)!!.arguments!!)
        assertTrue(args.url, args.url.endsWith("/pages/agreements/2"))
        // A true sendLogin means the page is loaded with the session token.
        assertTrue(args.sendLogin)
    }

    @Test
    fun logOutEndsTheSessionHereAndOnTheServer() {
        val activity = profile()
        // The token serial is captured before logging out so the same serial can be tried again
        // afterwards.
        val serial = AppDatabase.getInstance().accessTokenDao().get()!!.serial
        // The first element of get's result is the HTTP status; 200 shows that the token works
        // before logout.
        assertEquals(200, get("/users/1", serial).first)

        tap(activity, "Cerrar sesión")
        waitUntil { activity.isFinishing }
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(AppDatabase.getInstance().accessTokenDao().get())
        assertNull(AppDatabase.getInstance().userDao().getCurrentSync())
        // A 401 with the old serial shows that the server ended the session too, not just the
        // device.
        assertEquals(401, get("/users/1", serial).first)
    }

    @Test
    fun selectedSubscriptionOnlyWithOneSubscriptionAndOneBranchBuilding() {
        val activity = account()
        val db = AppDatabase.getInstance()
        // as stored by the main screen: every branch building, no subscription
        assertTrue(db.branchBuildingDao().count() > 1)
        assertNull(SuscriptionRepository.selectedSuscription)

        val suscription = SuscriptionRepository.get("1")
        val observer = Observer<Any?> {}
        // observeForever keeps the repository's LiveData active without a lifecycle, so the load
        // runs; the observer is removed at the end.
        suscription.observeForever(observer)
        waitUntil { suscription.value?.status == Status.SUCCESS }
        assertNull(SuscriptionRepository.selectedSuscription) // one subscription, several branch buildings

        val norteCentro = db.branchBuildingDao().getSync("1")!!
        // Leaving exactly one branch building makes the single stored subscription count as
        // selected, as the next assertion checks.
        db.branchBuildingDao().drop()
        db.branchBuildingDao().insert(norteCentro)
        assertEquals("1", SuscriptionRepository.selectedSuscription)
        // with the one subscription selected, the button skips the centre selector
        activity.findViewById<View>(R.id.floatingActionButtonAccountVouchers).performClick()
        waitUntil { screen(activity) is VoucherListFragment }
        // The voucher screen receives the selected id as its suscriptionId argument, so no
        // selection step was needed.
        assertEquals("1", screen(activity)!!.arguments!!.getString("suscriptionId"))

        db.suscriptionDao().drop()
        assertNull(SuscriptionRepository.selectedSuscription) // one branch building, no subscription
        suscription.removeObserver(observer)
    }
}
