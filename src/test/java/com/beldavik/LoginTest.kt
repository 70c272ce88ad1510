package com.beldavik

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.beldavik.model.database.AppDatabase
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.section.login.LoginActivity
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

/** J04: log in with e-mail and password, and the answers the server gives to bad attempts. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun host() = Host.start()

    private fun submit(email: String, password: String): Activity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.editTextLoginEmail).setText(email)
        activity.findViewById<EditText>(R.id.editTextLoginPass).setText(password)
        activity.findViewById<Button>(R.id.buttonLoginSubmit).performClick()
        return activity
    }

    private fun dialogText(): String {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text.toString()
    }

    @Test
    fun rightPasswordStoresTheSessionAndFinishesWithOk() {
        val activity = submit("laura@example.com", "secreto123")
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(AppDatabase.getInstance().accessTokenDao().get())
    }

    @Test
    fun wrongPasswordAndLockedAccountShowTheirErrors() {
        val wrong = submit("laura@example.com", "otra-clave")
        val wrongMessage = dialogText()
        assertFalse(wrong.isFinishing)
        assertNull(AppDatabase.getInstance().accessTokenDao().get())

        ShadowDialog.reset()
        submit("pedro@example.com", "secreto123")
        val lockedMessage = dialogText()
        assertTrue(wrongMessage, wrongMessage.contains("contraseña no es correcta"))
        // a locked account gets the recovery dialog, not the server's message
        assertEquals(Timp.context.getString(R.string.login_password_recovery_account_content), lockedMessage)
    }
}
