/*
 * Turns the current user id into a visibility flag for the main navigation bar: true when an id
 * exists, false when it is null.
 */
package com.beldavik.view.section.main

import androidx.lifecycle.MediatorLiveData
import com.beldavik.model.repo.UserRepository
import com.beldavik.view.helper.BaseViewModel

class MainViewModel: BaseViewModel() {

  private val userId = UserRepository.getCurrentUserId()

  val isNavigationBarVisible: MediatorLiveData<Boolean> = MediatorLiveData()

  init {
    isNavigationBarVisible.addSource(userId) { user ->
      val isVisible = user != null
      // Writing only on a change stops observers, such as MainActivity's tutorial trigger, from
      // firing twice for the same state.
      if (isNavigationBarVisible.value != isVisible)
        isNavigationBarVisible.value = isVisible
    }
  }


}
