package com.beldavik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import com.beldavik.model.database.AppDatabase
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.SessionSteps
import com.beldavik.support.waitUntil
import com.beldavik.util.DeepLinkManager
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.login.SessionStepVerifyFragment
import com.beldavik.view.section.splash.SplashActivity
import com.beldavik.view.section.tutorial.TutorialFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links from the server's mails open the app on the screen they name. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun host() {
        Host.start()
    }

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://timp.example.com$path"))

    /**
     * The host opens the link in the launcher activity; without a session the tutorial shows and
     * its Log in opens the login screen, where login-graph links apply.
     */
    private fun openLoginThrough(link: Intent): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        waitUntil { DeepLinkManager.currentDeepLink != null }
        SessionSteps.screen<TutorialFragment>(splash)
        splash.findViewById<Button>(R.id.appCompatButtonTutorialLogin).performClick()
        val request = shadowOf(splash).nextStartedActivityForResult
        return Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
    }

    /** The login link of a mail logs the member in with the session it carries. */
    @Test
    fun mailedLoginLinkLogsIn() {
        // a link cut short carries no session, and opens the login screen as it is
        DeepLinkManager.setup(link("/sessions/login_by_mail/abc"))
        waitUntil { DeepLinkManager.currentDeepLink != null }
        assertNull((DeepLinkManager.currentDeepLink as DeepLinkManager.LoginUser).accessToken)
        DeepLinkManager.clearCurrenDeepLink()

        val mailed = JSONObject(ApiServer.get("/__test/login_link?email=laura@example.com"))
        val login = openLoginThrough(link(mailed.getString("path")))

        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(mailed.getJSONObject("access_token").getString("serial"), AppDatabase.getInstance().accessTokenDao().get()!!.serial)
        assertNull(DeepLinkManager.currentDeepLink)
    }

    /** The manifest sends the app's links to the launcher activity, which keeps them for the screen they name. */
    @Test
    fun appLinksOpenTheirScreen() {
        ApiServer.post("/sessions/reset_password_request", "email=laura@example.com")
        val code = SessionSteps.mailedCode("laura@example.com")
        val reset = link("/sessions/reset_password?auth=ab12&email=laura%40example.com&token=$code")
        val handlers = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(reset, 0)
        assertEquals(listOf(SplashActivity::class.java.name), handlers.map { it.activityInfo.name })

        val login = openLoginThrough(reset)
        val verify = SessionSteps.screen<SessionStepVerifyFragment>(login).view!!
        assertEquals(code, verify.findViewById<EditText>(R.id.editTextVerifyCode).text.toString())
        assertTrue(verify.findViewById<Button>(R.id.buttonVerifySubmit).isEnabled)
        assertNull(DeepLinkManager.currentDeepLink)
    }
}
