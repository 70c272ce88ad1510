/*
 * Holds the identifier typed in the first login step, enables submit when it matches an email
 * address or phone number pattern, and passes it to UserRepository.addUser. Password recovery
 * accepts only the email pattern before calling SessionRepository.
 */
package com.beldavik.view.section.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.repo.SessionRepository
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel

class SessionStepIdentifierViewModel : BaseViewModel() {
    private val email = MutableLiveData<String>()
    val isSubmitButtonEnabled: LiveData<Boolean> = Transformations.map(email) {
        // The value is null until setEmail is first called, which gives false; a phone-style value
        // enables submit here but would fail recoverPassword's email check.
        it != null && (Patterns.EMAIL_ADDRESS.matcher(it).matches() || Patterns.PHONE.matcher(it).matches())
    }

    fun setEmail(email: String) {
        this.email.value = email
    }

    /**
     * setEmail must have run first or the non-null assertion throws.
     */
    fun onSubmit(): LiveData<Resource<User>> = UserRepository.addUser(email.value!!)

    fun recoverPassword(email: String): LiveData<Resource<Void>> =
        if (SessionViewModel.LoginCredentials.isEmailValid(email)) {
            SessionRepository.requestRecover(email)
        } else {
            // Invalid input does not reach the repository; the caller gets an error Resource
            // carrying the localized email-format message.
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
