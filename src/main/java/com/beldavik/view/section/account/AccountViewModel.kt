/*
 * Exposes the signed-in user and their account feed as LiveData keyed on the current user id, and
 * passes profile, image and session changes on to the repositories. The private id holder copies
 * each non-null id from UserRepository, and two switchMaps turn it into the user and the feed.
 * Calls that send changes read the latest id, and setUserData also reads the latest loaded user.
 */
package com.beldavik.view.section.account

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.User
import com.beldavik.model.helper.AccountFeed
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.SessionRepository
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class AccountViewModel : BaseViewModel() {
    private val currentUserId = MediatorLiveData<String>()
    val currentUser: LiveData<Resource<User>>
    val accountFeed: LiveData<Resource<AccountFeed>>

    init {
        currentUserId.addSource(UserRepository.getCurrentUserId())
        {
            // Null ids are dropped, so once an id has arrived the holder keeps the last one rather
            // than going back to null.
            if (it != null) currentUserId.value = it
        }

        currentUser = Transformations.switchMap(currentUserId) {
            // Returning null from switchMap leaves currentUser without a source, so it emits
            // nothing until an id arrives.
            if(it != null) {
                UserRepository.get(it)
            }
            else null
        }

        accountFeed = Transformations.switchMap(currentUserId){
            it?.let{ UserRepository.getUserFeed(it)} ?: AbsentLiveData.create()
        }
    }

    val selectedSuscription get() = SuscriptionRepository.selectedSuscription

    fun refresh() {
        // Setting the same id again makes both switchMaps call their repository functions again
        // for active observers.
        currentUserId.value = currentUserId.value
    }

    fun removeSession() = SessionRepository.removeSession()

    fun setUserData(
        name: String?,
        surname: String?,
        email: String?,
        phone: String?,
        gender: String?,
        birthdate: LocalDate?
    ): LiveData<Resource<User>> {
        // Any argument left null falls back to the value in the last loaded user; name falls back
        // further to an empty string, and the id to an empty string if none has arrived.
        val currentUser = currentUser.value?.data
        return UserRepository.setUserData(
            currentUserId.value ?: "",
            name?: currentUser?.name ?: "",
            surname?: currentUser?.surname,
            email?: currentUser?.email,
            phone?: currentUser?.phone,
            gender?: currentUser?.gender,
            (birthdate?: currentUser?.birthday)?.let { ISODateTimeFormat.dateTime().print(it.toDateTimeAtStartOfDay()) })
    }

    /**
     * Must only be called after an id has arrived, or the !! throws.
     */
    fun onImageSelected(resultUri: Uri) = UserRepository.setUserImage(currentUserId.value!!, resultUri)
}
