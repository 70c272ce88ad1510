package com.beldavik.view.section.login

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.SessionRepository
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel
import org.joda.time.LocalDate

/**
 * Last sign-up step. With a user id it completes the data of the user just created (the session
 * already exists); with a Google account it creates the user with those data and logs in.
 */
class SessionStepDataViewModel : BaseViewModel() {

    private val userId = MutableLiveData<String>()

    var googleAccount: GoogleSignInAccount? = null
        private set

    /**
     * The user being completed, to prefill the form. Silent in the Google case.
     */
    val user: LiveData<Resource<User>> = Transformations.switchMap(userId) { id ->
        if (id != null) UserRepository.get(id) else AbsentLiveData.create()
    }

    fun init(userId: String?, googleAccount: GoogleSignInAccount?) {
        this.googleAccount = googleAccount
        // Without an id the user of the stored session is completed.
        val id = userId ?: if (googleAccount == null) UserRepository.getCurrentUserIdSync() else null
        if (id != this.userId.value) this.userId.value = id
    }

    /**
     * The name is required; the fragment checks it before calling.
     */
    fun onSubmit(
        name: String,
        surname: String?,
        email: String?,
        phone: String?,
        gender: String?,
        birthdate: LocalDate?
    ): LiveData<out Resource<Any?>> {
        val account = googleAccount
        val id = userId.value
        return when {
            account?.idToken != null -> SessionRepository.getSessionByNewGoogleUser(
                account.idToken!!, name, surname, email ?: account.email, phone, account.photoUrl?.toString(),
                gender, birthdate
            )
            id != null -> UserRepository.setUserData(id, name, surname, email, phone, gender, birthdate)
            else -> AbsentLiveData.create()
        }
    }

    /**
     * Uploads the cropped picture as the avatar of the user being completed.
     */
    fun onImageSelected(uri: Uri): LiveData<Resource<User>> {
        val id = userId.value ?: return AbsentLiveData.create()
        return UserRepository.setUserImage(id, uri)
    }
}
