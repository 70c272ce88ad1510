/*
 * Checks a password change form and then submits it. setPassword pushes the three raw inputs, and
 * each input drives an error LiveData. The three errors together drive the submit-enabled flag.
 * MediatorLiveData only follows its sources while it has active observers, so the checks run only
 * while the errors or isSubmitButtonEnabled are observed. onChangePassword must come after
 * setPassword has set all three inputs.
 */
package com.beldavik.view.section.account.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel

class ProfilePasswordViewModel : BaseViewModel() {

    private val lastPassword = MutableLiveData<String>()
    private val newPassword = MutableLiveData<String>()
    private val newPasswordAgain = MutableLiveData<String>()

    /**
     * True only when all three inputs have been set and none of the three errors holds a message.
     */
    private val submitButtonEnabled = MediatorLiveData<Boolean>()

    val lastPasswordError = MediatorLiveData<String>()
    val newPasswordError = MediatorLiveData<String>()
    val newPasswordAgainError = MediatorLiveData<String>()

    init {

        submitButtonEnabled.apply {

            // Each source passes in its own new value, and the other two errors are read as they
            // stand.
            addSource(lastPasswordError) {
                value = checkPasswords(it, newPasswordError.value, newPasswordAgainError.value)
            }

            addSource(newPasswordError) {
                value = checkPasswords(lastPasswordError.value, it, newPasswordAgainError.value)
            }

            addSource(newPasswordAgainError) {
                value = checkPasswords(lastPasswordError.value, newPasswordError.value, it)
            }

        }

        lastPasswordError.apply {
            // For example, "abc12" has 5 characters and sets the message, while "abc123" clears
            // it.
            addSource(lastPassword) { password ->

                if (password.length < 6)
                    value = Timp.context.getString(R.string.validator_password_invalid_length)
                else
                    value = null

            }
        }

        newPasswordError.apply {
            addSource(newPassword) { password ->

                if (password.length < 6)
                    value = Timp.context.getString(R.string.validator_password_invalid_length)
                else
                    value = null

            }
        }


        /// Checking NewPassword Again

        newPasswordAgainError.apply {
            // The confirmation error has two sources so that a mismatch is checked again when
            // either field changes. Editing the new password after typing the confirmation still
            // updates the error.
            addSource(newPassword) { password ->

                if (password != newPasswordAgain.value)
                    value = Timp.context.getString(R.string.validator_password_dont_match)
                else
                    value = null

            }
        }

        newPasswordAgainError.apply {
            addSource(newPasswordAgain) { password ->

                if (newPassword.value != password)
                    value = Timp.context.getString(R.string.validator_password_dont_match)
                else
                    value = null

            }
        }

    }

    private fun checkPasswords(lastPasswordError: String?, newPasswordError: String?, newPasswordAgainError: String?): Boolean {
        // The null checks on the inputs are needed because every error starts as null. Without
        // them an untouched form would count as valid.
        return lastPassword.value != null && newPassword.value != null && newPasswordAgain.value != null && lastPasswordError == null && newPasswordError == null && newPasswordAgainError == null
    }

    fun setPassword(lastPassword: String, newPassword: String, newPasswordAgain: String) {
        // Only changed values are assigned, because setting an equal value on MutableLiveData
        // still sends it out again and reruns the checks.
        if (lastPassword != this.lastPassword.value)
            this.lastPassword.value = lastPassword
        if (newPassword != this.newPassword.value)
            this.newPassword.value = newPassword
        if (newPasswordAgain != this.newPasswordAgain.value)
            this.newPasswordAgain.value = newPasswordAgain
    }

    /**
     * Sets the JVM getter name to getIsSubmitButtonEnabled instead of the default getter name for
     * an "is"-prefixed property.
     */
    @get:JvmName("getIsSubmitButtonEnabled")
    val isSubmitButtonEnabled: LiveData<Boolean> = submitButtonEnabled

    fun onChangePassword(): LiveData<Resource<User>> {
        // Throws a NullPointerException if any input was never set through setPassword.
        return UserRepository.replacePassword(lastPassword.value!!, newPassword.value!!, newPasswordAgain.value!!)
    }

}
