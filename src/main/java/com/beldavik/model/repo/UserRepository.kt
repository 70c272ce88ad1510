/*
 * Exposes user account operations as LiveData streams of Resource. Each operation builds an
 * anonymous NetworkBoundResource or NetworkCacheResource whose createCall hits the api, and all
 * but the feed store the returned User through userDao().insert. Reads and updates keyed by id or
 * email observe the matching database row, so screens see the saved server result. setUserImage
 * chains an AvatarRepository upload into setUserAvatar through a MediatorLiveData, so the avatar
 * update starts only after the upload succeeds.
 */
package com.beldavik.model.repo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.beldavik.model.database.model.User
import com.beldavik.model.helper.AccountFeed
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.util.DateUtils
import org.joda.time.LocalDate
import retrofit2.Call

object UserRepository: BaseRepository() {
  /**
   * This getter is not cached: every read calls userDao().getCurrent() again.
   */
  private val currentUser: LiveData<User?>
    get() = appDatabase.userDao().getCurrent()

  fun getCurrentUserId() = appDatabase.accessTokenDao().getCurrentUserId()

  /**
   * This is a blocking read, so it is called inside createCall rather than on the caller's thread.
   * setPassword and replacePassword throw NullPointerException when it yields null.
   */
  internal fun getCurrentUserIdSync(): String? = appDatabase.userDao().getCurrentIdSync()

  /**
   * The resource from get(userId) is passed to repositoryHelper.instance together with userId as
   * its key.
   */
  fun get(userId: String, repositoryHelper: RepositoryHelper<User>): LiveData<Resource<User>> =
    repositoryHelper.instance(userId, get(userId))

  fun get(id: String): LiveData<Resource<User>> {
    return object : NetworkBoundResource<User>() {
      override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

      /**
       * The network is hit only when the cache is reported invalid. Otherwise only the stored row
       * from loadFromDb is emitted.
       */
      override fun shouldFetch(data: User?, isCacheInvalid: Boolean) = isCacheInvalid

      override fun loadFromDb(): LiveData<User?> {
        return appDatabase.userDao().get(id)
      }

      override fun createCall(): Call<User> {
        return api.getUser(id)
      }
    }.asLiveData()
  }

  /**
   * Unlike get, this overrides neither shouldFetch nor loadFromDb. The returned user is still
   * inserted into the database.
   */
  fun loadUser(id: String): LiveData<Resource<User>> =
    object : NetworkCacheResource<User>() {
      override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

      override fun createCall(): Call<User> {
        return api.getUser(id)
      }
    }.asLiveData()

  fun getUserFeed(id: String): LiveData<Resource<AccountFeed>> =
      object : NetworkCacheResource<AccountFeed>() {
        override fun createCall(): Call<AccountFeed> {
          return api.getUserFeed(id)
        }

        // The feed is not persisted, so its data comes only from the network response.
        override fun saveCallResult(item: AccountFeed) = Unit

      }.asLiveData()

  /**
   * A null birthday stays null. Any other date is printed with DateUtils.dateFullStandardFormat
   * and sent through the String overload.
   */
  fun setUserData(id: String, name: String, surname: String?, email: String?, phone: String?,
                  gender: String?, birthday: LocalDate?): LiveData<Resource<User>> {
    return setUserData(id, name, surname, email, phone, gender,
        birthday?.let{ DateUtils.dateFullStandardFormat.print(it) })
  }

  fun setUserData(id: String, name: String, surname: String?, email: String?, phone: String?,
                  gender: String?, birthday: String?): LiveData<Resource<User>> {
    return object : NetworkBoundResource<User>() {
      override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

      /**
       * The update is always sent, whatever the cache state. The database row for id then shows
       * the user the server returns.
       */
      override fun shouldFetch(data: User?, isCacheInvalid: Boolean) = true

      override fun loadFromDb(): LiveData<User?> {
        return appDatabase.userDao().get(id)
      }

      override fun createCall(): Call<User> {
        return api.setUserData(id, name, surname, email, phone, gender, birthday)
      }
    }.asLiveData()
  }

  /**
   * setUserImage calls this once the upload yields a key. The key is forwarded to the api as is.
   */
  internal fun setUserAvatar(id: String, key: String?): LiveData<Resource<User>> {
    return object : NetworkBoundResource<User>() {
      override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

      override fun shouldFetch(data: User?, isCacheInvalid: Boolean) = true

      override fun loadFromDb(): LiveData<User?> = appDatabase.userDao().get(id)

      override fun createCall(): Call<User> = api.setUserAvatar(id, key)
    }.asLiveData()
  }

  /**
   * The new user's id is not known before the server answers. The row is therefore observed by
   * email, and it appears once the inserted result matches that email.
   */
  fun addUser(email: String): LiveData<Resource<User>> =
      object : NetworkBoundResource<User>() {
        override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

        override fun shouldFetch(data: User?, isCacheInvalid: Boolean) = true

        override fun loadFromDb(): LiveData<User?> {
          return appDatabase.userDao().byEmail(email)
        }

        override fun createCall(): Call<User> = api.addUser(email)
      }.asLiveData()

  fun addGoogleUser(tokenId: String, name: String, surname: String?, email: String?, phone: String?,
                    photoUrl: String?, gender: String?, birthday: LocalDate?): LiveData<Resource<User>> =
      object : NetworkCacheResource<User>() {
        override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

        override fun createCall(): Call<User> {
          return api.addUser(tokenId, name, surname, email, phone, photoUrl, gender,
              birthday?.let { DateUtils.dateFullStandardFormat.print(it) })
        }
      }.asLiveData()

  /**
   * The NullPointerException is raised when createCall runs inside the resource, not when
   * setPassword itself is called.
   */
  fun setPassword(password: String, passwordAgain: String): LiveData<Resource<User>> =
      object : NetworkCacheResource<User>() {
        override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

        override fun createCall(): Call<User> =
          api.setUserPassword(getCurrentUserIdSync() ?: throw NullPointerException(),
            password, passwordAgain)
      }.asLiveData()

  fun replacePassword(lastPassword: String, newPassword: String,
                      newPasswordAgain: String): LiveData<Resource<User>> =
      object : NetworkBoundResource<User>() {
        override fun saveCallResult(item: User) = appDatabase.userDao().insert(item)

        override fun shouldFetch(data: User?, isCacheInvalid: Boolean) = true

        // Password changes apply to whichever user is current, so the current row is observed
        // instead of a row by id.
        override fun loadFromDb(): LiveData<User?> {
          return appDatabase.userDao().getCurrent()
        }

        override fun createCall(): Call<User> =
          api.setUserPassword(getCurrentUserIdSync() ?: throw NullPointerException(),
            lastPassword, newPassword, newPasswordAgain)
      }.asLiveData()

  /**
   * Loading is emitted before any upload state arrives. Success and error are emitted only after
   * the second step, setUserAvatar, has finished.
   */
  fun setUserImage(id: String, uri: Uri): LiveData<Resource<User>> {
    val liveData = MediatorLiveData<Resource<User>>()

    liveData.value = Resource.loading(null)

    val uploadImage = AvatarRepository.uploadImage(uri)

    liveData.addSource(uploadImage, object : Observer<Resource<String?>> {
      override fun onChanged(resource: Resource<String?>?) {
        if (resource?.status == Status.LOADING) {
          liveData.value = Resource.loading(null)
        } else if (resource?.status == Status.SUCCESS) {
          // The upload source is removed before the avatar update is attached. A later upload
          // emission therefore cannot start a second setUserAvatar request.
          liveData.removeSource(uploadImage)

          // Once the image is uploaded, its key is stored as the user's avatar
          val source = setUserAvatar(id, resource.data ?: throw NullPointerException())

          // This source is never removed. Every later state of the avatar update is copied into
          // liveData.
          liveData.addSource(source, object : Observer<Resource<User>> {
            override fun onChanged(resource: Resource<User>) {
              if (resource.status == Status.LOADING) {
                liveData.value = Resource.loading()
              } else if (resource.status == Status.SUCCESS) {
                liveData.value = Resource.success(resource.data)
              } else if (resource.status == Status.ERROR) {
                liveData.value = Resource.error(resourceError = resource.resourceError)
              }
            }
          })
        }
        else if (resource?.status == Status.ERROR) {
          // An upload failure ends the chain. setUserAvatar is never called, and the upload's
          // error is passed on unchanged.
          liveData.removeSource(uploadImage)

          liveData.value = Resource.error(resourceError = resource.resourceError)
        }
      }
    })

    return liveData
  }
}
