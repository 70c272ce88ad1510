/*
 * Holds the subscription form's state. The fields are filled from the signed-in user's profile,
 * the branch name is loaded from the id passed to init, and the terms checkbox controls whether
 * the button is enabled. createSuscription reads the current values and passes them to the
 * repository.
 */
package com.beldavik.view.section.suscription

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.model.database.model.Suscription
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel

import org.joda.time.LocalDate

class CreateSuscriptionViewModel : BaseViewModel() {

    val userId: LiveData<String?> = UserRepository.getCurrentUserId()
    /**
     * A null id gives switchMap no source, so user emits nothing until a user id arrives.
     */
    val user: LiveData<Resource<User>> = Transformations.switchMap(userId) { id ->
        id?.let { UserRepository.get(it) }
    }

    /**
     * Declared as MutableLiveData and never given sources, so it works as a plain value holder
     * that init sets.
     */
    val branchBuildingId: MutableLiveData<String> = MediatorLiveData()
    val branchBuildingName: LiveData<Resource<String>> = Transformations.switchMap(branchBuildingId) { id ->
        if (id != null) {
            // getName may return null, in which case an empty LiveData is used instead.
            BranchBuildingRepository.getName(id) ?: AbsentLiveData.create()
        } else {
           AbsentLiveData.create()
        }
    }

    val suscriptionName = MediatorLiveData<String?>()
    val suscriptionSurname = MediatorLiveData<String?>()
    val suscriptionEmail = MediatorLiveData<String?>()
    val suscriptionPhone = MediatorLiveData<String?>()
    val suscriptionGender = MediatorLiveData<String?>()
    val suscriptionBirthdate = MediatorLiveData<LocalDate?>()
    val suscriptionAvatar = MediatorLiveData<Uri?>()

    val comment: MutableLiveData<String?> = MutableLiveData()

    val isTosChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    val isButtonEnabled = MediatorLiveData<Boolean>()

    /**
     * Each time user emits data, the profile fields are copied into the form. A later emission
     * overwrites the user's edits, and results without data, such as loading, leave the fields
     * unchanged.
     */
    init {
        suscriptionName.addSource(user) { userRes ->
            userRes.data?.let { user ->
                suscriptionName.value = user.name
            }
        }
        suscriptionSurname.addSource(user) { userRes ->
            userRes.data?.let { user ->
                suscriptionSurname.value = user.surname
            }
        }
        suscriptionEmail.addSource(user) { userRes ->
            userRes.data?.let { user ->
                suscriptionEmail.value = user.email
            }
        }
        suscriptionPhone.addSource(user) { userRes ->
            userRes.data?.let { user ->
                suscriptionPhone.value = user.phone
            }
        }
        suscriptionGender.addSource(user) { userRes ->
            userRes.data?.let { user ->
                suscriptionGender.value = user.gender
            }
        }
        suscriptionBirthdate.addSource(user) { userRes ->
            userRes.data?.let { user ->
                suscriptionBirthdate.value = user.birthday
            }
        }
        suscriptionAvatar.addSource(user) { userRes ->
            userRes.data?.let { user ->
                suscriptionAvatar.value = user.avatarUrl
            }
        }
        // Only an explicit true enables the button, so null counts as unchecked.
        isButtonEnabled.addSource(isTosChecked) { data ->
            isButtonEnabled.value = (data == true)
        }
    }

    /**
     * Must run before createSuscription, which requires a branch id.
     */
    fun init(branchBuildingId: String?) {
        this.branchBuildingId.value = branchBuildingId
    }

    /**
     * The branch id and name must be set, or the `!!` operators throw a NullPointerException. The
     * other fields may be null, and the result is whatever LiveData the repository returns.
     */
    fun createSuscription(): LiveData<Resource<Suscription>> {
        return SuscriptionRepository.createBySuscription(
                branchBuildingId = branchBuildingId.value!!,
                name = suscriptionName.value!!, surname = suscriptionSurname.value, email = suscriptionEmail.value,
                phone = suscriptionPhone.value, gender = suscriptionGender.value, birthDate = suscriptionBirthdate.value,
                comment = comment.value, avatar = suscriptionAvatar.value
        )
    }
}
