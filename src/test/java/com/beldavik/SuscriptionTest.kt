/*
 * A member signs up at another centre from a session's sign-up button, and the test checks the
 * result on the API replacement. The session is picked from the seed through ApiServer. The
 * admission sheet is opened on the signed-in main screen, and the sign-up click starts
 * CreateSuscriptionActivity for a result. The test then opens that activity from the very same
 * intent and fills its form. For the avatar, it feeds back the gallery pick result and then the
 * crop activity's result. Finally it checks the subscription stored on the server. Screens are
 * closed after each test.
 */
package com.beldavik

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.booking.Account
import com.beldavik.support.booking.Screens
import com.beldavik.support.booking.navigate
import com.beldavik.support.booking.screen
import com.beldavik.support.waitUntil
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.section.admission.AdmissionFragment
import com.beldavik.view.section.suscription.CreateSuscriptionActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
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
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A member of one centre joins another from a session's sign-up button, with an avatar. */
@RunWith(RobolectricTestRunner::class)
class SuscriptionTest {

    @Before
    fun host() = Host.start()

    @After
    fun close() = Screens.closeAll()

    @Test
    fun signUpButtonOfASessionCreatesASubscriptionWithTheCroppedAvatar() {
        // Takes the second entry of the activity's cached available dates as text, to query that
        // day's admissions.
        val day = JSONObject(ApiServer.get("/activities/7")).getJSONArray("dates_available_cache").getString(1)
        // The first admission of that day; its id_for_phantom field is the identifier the
        // admission screen is opened with.
        val zumba = JSONArray(ApiServer.get("/activities/7/admissions?date=$day")).getJSONObject(0)
        val main = Screens.signedIn()
        // Branch building "3" and no third argument; the section scheme is set to CUSTOM through
        // the generated directions builder.
        main.navigate(NavGraphMainDirections.actionGlobalAdmissionFragment("3", zumba.getString("id_for_phantom"), null)
            .setSectionSchemeType(SectionScheme.TYPE.CUSTOM))
        val sheet = main.screen<AdmissionFragment>()
        val signUp = sheet.view!!.findViewById<ExtendedFloatingActionButton>(R.id.materialButtonAdmissionDetailsBook)
        // The button must be both visible and labelled sign up before it is clicked; another label
        // means the sheet offers a different action.
        waitUntil { signUp.visibility == View.VISIBLE && signUp.text.toString() == main.getString(R.string.global_sign_up) }
        signUp.performClick()

        // The form is started for a result, which is why its result code can be checked at the
        // end.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(CreateSuscriptionActivity::class.java.name, started.intent.component!!.className)
        // Opening the form from the started intent hands it the sheet's extras.
        val form = Screens.open(CreateSuscriptionActivity::class.java, started.intent)
        val name = form.findViewById<EditText>(R.id.textInputEditTextProfileDataName)
        // The prefilled name and the centre's name in the title show the form has loaded the
        // member's profile and the target centre.
        waitUntil { name.text.toString() == "Laura" && form.findViewById<TextView>(R.id.textViewCreateSuscriptionTitle).text.contains("Ribera Sevilla") }
        form.findViewById<EditText>(R.id.textInputEditTextProfileDataComment).setText("Vengo por las clases de zumba")

        // avatar: picked in the gallery, cropped, then uploaded with the subscription
        form.findViewById<View>(R.id.buttonProfileDataAvatarImage).performClick()
        // The avatar button's request for a gallery pick, which is answered two lines below.
        val pick = shadowOf(form).nextStartedActivityForResult
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "yo.png")
        // A real 400 by 300 PNG file is written, so that the cropper has an image it can decode.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", image)
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { true }
        // The gallery result makes the form start the cropper for a result.
        val crop = shadowOf(form).nextStartedActivityForResult
        // The cropper runs with the form's own crop intent, and its result code and data are then
        // returned to the form as the crop result.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        val create = form.findViewById<View>(R.id.floatingActionButtonCreateSuscription)
        // Creating is disabled until the terms checkbox is ticked.
        assertFalse(create.isEnabled)
        form.findViewById<View>(R.id.materialCheckBoxProfileDataTos).performClick()
        waitUntil { create.isEnabled }
        create.performClick()

        val laura = Account("laura@example.com")
        // The server is polled as the member until the subscription for centre 2 exists; the
        // substring test relies on the JSON having no space after the colon.
        waitUntil(30_000) { laura.get("/centers/2/my_suscription").contains("\"center_id\":2") }
        val suscription = JSONObject(laura.get("/centers/2/my_suscription"))
        assertEquals("Laura", suscription.getString("name"))
        // Read with get and then toString, so the check passes whether the id comes back as a
        // number or as text.
        assertEquals("3", suscription.get("branch_building_id").toString())
        // On failure the whole subscription JSON is shown as the message.
        assertTrue(suscription.toString(), suscription.getJSONObject("avatar_variants").getString("large").contains("uploads/"))
        // After creating, the form sets RESULT_OK and finishes.
        waitUntil { shadowOf(form).resultCode == Activity.RESULT_OK && form.isFinishing }
    }
}
