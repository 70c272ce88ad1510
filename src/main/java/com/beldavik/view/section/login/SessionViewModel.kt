/*
 * Backs the login screen. Identifier and password go into an immutable LoginCredentials held in
 * LiveData, and submit is enabled when both pass validation. A session can start from email and
 * password, a stored access token, or a Google sign-in, each through SessionRepository. Every
 * setter builds a new LoginCredentials that copies the other field from the previous value, so
 * isLoginSubmitEnabled is recomputed on each edit.
 */
package com.beldavik.view.section.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.repo.AppRepository
import com.beldavik.model.repo.SessionRepository
import com.beldavik.view.helper.BaseViewModel

class SessionViewModel : BaseViewModel() {

    class LoginCredentials {
        companion object {
            /**
             * A null email is matched as an empty string, which the pattern rejects.
             */
            fun isEmailValid(email: String?) = Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()
            /**
             * Only length is checked, with a minimum of four; null counts as length zero.
             */
            fun isPasswordValid(password: String?) = (password?.length ?: 0) >= 4
        }

        val email: String
        val password: String

        /**
         * Each constructor replaces one field and copies the other from the previous credentials,
         * or uses an empty string when there are none.
         */
        constructor(loginCredentials: LoginCredentials?, password: String) {
            email = loginCredentials?.email ?: ""
            this.password = password
        }

        constructor(email: String, loginCredentials: LoginCredentials?) {
            this.email = email
            this.password = loginCredentials?.password ?: ""
        }

        fun isEmailValid(): Boolean? = isEmailValid(email)
        fun isPasswordValid() = isPasswordValid(password)
    }

    val googleSignInAccount = MutableLiveData<GoogleSignInAccount>()

    private val loginCredentialsLiveData = MutableLiveData<LoginCredentials>()

    val isLoginSubmitEnabled: LiveData<Boolean> = Transformations.map(loginCredentialsLiveData) {
        // This gives false while no credentials exist; the assertion applies to a non-null result
        // from the companion check.
        it != null && it.isEmailValid()!! && it.isPasswordValid()
    }

    val loginCredentials: LoginCredentials?
        get() = loginCredentialsLiveData.value


    init {
        init()
    }

    fun isLoginModuleEnabled(): Boolean? {
        // Returns AppRepository's sign-up module flag.
        return AppRepository.isSignUpModuleEnabled()
    }

    private fun init() {
        // Starting with an explicit null gives observers of the submit flag an initial false.
        loginCredentialsLiveData.value = null
    }

    fun login(): LiveData<Resource<AccessToken>>? =
        if (loginCredentialsLiveData.value?.email != null && loginCredentialsLiveData.value?.password != null) {
            SessionRepository.getSessionByEmailPass(
                loginCredentialsLiveData.value?.email!!,
                loginCredentialsLiveData.value?.password!!
            )
        } else {
            null
        }

    fun login(accessToken: AccessToken?): LiveData<Resource<AccessToken>> {
        return accessToken?.let {
            SessionRepository.getSessionByAccessToken(it)
        } ?: AbsentLiveData.create()
    }

    fun login(account: GoogleSignInAccount?): LiveData<Resource<AccessToken>> {
        return account?.let {
            // The account is published before the request; a missing idToken makes the assertion
            // throw.
            googleSignInAccount.value = it
            SessionRepository.getSessionByGoogleToken(it.idToken!!)
        } ?: AbsentLiveData.create()
    }

    fun isEmailValid(email: String): Boolean? = LoginCredentials.isEmailValid(email)

    fun setIdentifier(identifier: String) {
        loginCredentialsLiveData.value = LoginCredentials(identifier, loginCredentialsLiveData.value)
    }

    fun setPassword(password: String) {
        loginCredentialsLiveData.value = LoginCredentials(loginCredentialsLiveData.value, password)
    }

    /**
     * This uses the same email check and error Resource as the identifier step's recoverPassword.
     */
    fun recoverPassword(email: String): LiveData<Resource<Void>> =
        if (LoginCredentials.isEmailValid(email)) {
            SessionRepository.requestRecover(email)
        } else {
            AbsentLiveData.create(
                Resource.error(
                    null,
                    ResourceError.fromErrorCode(
                        ResourceError.ErrorCode.UNKNOWN,
                        null,
                        Timp.context.getString(R.string.validator_email_format)
                    )
                )
            )
        }
}
