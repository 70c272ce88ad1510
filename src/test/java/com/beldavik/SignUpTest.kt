/*
 * Drives the login activity's sign-up, code verification, password and personal-data steps under
 * Robolectric against the test host, checking what the screens show and what the API and local
 * database end up holding. Each test builds a fresh LoginActivity through loginScreen. It then
 * either enters through the sign-up button via signUp or moves the nav controller straight to a
 * later step with the arguments that step expects. SessionSteps supplies the shared helpers: the
 * step currently shown, the code the host mailed to an address, alerts and started activities.
 * Work that ends asynchronously, such as the activity finishing or a user appearing in the
 * database, is polled with waitUntil before asserting.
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
import com.beldavik.view.section.account.ProfileDataView
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.login.SessionStepDataFragment
import com.beldavik.view.section.login.SessionStepIdentifierFragment
import com.beldavik.view.section.login.SessionStepPassFragment
import com.beldavik.view.section.login.SessionStepPassFragmentDirections
import com.beldavik.view.section.login.SessionStepVerifyFragment
import com.beldavik.view.section.sign_tos.SignTosActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.joda.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign up with an e-mail, verify it with the mailed code, choose a password, enter the data. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    fun host() {
        // Runs before each test, so every test starts the host before it builds any activity or
        // calls the API.
        Host.start()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and navigation
     * host exist when a test reads them.
     */
    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Opens the sign-up branch and submits the e-mail on the identifier step; it does not wait for
     * what follows, so callers look up the next step themselves.
     */
    private fun LoginActivity.signUp(email: String) {
        findViewById<Button>(R.id.buttonLoginSignUp).performClick()
        val identifier = SessionSteps.screen<SessionStepIdentifierFragment>(this).view!!
        identifier.findViewById<EditText>(R.id.textInputEditTextSignUpIdentifier).setText(email)
        identifier.findViewById<Button>(R.id.buttonSignUpSubmit).performClick()
    }

    /** A new e-mail creates the account and asks for its code; a known one offers recovery. */
    @Test
    fun signUpCreatesTheAccountAndAnExistingOneOffersRecovery() {
        val activity = loginScreen()
        activity.signUp("nuevo@example.com")
        val verify = SessionSteps.screen<SessionStepVerifyFragment>(activity).view!!
        assertTrue(verify.findViewById<TextView>(R.id.textViewVerifyDescription).text.contains("nuevo@example.com"))
        // A six-character code has been mailed to the new address; the next test shows that the
        // verify step's submit needs that full length.
        assertEquals(6, SessionSteps.mailedCode("nuevo@example.com").length)

        // A second, fresh login screen is needed so that the known address is entered from the
        // identifier step and not from the first activity's verify step.
        val again = loginScreen()
        again.signUp("laura@example.com")
        // For an address the host already has, an alert comes up instead of the verify step, and
        // its message is compared with the string resource.
        val dialog = SessionSteps.shownAlert()
        assertEquals(again.getString(R.string.session_step_verify_account_exists),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Accepting the alert still leads to the verify step and mails a recovery code to the
        // existing address.
        SessionSteps.click(dialog, DialogInterface.BUTTON_POSITIVE)
        SessionSteps.screen<SessionStepVerifyFragment>(again)
        assertEquals(6, SessionSteps.mailedCode("laura@example.com").length)
    }

    /** The mailed code (exactly 6 characters) logs the new member in; terms, then the password step. */
    @Test
    fun mailedCodeVerifiesTheEmail() {
        val activity = loginScreen()
        activity.signUp("nuevo@example.com")
        val verify = SessionSteps.screen<SessionStepVerifyFragment>(activity).view!!
        val submit = verify.findViewById<Button>(R.id.buttonVerifySubmit)
        val code = verify.findViewById<EditText>(R.id.editTextVerifyCode)
        // With five of the six characters, submit stays disabled; it is only clicked after the
        // whole code is entered.
        code.setText(SessionSteps.mailedCode("nuevo@example.com").take(5))
        assertFalse(submit.isEnabled)
        code.setText(SessionSteps.mailedCode("nuevo@example.com"))
        submit.performClick()

        // New members have not accepted the terms yet: the terms screen comes first.
        val tos = SessionSteps.startedForResult(activity, SignTosActivity::class.java)
        // Verification alone already stores an access token locally, before the terms are
        // accepted.
        assertNotNull(AppDatabase.getInstance().accessTokenDao().get())
        // Handing RESULT_OK back from the terms screen lets the flow go on to the password step,
        // which shows the address just verified.
        shadowOf(activity).receiveResult(tos.intent, Activity.RESULT_OK, null)

        val pass = SessionSteps.screen<SessionStepPassFragment>(activity).view!!
        assertEquals("nuevo@example.com", pass.findViewById<TextView>(R.id.textViewPassIdentifier).text.toString())
    }

    /** After a recovery link, the member chooses a new password and can log in with it. */
    @Test
    fun chosenPasswordLogsIn() {
        // The reset request makes the host mail a code to the existing address, which the
        // navigation below reads back as the token.
        ApiServer.post("/sessions/reset_password_request", "email=laura@example.com")
        val activity = loginScreen()
        // What the recovery link does: the code step with the mailed code filled in.
        activity.activityNavController!!.navigate(NavGraphLoginDirections.actionGlobalSessionStepVerifyFragment()
            .setIdentifier("laura@example.com").setToken(SessionSteps.mailedCode("laura@example.com"))
            .setIsPasswordRequired(true).setIsUserDataRequired(false))
        // The token is already filled in, so submit is clicked without typing; with
        // isPasswordRequired set, the flow goes on to the password step.
        SessionSteps.screen<SessionStepVerifyFragment>(activity).view!!.findViewById<Button>(R.id.buttonVerifySubmit).performClick()

        val pass = SessionSteps.screen<SessionStepPassFragment>(activity).view!!
        val submit = pass.findViewById<Button>(R.id.buttonPassSubmit)
        pass.findViewById<EditText>(R.id.editTextPass).setText("nueva-clave")
        // The repeat differs by one letter, so submit stays disabled until both fields match.
        pass.findViewById<EditText>(R.id.editTextPassAgain).setText("nueva-clav")
        assertFalse(submit.isEnabled)
        pass.findViewById<EditText>(R.id.editTextPassAgain).setText("nueva-clave")
        submit.performClick()

        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Logging in against the host with the new password returns an object with a serial, which
        // shows the server took the new password.
        assertTrue(JSONObject(ApiServer.post("/sessions", "email=laura@example.com&password=nueva-clave")).has("serial"))
    }

    /** The last sign-up step saves the member's data and ends the login process. */
    @Test
    fun personalDataEndsTheSignUp() {
        // The user is created and its session opened through the API and the repository, skipping
        // the earlier screens; the id in the response is the data step's argument.
        val user = JSONObject(ApiServer.post("/users", "user[email]=nuevo@example.com"))
        SessionSteps.await(SessionRepository.getSessionByRecoveryCode("nuevo@example.com", SessionSteps.mailedCode("nuevo@example.com")))
        val activity = loginScreen()
        // Navigates by destination id, using the bundle built by the password step's direction as
        // the data step's arguments.
        activity.activityNavController!!.navigate(R.id.sessionStepDataFragment,
            SessionStepPassFragmentDirections.actionSessionStepPassFragmentToSessionStepDataFragment()
                .setUserId(user.getString("id")).arguments)
        val data = SessionSteps.screen<SessionStepDataFragment>(activity).view!!
        data.findViewById<EditText>(R.id.textInputEditTextProfileDataName).setText("Nuria")
        data.findViewById<EditText>(R.id.textInputEditTextProfileDataSurname).setText("Vidal")
        data.findViewById<Button>(R.id.buttonDataConfirm).performClick()

        // Confirming closes the activity with RESULT_OK, and the current user in the local
        // database carries the name and surname entered.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = AppDatabase.getInstance().userDao().getCurrentSync()!!
        assertEquals("Nuria", saved.name)
        assertEquals("Vidal", saved.surname)
    }

    /** With a Google account the last step creates the member with the data entered, all of them. */
    @Test
    fun googleSignUpCreatesTheMemberWithItsGenderAndBirthdate() {
        // The library builds the account from its stored JSON; the API replacement takes the
        // account's e-mail as its Google token.
        val account = GoogleSignInAccount.zaa("""{"tokenId":"nerea@example.com","email":"nerea@example.com",
            "expirationTime":"0","obfuscatedIdentifier":"nerea","grantedScopes":[]}""")
        val activity = loginScreen()
        activity.activityNavController!!.navigate(R.id.sessionStepDataFragment,
            SessionStepPassFragmentDirections.actionSessionStepPassFragmentToSessionStepDataFragment()
                .setGoogleAccount(account).arguments)
        val data = SessionSteps.screen<SessionStepDataFragment>(activity).view!!
        data.findViewById<EditText>(R.id.textInputEditTextProfileDataName).setText("Nerea")
        // Gender and birthdate are set on the profile view's properties directly, not through its
        // input controls.
        data.findViewById<ProfileDataView>(R.id.profileDataViewContainer).apply {
            gender = "f"
            birthdate = LocalDate(1992, 5, 3)
        }
        data.findViewById<Button>(R.id.buttonDataConfirm).performClick()

        // The current user only appears in the local database after the host has created the
        // member, so it is polled for before e-mail, gender and birthday are read.
        waitUntil { AppDatabase.getInstance().userDao().getCurrentSync() != null }
        val created = AppDatabase.getInstance().userDao().getCurrentSync()!!
        assertEquals("nerea@example.com", created.email)
        assertEquals("f", created.gender)
        assertEquals(LocalDate(1992, 5, 3), created.birthday)
    }
}
