/*
 * Drives the login screen under Robolectric the way a member would: typing credentials and tapping
 * submit, answering the recovery dialog, and setting a new password after the token has been
 * expired through the test server's expire_token path. Each test builds its own LoginActivity, so
 * what links the steps is the app database, the dialogs ShadowDialog has recorded and the codes
 * SessionSteps reads back per e-mail. In the last test the recovery request and the code exchange
 * finish before the password step is opened, so that step starts with a session in place.
 */
package com.beldavik

import android.app.Activity
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.repo.SessionRepository
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.SessionSteps
import com.beldavik.support.waitUntil
import com.beldavik.util.LoginHelper
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.login.SessionStepPassFragment
import com.beldavik.view.section.login.SessionStepVerifyFragment
import com.beldavik.view.section.login.SessionStepVerifyFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Log in with e-mail and password, and the answers the server gives to bad attempts;
 * recover the password; log in again when the session expired.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Runs before every test in this class, ahead of any activity being built.
     */
    @Before
    fun host() {
        Host.start()
    }

    /**
     * Builds and sets up a new LoginActivity each call, fills both fields and taps submit, then
     * returns at once without waiting, so callers do their own waiting or dialog reading.
     */
    private fun submit(email: String, password: String): Activity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.editTextLoginEmail).setText(email)
        activity.findViewById<EditText>(R.id.editTextLoginPass).setText(password)
        activity.findViewById<Button>(R.id.buttonLoginSubmit).performClick()
        return activity
    }

    /** The message of the alert on screen (the loading dialog may be shown after it). */
    private fun dialogText(): String =
        SessionSteps.shownAlert().findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun rightPasswordStoresTheSessionAndFinishesWithOk() {
        val activity = submit("laura@example.com", "secreto123")
        waitUntil { activity.isFinishing }
        // The result code is read from the shadow, because finishing alone does not show whether
        // RESULT_OK was set.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A stored access token is the proof that the session was kept.
        assertNotNull(AppDatabase.getInstance().accessTokenDao().get())
    }

    @Test
    fun wrongPasswordAndLockedAccountShowTheirErrors() {
        val wrong = submit("laura@example.com", "otra-clave")
        val wrongMessage = dialogText()
        assertFalse(wrong.isFinishing)
        // A refused attempt must leave no token behind.
        assertNull(AppDatabase.getInstance().accessTokenDao().get())

        // Clears the dialogs recorded so far, so that dialogText() reads the locked account's
        // alert and not the alert left by the wrong password.
        ShadowDialog.reset()
        submit("pedro@example.com", "secreto123")
        val lockedMessage = dialogText()
        // The message passed as the first argument makes a failure print the text actually shown.
        assertTrue(wrongMessage, wrongMessage.contains("contraseña no es correcta"))
        // a locked account gets the recovery dialog, not the server's message
        assertEquals(Timp.context.getString(R.string.login_password_recovery_account_content), lockedMessage)
    }

    /** Recovering the password mails a code and opens the code step for that e-mail. */
    @Test
    fun recoverPasswordMailsACodeAndOpensTheCodeStep() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.buttonLoginRecoverEmail).performClick()
        val dialog = SessionSteps.shownAlert()
        // single() fails unless the recovery dialog holds exactly one text field.
        SessionSteps.editTexts(dialog.window!!.decorView).single().setText("laura@example.com")
        SessionSteps.click(dialog, DialogInterface.BUTTON_POSITIVE)

        val verify = SessionSteps.screen<SessionStepVerifyFragment>(activity)
        assertTrue(verify.view!!.findViewById<TextView>(R.id.textViewVerifyDescription).text.contains("laura@example.com"))
        // The code mailed to that address must have six characters.
        assertEquals(6, SessionSteps.mailedCode("laura@example.com").length)
    }

    /** A request refused because the session expired opens the login screen, once. */
    @Test
    fun expiredSessionAsksToLogInAgain() {
        ApiServer.post("/sessions/reset_password_request", "email=laura@example.com")
        // Exchanges the mailed code for a session and awaits the result, so the password step that
        // follows starts signed in.
        SessionSteps.await(SessionRepository.getSessionByRecoveryCode("laura@example.com", SessionSteps.mailedCode("laura@example.com")))
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Opens the password step directly, with its arguments built through the generated
        // directions, rather than going through the verify screen.
        activity.activityNavController!!.navigate(R.id.sessionStepPassFragment,
            SessionStepVerifyFragmentDirections.actionSessionStepVerifyFragmentToSessionStepPassFragment()
                .setIdentifier("laura@example.com").setIsUserDataRequired(false).arguments)
        val pass = SessionSteps.screen<SessionStepPassFragment>(activity)
        // The token is expired only after the screen is shown, so the refusal comes from
        // submitting the new password.
        ApiServer.post("/__test/expire_token", "email=laura@example.com")

        pass.view!!.findViewById<EditText>(R.id.editTextPass).setText("nueva-clave")
        pass.view!!.findViewById<EditText>(R.id.editTextPassAgain).setText("nueva-clave")
        pass.view!!.findViewById<Button>(R.id.buttonPassSubmit).performClick()
        val request = SessionSteps.startedForResult(activity, LoginActivity::class.java)
        // The mask keeps only the low 16 bits of the request code, so any bits added above them
        // when the request is started from a fragment do not affect the comparison.
        assertEquals(4002, request.requestCode and 0xffff)
        // While the login screen opened for the expired session is pending, LoginHelper.show()
        // returns false.
        assertFalse(LoginHelper.show())

        // Feeding RESULT_OK back to the activity makes LoginHelper.show() return true again.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(LoginHelper.show())
    }
}
