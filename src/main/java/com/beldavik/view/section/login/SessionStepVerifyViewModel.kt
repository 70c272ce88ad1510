/*
 * Drives the verification step, where an emailed code and the email are exchanged for an
 * AccessToken through SessionRepository.getSessionByRecoveryCode. init can take both values from a
 * deep link, and a deep-link token fills autoValidationCode for the screen as well as
 * validationCode for submission.
 */
package com.beldavik.view.section.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.SessionRepository
import com.beldavik.view.helper.BaseViewModel

class SessionStepVerifyViewModel : BaseViewModel() {

    val email = MutableLiveData<String>()
    private val validationCode = MutableLiveData<String>()
    val autoValidationCode = MutableLiveData<String>()
    val startValidationProcess = MediatorLiveData<Resource<Boolean>>()

    fun init(email: String?, deepLinkEmail: String? = null, deepLinkToken: String? = null) {
        // The deep link email takes precedence over the given one
        (deepLinkEmail ?: email)?.let { setEmail(it) }
        deepLinkToken?.let { setAutoValidationCode(it) }
    }

    private fun setEmail(email: String) {
        // An equal value is not reassigned, so observers of email are not notified again.
        if (email != this.email.value)
            this.email.value = email
    }

    val isValidationButtonEnabled: LiveData<Boolean> = Transformations.map(validationCode) {
        // Enabled only for exactly six characters: "12345" and "1234567" both give false.
        it != null && it.length == 6
    }

    private fun setAutoValidationCode(code: String) {
        autoValidationCode.value = code
        validationCode.value = code
    }

    fun setValidationCode(code: String) {
        validationCode.value = code
    }

    fun onSubmitClick(): LiveData<Resource<AccessToken>> = if (email.value != null && validationCode.value != null) {
        SessionRepository.getSessionByRecoveryCode(
            email.value!!,
            validationCode.value!!
        )
    } else {
        // Returned when the email or the code was never set, so no request is made.
        AbsentLiveData.create()
    }
}
