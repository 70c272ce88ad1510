/*
 * Robolectric tests of the profile screens, reached as a signed-in member through ProfileScreens.
 * Each test types into fields or taps shown texts, then checks the result on the server with get
 * or by posting to /sessions. The avatar test sends a picked image through the real cropper
 * activity. Password rules are read from TextInputLayout errors, and notification and calendar
 * settings first need a branch building chosen in the centre selector.
 */
package com.beldavik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.ProfileScreens.choose
import com.beldavik.ProfileScreens.get
import com.beldavik.ProfileScreens.profile
import com.beldavik.ProfileScreens.screen
import com.beldavik.ProfileScreens.shows
import com.beldavik.ProfileScreens.tap
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.section.account.data.ProfileDataFragment
import com.beldavik.view.section.account.password.ProfilePasswordFragment
import com.beldavik.view.section.center_selector_list.CenterSelectorFragment
import com.beldavik.view.section.payment_method.PaymentMethodFragment
import com.beldavik.view.section.profile_calendar.ProfileCalendarFragment
import com.beldavik.view.section.profile_notification_settings_list.ProfileNotificationsFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Profile hub, personal data and avatar, password, notification and calendar settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun host() = Host.start()

    /**
     * Setting the text fires the field's text watchers; the wait that follows comes before the
     * caller reads errors or button state.
     */
    private fun FragmentActivity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        waitUntil { true }
    }

    /**
     * Null when the layout shows no error.
     */
    private fun FragmentActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun profileHubLeadsToTheSubscriptionsPaymentMethod() {
        val activity = profile()
        assertTrue(shows(activity, "Ajustes"))
        tap(activity, "Método de pago")
        waitUntil { screen(activity) is CenterSelectorFragment }
        // The payment method entry goes first to the centre selector, titled with the entry's
        // name.
        assertEquals("Método de pago", screen(activity)!!.view!!.findViewById<Toolbar>(R.id.toolbar).title)
        choose(activity, "Norte Centro")
        waitUntil { screen(activity) is PaymentMethodFragment }
        // Choosing that building opens the payment method screen with suscriptionId "1".
        assertEquals("1", screen(activity)!!.arguments!!.getString("suscriptionId"))
    }

    @Test
    fun personalDataAndAvatarReachTheServer() {
        val activity = profile()
        tap(activity, "Datos personales")
        // The surname showing on screen means the form holds the server's data before fields are
        // changed.
        waitUntil { screen(activity) is ProfileDataFragment && shows(activity, "Gómez Ruiz") }
        activity.type(R.id.textInputEditTextProfileDataName, "Laurita")
        activity.type(R.id.textInputEditTextProfileDataPhone, "611222333")
        activity.findViewById<View>(R.id.buttonDataConfirm).performClick()
        // Polls the server until the new name arrives; birthday and gender are then checked as
        // kept though they were not typed.
        waitUntil { get("/users/1").second.contains("Laurita") }
        val user = get("/users/1").second
        assertTrue(user, user.contains("\"name\":\"Laurita\"") && user.contains("\"phone\":\"611222333\""))
        assertTrue(user, user.contains("\"birthday\":\"1990-04-12\"") && user.contains("\"gender\":\"f\""))

        // avatar: the picked image goes through the cropper, is uploaded and set on the user
        activity.findViewById<View>(R.id.buttonProfileDataAvatarImage).performClick()
        // The avatar button starts a picker for a result; the test answers it below with a file
        // Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "foto.png")
        // A 300×200 RGB PNG written to the app's cache directory is the picked image.
        ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", image)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { true }
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // The cropper the app started is built for real from its intent, and its result is fed
        // back to the app.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Upload can take longer, so this wait allows 30 seconds for the user to show an
        // uploads/tmp/ avatar.
        waitUntil(30_000) { get("/users/1").second.contains("uploads/tmp/") }
        // Takes the large avatar URL from the raw JSON text, which must end in .png and answer
        // 200.
        val avatar = get("/users/1").second.substringAfter("\"large\":\"").substringBefore("\"")
        assertTrue(avatar, avatar.endsWith(".png"))
        assertEquals(200, (URL(avatar).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun personalDataOfAMemberWithoutBirthday() {
        val activity = profile("ana@example.com")
        tap(activity, "Datos personales")
        waitUntil { screen(activity) is ProfileDataFragment && shows(activity, "López") }
        activity.type(R.id.textInputEditTextProfileDataSurname, "López Gil")
        activity.findViewById<View>(R.id.buttonDataConfirm).performClick()
        waitUntil { get("/users/5").second.contains("López Gil") }
        val user = get("/users/5").second
        // For a member with no birthday, saving a surname must not add one.
        assertTrue(user, user.contains("\"surname\":\"López Gil\"") && !user.contains("birthday"))
    }

    @Test
    fun changePassword() {
        val activity = profile()
        tap(activity, "Cambiar contraseña")
        waitUntil { screen(activity) is ProfilePasswordFragment }
        activity.type(R.id.textInputEditTextPasswordLast, "secreto123")
        activity.type(R.id.textInputEditTextPasswordNew, "nueva-clave")
        activity.type(R.id.textInputEditTextPasswordNewAgain, "nueva-clave")
        activity.findViewById<View>(R.id.buttonPasswordConfirm).performClick()
        val progress = activity.findViewById<View>(R.id.progressBar)
        // The progress bar shows right after the tap and must hide once the request ends.
        assertTrue(progress.isShown)
        waitUntil { !progress.isShown }
        // New sessions prove the change: the new password gets a serial and the old one no longer
        // does.
        assertTrue(ApiServer.post("/sessions", "email=laura@example.com&password=nueva-clave").contains("\"serial\""))
        assertFalse(ApiServer.post("/sessions", "email=laura@example.com&password=secreto123").contains("\"serial\""))
    }

    @Test
    fun passwordChecks() {
        val activity = profile()
        tap(activity, "Cambiar contraseña")
        waitUntil { screen(activity) is ProfilePasswordFragment }
        val button = activity.findViewById<View>(R.id.buttonPasswordConfirm)
        val tooShort = activity.getString(R.string.validator_password_invalid_length)
        val dontMatch = activity.getString(R.string.validator_password_dont_match)
        // With all fields empty the button starts disabled.
        assertFalse(button.isEnabled)

        // every field needs six characters
        activity.type(R.id.textInputEditTextPasswordLast, "12345")
        activity.type(R.id.textInputEditTextPasswordNew, "abcdef")
        activity.type(R.id.textInputEditTextPasswordNewAgain, "abcdef")
        // Five characters for the current password show the length error there; the six-character
        // new password shows none, and the button stays off.
        assertEquals(tooShort, activity.error(R.id.textInputLayoutPasswordLast))
        assertNull(activity.error(R.id.textInputLayoutPasswordNew))
        assertFalse(button.isEnabled)

        // the new one twice alike
        activity.type(R.id.textInputEditTextPasswordLast, "123456")
        activity.type(R.id.textInputEditTextPasswordNewAgain, "abcdeg")
        assertNull(activity.error(R.id.textInputLayoutPasswordLast))
        // A differing repeat shows the mismatch error on that field only.
        assertEquals(dontMatch, activity.error(R.id.textInputLayoutPasswordNewAgain))
        assertFalse(button.isEnabled)

        activity.type(R.id.textInputEditTextPasswordNew, "abcdeg")
        assertNull(activity.error(R.id.textInputLayoutPasswordNewAgain))
        // Once all three fields pass, the button turns on.
        assertTrue(button.isEnabled)

        // well formed but not the current password: the server refuses and nothing changes
        button.performClick()
        // The server's refusal shows up as a dialog carrying that message.
        waitUntil {
            ShadowDialog.getShownDialogs().any {
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "La contraseña actual no es correcta."
            }
        }
        // The old password still opens a session, so nothing changed.
        assertTrue(ApiServer.post("/sessions", "email=laura@example.com&password=secreto123").contains("\"serial\""))
    }

    @Test
    fun notificationPreferences() {
        val activity = profile()
        tap(activity, "Preferencias de avisos")
        choose(activity, "Norte Centro")
        waitUntil { screen(activity) is ProfileNotificationsFragment }
        val promoEmail = activity.findViewById<SwitchMaterial>(R.id.switchNotificationsPromoEmail)
        waitUntil { promoEmail.isEnabled }
        val before = get("/suscriptions/1/notifications_settings").second
        // Each switch starts as the server's stored value.
        assertEquals(before.contains("\"promo_email\":true"), promoEmail.isChecked)
        assertEquals(before.contains("\"purchase_confirm_push\":true"),
            activity.findViewById<SwitchMaterial>(R.id.switchNotificationsPurchaseConfirmPush).isChecked)

        promoEmail.performClick()
        // The expected value is taken after the click, so the check holds whether the switch
        // turned on or off.
        val expected = "\"promo_email\":${promoEmail.isChecked}"
        waitUntil { get("/suscriptions/1/notifications_settings").second.contains(expected) }
        val after = get("/suscriptions/1/notifications_settings").second
        // Only promo_email may differ; the text before "updated_at" must match, and the timestamp
        // itself may change.
        assertEquals(before.replace(Regex("\"promo_email\":\\w+"), expected).substringBefore("\"updated_at\""),
            after.substringBefore("\"updated_at\""))
    }

    @Test
    fun calendarSyncOnAndOff() {
        val activity = profile()
        tap(activity, "Sincronizar calendario")
        choose(activity, "Norte Centro")
        waitUntil { screen(activity) is ProfileCalendarFragment }
        val switch = activity.findViewById<SwitchMaterial>(R.id.switchProfileCalendarEnabled)
        waitUntil { switch.isEnabled }
        // Calendar sync starts off for this member.
        assertFalse(switch.isChecked)

        switch.performClick()
        val link = activity.findViewById<TextView>(R.id.textViewProfileCalendarLink)
        waitUntil { link.isShown && link.text.startsWith("webcal://") }
        // Turning it on shows a webcal link that the server also lists among the subscription's
        // ical tokens.
        assertTrue(get("/suscriptions/1/ical_tokens").second.contains(link.text.toString()))
        tap(activity, "Añadir a mi calendario")
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // Tapping the add button starts a VIEW intent whose data is that same link.
        assertEquals(link.text.toString(), open.data.toString())

        switch.performClick()
        waitUntil { !link.isShown }
        // Turning sync off makes the server answer with the text null for the tokens.
        assertEquals("null", get("/suscriptions/1/ical_tokens").second.trim())
    }
}
