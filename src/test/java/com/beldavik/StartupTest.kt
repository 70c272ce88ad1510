/*
 * Checks where the splash leads at launch (the tutorial, the main screen, the terms, a forced
 * update or an app switch) and the login screen's connection dialog, all against the test host.
 * Some tests first change the host's app settings through its test endpoint. The splash's current
 * screen is read through currentFragment, and where it went is inferred from the intents
 * SessionSteps.started collects. Activities started for a result are built separately, and their
 * result is handed back with receiveResult so that the splash can carry on. Dialogs are found by
 * tag among all fragments of the activity.
 */
package com.beldavik

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.repo.SessionRepository
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.SessionSteps
import com.beldavik.support.waitUntil
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.sign_tos.SignTosActivity
import com.beldavik.view.section.splash.SplashActivity
import com.beldavik.view.section.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Before
    fun host() {
        // Runs before each test, so every test starts the host before building the splash.
        Host.start()
    }

    /**
     * The primary navigation fragment of the nav host's child manager; null until the nav host is
     * primary, so checks use "is" and poll until it appears.
     */
    private fun FragmentActivity.currentFragment() =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The last started intent whose component class matches the given activity, or null if it was
     * never started; the "!= null" assertions rest on this.
     */
    private fun Activity.opened(activity: Class<*>): Intent? = SessionSteps.started(this).lastOrNull { it.component?.className == activity.name }

    @Test
    fun launchWithoutSessionShowsTheTutorial() {
        // Nothing logs in here, so the splash finds no stored session and settles on the tutorial.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { activity.currentFragment() is TutorialFragment }
        assertTrue(activity.currentFragment() is TutorialFragment)
    }

    /** With a stored session the splash goes straight to the main screen and closes. */
    @Test
    fun launchWithStoredSessionOpensTheMainScreen() {
        // Logging in on the host before the splash is built gives it a stored session to find.
        Host.login()
        val activity = splash()
        waitUntil { activity.isFinishing }
        assertTrue(activity.opened(MainActivity::class.java) != null)
    }

    /** An app configuration without a colour keeps the splash's own and still leads to the tutorial. */
    @Test
    fun launchWithoutAppColourShowsTheTutorial() {
        // An empty custom_color leaves the app settings with no colour.
        ApiServer.post("/__test/app_settings", "custom_color=")
        val activity = splash()
        waitUntil { activity.currentFragment() is TutorialFragment }
        assertTrue(activity.currentFragment() is TutorialFragment)
    }

    /** The tutorial's Log in opens the login screen; a successful login leads to the main screen. */
    @Test
    fun tutorialLogInOpensLoginThenTheMainScreen() {
        val activity = splash()
        waitUntil { activity.currentFragment() is TutorialFragment }
        activity.findViewById<Button>(R.id.appCompatButtonTutorialLogin).performClick()
        // The tutorial starts login for a result, so the request is read and LoginActivity is
        // built from its intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, request.intent.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
        login.findViewById<EditText>(R.id.editTextLoginEmail).setText("laura@example.com")
        login.findViewById<EditText>(R.id.editTextLoginPass).setText("secreto123")
        login.findViewById<Button>(R.id.buttonLoginSubmit).performClick()
        waitUntil { login.isFinishing }
        // The login's own result code is passed back to the splash, which then finishes and opens
        // the main screen.
        shadowOf(activity).receiveResult(request.intent, shadowOf(login).resultCode, null)

        assertTrue(activity.isFinishing)
        assertTrue(activity.opened(MainActivity::class.java) != null)
    }

    /** A member who hasn't accepted the terms must accept them before the app goes on. */
    @Test
    fun unsignedTermsAreAcceptedBeforeEntering() {
        // A session is opened through the repository for a member without accepted terms, so the
        // splash asks for the terms instead of opening the main screen.
        SessionSteps.await(SessionRepository.getSessionByEmailPass("marta@example.com", "secreto123"))
        val activity = splash()
        val request = SessionSteps.startedForResult(activity, SignTosActivity::class.java)

        val tos = Robolectric.buildActivity(SignTosActivity::class.java, request.intent).setup().get()
        val content = tos.findViewById<TextView>(R.id.textViewSignTosContent)
        // The terms text loads asynchronously and is polled until it begins with its heading.
        waitUntil { content.text.startsWith("Condiciones de uso") }
        // Back does not close the terms screen; only the sign button ends it, with RESULT_OK.
        tos.onBackPressed()
        assertFalse(tos.isFinishing)
        tos.findViewById<Button>(R.id.buttonSignTos).performClick()
        waitUntil { tos.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(tos).resultCode)

        // The splash sets up again: the server now holds the signature, so the main screen opens.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil { activity.isFinishing }
        assertTrue(activity.opened(MainActivity::class.java) != null)
        // After the splash sets up again, the local user record has tosSigned true.
        assertEquals(true, AppDatabase.getInstance().userDao().getCurrentSync()?.tosSigned)
    }

    /**
     * Returns the first fragment the helper gathers from the manager whose tag matches, or null
     * when none does.
     */
    private fun Activity.dialogFragment(tag: String): DialogFragment? =
        SessionSteps.allFragments((this as FragmentActivity).supportFragmentManager).firstOrNull { it.tag == tag } as DialogFragment?

    /** Below the minimum version the server asks for, the app only offers to update. */
    @Test
    fun outdatedVersionMustBeUpdated() {
        // A minimum of 99.0.0 is above the installed version, so the splash stops at the update
        // dialog and never shows the tutorial.
        ApiServer.post("/__test/app_settings", "min_version_required=99.0.0")
        val activity = splash()
        waitUntil { activity.dialogFragment("app_update_dialog")?.dialog?.isShowing == true }
        val dialog = activity.dialogFragment("app_update_dialog")!!.dialog as AlertDialog
        assertFalse(activity.currentFragment() is TutorialFragment)

        // The positive button starts a VIEW intent for the app's store page and finishes the
        // splash.
        SessionSteps.click(dialog, DialogInterface.BUTTON_POSITIVE)
        val store = SessionSteps.started(activity).last()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.beldavik", store.dataString)
        assertTrue(activity.isFinishing)
    }

    /** An app the server marks as deprecated only offers to switch to the new one or close. */
    @Test
    fun deprecatedAppMustBeSwitched() {
        ApiServer.post("/__test/app_settings", "deprecated=true")
        val activity = splash()
        waitUntil { activity.dialogFragment("app_switch_dialog")?.dialog?.isShowing == true }
        val dialog = activity.dialogFragment("app_switch_dialog")!!.dialog as AlertDialog
        assertFalse(activity.currentFragment() is TutorialFragment)

        // The negative button closes the splash without starting any other app.
        SessionSteps.click(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }

    /** Losing the connection shows the dialog; getting it back removes it. */
    @Test
    fun noConnectionDialogComesAndGoes() {
        // The connection dialog is exercised on LoginActivity, which registers network callbacks
        // once set up; events are fired only after that registration.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        waitUntil { shadowOf(connectivity).networkCallbacks.isNotEmpty() }

        // Every registered callback hears the loss, so the dialog appears whichever callback the
        // activity owns.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        waitUntil { activity.dialogFragment("connection_error_dialog")?.dialog?.isShowing == true }
        val message = activity.dialogFragment("connection_error_dialog")!!.dialog!!.findViewById<TextView>(android.R.id.message)
        assertEquals(activity.getString(R.string.info_message_connection_issue), message.text.toString())

        // Availability of the same network removes the dialog fragment from the manager, not only
        // its window.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        waitUntil { activity.dialogFragment("connection_error_dialog") == null }
    }
}
