/*
 * Tracks a password and its confirmation for the password step, and derives per-field error
 * messages and a submit flag from them. Both inputs feed one MediatorLiveData, so a change to
 * either recomputes the flag with the current value of the other. onSubmit sends both values to
 * UserRepository.setPassword.
 */
package com.beldavik.view.section.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel

class SessionStepPassViewModel : BaseViewModel() {

    private val identifier = MutableLiveData<String>()
    private val password = MutableLiveData<String>()
    private val passwordAgain = MutableLiveData<String>()

    val identifierField: LiveData<String> = Transformations.map(identifier) { it }
    val isSubmitButtonEnabled = MediatorLiveData<Boolean>()

    init {
        // Each source supplies its own new value and reads the other field's current value, so the
        // flag stays false until both fields hold matching text.
        isSubmitButtonEnabled.addSource(password) {
            isSubmitButtonEnabled.value = checkPassword(it, passwordAgain.value)
        }
        isSubmitButtonEnabled.addSource(passwordAgain) {
            isSubmitButtonEnabled.value = checkPassword(password.value, it)
        }
    }

    val passwordError: LiveData<String?> = Transformations.map(password) {
        if (it == null || it.length < 6)
            "La contraseña debe tener 6 caracteres"
        else
            null
    }

    val passwordAgainError: LiveData<String?> = Transformations.map(passwordAgain) {
        // This is re-evaluated only when the confirmation changes; editing the first password
        // afterwards does not update this message.
        if (it != password.value)
            "Las contraseñas no coinciden"
        else
            null
    }

    /**
     * Both setters must have been called or the assertions throw.
     */
    fun onSubmit(): LiveData<Resource<User>> = UserRepository.setPassword(password.value!!, passwordAgain.value!!)

    /**
     * Example: "abc123" twice gives true; "abc12" twice gives false because it is under six
     * characters.
     */
    private fun checkPassword(password: String?, passwordAgain: String?): Boolean =
        password != null && passwordAgain != null && password.length >= 6 && password == passwordAgain

    fun setIdentifier(identifier: String) {
        this.identifier.value = identifier
    }

    fun setPassword(password: String) {
        this.password.value = password
    }

    fun setPasswordAgain(passwordAgain: String) {
        this.passwordAgain.value = passwordAgain
    }

}
