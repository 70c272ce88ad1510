/*
 * Calls the API that Server.getApi() returns directly and checks two things: how each kind of
 * server refusal becomes a ResourceError code with its message, and which headers go out to the
 * API host and to any other host. Calls run synchronously through execute(), and a refused call's
 * error is taken from an ApiResponse built around the raw response. The session header depends on
 * a token stored in the app database, either through Host.login() or by inserting one by hand.
 */
package com.beldavik

import com.beldavik.model.database.AppDatabase
import com.beldavik.model.manager.ResourceError.ErrorCode
import com.beldavik.model.network.Server
import com.beldavik.model.network.response.ApiResponse
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.SessionSteps
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call

/** The rules every job rests on: what Server sends, and how the server's refusals become ResourceErrors. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * Runs before each test, so both tests start from the same setup.
     */
    @Before
    fun host() {
        Host.start()
    }

    /**
     * A getter, so every use calls Server.getApi() again instead of keeping one instance.
     */
    private val api get() = Server.getApi()

    /**
     * Runs the call synchronously; the !! makes the test throw if the response carries no error.
     */
    private fun error(call: Call<*>) = ApiResponse(call.execute()).error!!

    @Test
    fun serverRefusalsMapToTheirErrorCodes() {
        val badPassword = error(api.getSession("laura@example.com", "otra-clave"))
        assertEquals(ErrorCode.LOGIN_BAD_PASSWORD, badPassword.errorCode)
        assertTrue(badPassword.errorMessage!!.startsWith("La contraseña no es correcta"))
        assertEquals(ErrorCode.LOGIN_ACCOUNT_LOCKED, error(api.getSession("pedro@example.com", "secreto123")).errorCode)
        assertEquals(ErrorCode.LOGIN_EMAIL_NOT_VERIFIED, error(api.getSession("jorge@example.com", "secreto123")).errorCode)
        assertEquals(ErrorCode.SIGN_UP_EMAIL_EXISTS, error(api.addUser("laura@example.com")).errorCode)
        assertEquals(ErrorCode.RESET_PASSWORD_EMAIL_NOT_EXISTS, error(api.requestRecover("nadie@example.com")).errorCode)
        assertEquals(ErrorCode.SIGN_UP_CODE_INVALID, error(api.getSessionByRecoverCode("laura@example.com", "000000")).errorCode)
        // Without a session, and with one whose terms are not accepted.
        assertEquals(ErrorCode.LOGIN_REQUIRED, error(api.getUserFeed("1")).errorCode)
        // A session for this member is stored directly in the token table, so the next call is
        // made with it and reaches the terms check rather than LOGIN_REQUIRED.
        AppDatabase.getInstance().accessTokenDao().insert(api.getSession("marta@example.com", "secreto123").execute().body()!!)
        assertEquals(ErrorCode.USER_SIGN_TOS, error(api.getUserFeed("3")).errorCode)
        // The status wins over the body's key: a 404 is "not found" whatever it says.
        val notFound = error(api.getTos("999"))
        assertEquals(ErrorCode.SERVER_NOT_FOUND, notFound.errorCode)
        // The error code comes from the status, while the message is still the one the body
        // carried.
        assertEquals("El centro no existe", notFound.errorMessage)
    }

    /** Every request carries the API version and app version; the access key and the session only go to the API host. */
    @Test
    fun headersOfTheApiGoOnlyToTheApiHost() {
        Host.login("laura@example.com")
        val serial = AppDatabase.getInstance().accessTokenDao().get()!!.serial
        val base = Timp.context.getString(R.string.api_url).trimEnd('/')
        // Uploads a small multipart form to the given full URL, then asks the test server for
        // /__test/headers and parses the reply as JSON.
        fun postTo(url: String): JSONObject {
            val text = { value: String -> RequestBody.create(MultipartBody.FORM, value) }
            val file = MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1)))
            api.uploadUserAvatar(url, text("p"), text("k"), text("a"), text("c"), text("d"), text("s"), text("public-read"),
                text("image/png"), text("201"), file).execute()
            return JSONObject(ApiServer.get("/__test/headers"))
        }

        val toApi = postTo("$base/__test/headers")
        assertEquals("application/timp.v4", toApi.getString("accept"))
        assertEquals(Timp.appVersionName, toApi.getString("app-version"))
        assertTrue(toApi.has("accept-language"))
        assertEquals(Timp.context.getString(R.string.api_access_key), toApi.getString("api-access-key"))
        // The session header carries the serial of the token that Host.login() stored.
        assertEquals(serial, toApi.getString("access_token_serial"))

        val elsewhere = postTo(base.replace("127.0.0.1", "localhost") + "/__test/headers")
        // The accept header still goes out, while the access key and the session header do not.
        assertEquals("application/timp.v4", elsewhere.getString("accept"))
        assertFalse(elsewhere.has("api-access-key"))
        assertFalse(elsewhere.has("access_token_serial"))
    }
}
