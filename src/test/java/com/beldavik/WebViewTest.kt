/*
 * Tests of the in-app web screen, each opened through the global web view action. Every test calls
 * member(), which marks the main tutorial as shown, signs in and starts MainActivity under a
 * controller; the controller is torn down after each test. The shadow WebView records what the
 * screen gave it. The test reads the markup loaded with a base URL for receipts, and the URL and
 * extra headers for links. An unpaid receipt shows an error dialog instead.
 */
package com.beldavik

import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.network.API
import com.beldavik.support.Host
import com.beldavik.support.MemberSees
import com.beldavik.support.waitUntil
import com.beldavik.util.TutorialUtils
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

/** Web content in the app: receipts, documents that need the session, PDFs. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest : MemberSees {

    @Before
    fun host() = Host.start()

    /**
     * Set only in member(), so every test must call it before close() runs.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun member(): MainActivity {
        // The main-navigation tutorial is marked as shown before the activity starts, so the
        // activity starts without showing it.
        TutorialUtils.setShown(TutorialUtils.Place.TUTORIAL_MAIN_NAVIGATION)
        Host.login()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    /** Opens the web view as the app's screens do, through the global action. */
    private fun MainActivity.open(url: String, title: String, resourceType: String?, sendLogin: Boolean = false): WebView {
        // The send-login flag is set on the generated directions builder; it decides whether the
        // session token goes with the URL.
        activityNavController!!.navigate(NavGraphMainDirections.actionGlobalWebViewFragment(url, title, resourceType).setSendLogin(sendLogin))
        val page = shownScreen(WebViewFragment::class.java).view!!
        assertEquals(title, page.findViewById<Toolbar>(R.id.toolbar).title)
        return page.findViewById(R.id.webViewWebView)
    }

    /**
     * The app's API base URL; the paths below are appended directly, which relies on it ending in
     * a slash.
     */
    private val api = Timp.context.getString(R.string.api_url)

    @Test
    fun aPurchaseReceiptIsShownFromTheServersMarkup() {
        // For a Purchase, the first argument is the purchase id rather than a URL, and the screen
        // shows the markup the server sends back.
        val web = member().open("1", "Bono 10 clases", "Purchase")
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        val page = shadowOf(web).lastLoadDataWithBaseURL
        assertEquals("text/html", page.mimeType)
        assertTrue(page.data, page.data.contains("Recibo nº 1") && page.data.contains("Bono 10 clases"))
    }

    @Test
    fun documentsGetTheSessionPdfsTheViewerAndUnpaidReceiptsAnError() {
        val activity = member()
        // A document that needs the member's session carries its token; a plain link does not.
        val agreement = activity.open("${api}pages/agreements/1", "Contrato de socio", null, sendLogin = true)
        waitUntil { shadowOf(agreement).lastLoadedUrl != null }
        assertEquals("${api}pages/agreements/1", shadowOf(agreement).lastLoadedUrl)
        // With sendLogin, the only extra header is the stored access token's serial under the
        // API's header name.
        assertEquals(mapOf(API.ACCESS_TOKEN_SERIAL to AppDatabase.getInstance().accessTokenDao().get()!!.serial),
            shadowOf(agreement).lastAdditionalHttpHeaders)
        // Going back removes the web screen, so each open starts a fresh screen and a fresh
        // WebView.
        activity.onBackPressed()
        val page = activity.open("${api}pages/webviews/normas", "Normas", null)
        waitUntil { shadowOf(page).lastLoadedUrl != null }
        assertEquals(emptyMap<String, String>(), shadowOf(page).lastAdditionalHttpHeaders)

        // A PDF goes through the embedded document viewer.
        activity.onBackPressed()
        val pdf = activity.open("${api}files/attachments/1/horario-verano.pdf", "Horario", null)
        waitUntil { shadowOf(pdf).lastLoadedUrl != null }
        // The PDF address is URL-encoded as UTF-8 and appended to the embedded viewer's query.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" +
            URLEncoder.encode("${api}files/attachments/1/horario-verano.pdf", "UTF-8"),
            shadowOf(pdf).lastLoadedUrl)

        // The receipt of a purchase not yet paid is refused by the server.
        activity.onBackPressed()
        activity.open("3", "Bono 5 clases", "Purchase")
        // The assertion is the wait itself: a dialog still showing with the server's refusal
        // message.
        waitUntil {
            ShadowDialog.getShownDialogs().any {
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "El recibo estará disponible cuando se complete el pago."
            }
        }
    }
}
