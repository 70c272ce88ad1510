/*
 * Collects the profile data that end sign-up and hands them to SessionStepDataViewModel.
 * onActivityCreated creates the view model and passes it the optional user id and Google account
 * from the arguments. It then prefills the form from the Google account and fills it from the
 * observed user. The confirm button checks the name and observes the submit request, whose success
 * ends the process in LoginActivity. An avatar goes from a picker chooser (request 200), through
 * an optional storage permission check, to an oval crop whose result is uploaded through the view
 * model.
 */
package com.beldavik.view.section.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.button.MaterialButton
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.beldavik.NavGraphLoginDirections
import com.beldavik.R
import com.beldavik.model.helper.GallerySlide
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveActivity
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.account.ProfileDataView

/**
 * Last sign-up step: the user enters name, surname, phone, gender, birthdate and picture. Saving
 * them ends the login process. Arguments: "userId" (the user just created, optional) and
 * "googleAccount" (a Google account to sign up with, optional).
 */
class SessionStepDataFragment : LiveFragment<SessionStepDataFragment.ViewHolder>(), TintableFragment {

    /**
     * Assigned in onActivityCreated and read by the submit, image and avatar handlers.
     */
    private lateinit var viewModel: SessionStepDataViewModel

    override fun getLayoutId() = R.layout.fragment_profile_data

    override fun getSectionScheme() = SectionScheme.app(context!!, SectionScheme.StatusBarType.GRAY)

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.DataLogin

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment and can outlive a recreation. init then runs
        // again with the same arguments, and because it sets the id only when it changes, the user
        // is not loaded a second time.
        viewModel = ViewModelProviders.of(this).get(SessionStepDataViewModel::class.java)
        // Both arguments may be absent. With neither, init falls back to the user id of the stored
        // session.
        val googleAccount = arguments?.getParcelable<GoogleSignInAccount>(ARG_GOOGLE_ACCOUNT)
        viewModel.init(arguments?.getString(ARG_USER_ID), googleAccount)

        if (googleAccount != null) {
            viewHolder.bind(googleAccount)
        }
        // An emission without data leaves the form as it is.
        viewModel.user.observe(lifecycleOwner, Observer {
            it?.data?.let { user -> viewHolder.profileDataView.setUser(user) }
        })
    }

    private fun onSubmit() {
        val profileDataView = viewHolder.profileDataView
        val name = profileDataView.name
        // A blank name, such as three spaces, stops here with a message. Only the name is trimmed;
        // the other fields go as the view returns them.
        if (name.isNullOrBlank()) {
            viewHolder.showMessage("Introduce tu nombre para continuar", 0)
            return
        }
        // Each tap starts a new request and attaches a new observer to it. The status it reports
        // drives the loading indicator and the outcome.
        viewModel.onSubmit(
            name.trim(),
            profileDataView.surname,
            profileDataView.email,
            profileDataView.phone,
            profileDataView.gender,
            profileDataView.birthdate
        ).observe(lifecycleOwner, Observer {
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    // The host must be LoginActivity, or the cast below throws.
                    viewHolder.hideLoading()
                    // The data were the last step: the login process is over.
                    (activity as LoginActivity).onProcessSuccess()
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
                null -> {}
            }
        })
    }

    private fun onUserImageModified(photoUri: Uri?) {
        // A null URI starts no upload. When the view model has no user id, as in the Google case,
        // it returns an absent source instead of uploading.
        photoUri?.let {
            viewModel.onImageSelected(photoUri).observe(lifecycleOwner, Observer {
                when (it?.status) {
                    Status.LOADING -> viewHolder.showLoading()
                    Status.SUCCESS -> viewHolder.hideLoading()
                    Status.ERROR -> {
                        viewHolder.hideLoading()
                        viewHolder.showError(it.resourceError)
                    }
                    null -> {}
                }
            })
        }
    }

    private fun startPickImage() {
        val chooserIntent = CropImage.getPickImageChooserIntent(context!!)
        // onActivityResult matches this request code, 200.
        startActivityForResult(chooserIntent, 200)
    }

    /**
     * Not private, because the permission dispatcher calls it once READ_EXTERNAL_STORAGE is
     * granted.
     */
    fun startCropExternalImage(imageUri: Uri) {
        startCropImage(imageUri)
    }

    /**
     * The result goes to the activity, which passes it on to the current fragment.
     */
    private fun startCropImage(imageUri: Uri) {
        // Asks for a 1024 by 1024 picture cropped in an oval. A 10 to 10 aspect ratio is a square,
        // so the oval is a circle. The crop result comes back with
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
            .setRequestedSize(1024, 1024)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setAspectRatio(10, 10)
            .start(activity!!)
    }

    /**
     * Denial and never-ask-again end alike: no crop starts, and the same message is shown.
     */
    fun onStartCropPermissionDenied() {
        viewHolder.showMessage(R.string.info_message_permissions_not_granted, 0)
    }

    fun onStartCropNeverAskAgain() {
        viewHolder.showMessage(R.string.info_message_permissions_not_granted, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The two checks are independent: the picker result starts a crop, and the crop result
        // starts the upload. Any other request code, or a cancelled result, is ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Resolves the picked image whether it came from a camera capture or a gallery app.
            val imageUri = CropImage.getPickImageResultUri(context!!, data)
            // URIs that need storage access go through the permission check first.
            if (CropImage.isReadExternalStoragePermissionsRequired(context!!, imageUri))
                startCropExternalImageWithPermissionCheck(imageUri)
            else
                startCropImage(imageUri)
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CropImage.getActivityResult(data)?.let { onUserImageModified(it.uri) }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call resolves to the dispatcher extension, not to this override.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Inner, so its listeners can reach the fragment's view model, submit handler and image
     * picker.
     */
    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view),
        ProfileDataView.ProfileDataViewListener {

        internal val profileDataView: ProfileDataView = view.findViewById(R.id.profileDataViewContainer)
        private val confirmButton: MaterialButton = view.findViewById(R.id.buttonDataConfirm)

        init {
            // Registering itself lets the profile view report avatar clicks and keyboard requests
            // here.
            profileDataView.listener = this
            confirmButton.setOnClickListener { onSubmit() }
        }

        override fun getToolbarTitle(): String = getString(R.string.profile_data_info_title)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(confirmButton, ThemeUtils.MaterialButtonType.FILLED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            profileDataView.onChanged(sectionColorScheme)
        }

        /**
         * Prefills what the Google account knows. Its picture is the one the new user gets.
         */
        internal fun bind(googleAccount: GoogleSignInAccount) {
            profileDataView.prefillName = googleAccount.givenName
            profileDataView.prefillSurname = googleAccount.familyName
            profileDataView.prefillEmail = googleAccount.email
            profileDataView.avatarUri = googleAccount.photoUrl
        }

        /**
         * A Google sign-up has no user yet to upload a picture to.
         */
        override fun onAvatarAddClick() {
            // Otherwise a tap on add does nothing. With a Google account, init left the user id
            // empty, so an upload would have no target.
            if (viewModel.googleAccount == null) startPickImage()
        }

        override fun onAvatarClick(avatarUri: Uri) {
            // A null navController skips the navigation. The single avatar URI is shown as a
            // one-slide gallery.
            navController?.navigate(NavGraphLoginDirections.actionGlobalZoomableActivity(GallerySlide.getArrayFrom(avatarUri)))
        }

        override fun hideKeyboard() {
            (activity as LiveActivity).hideKeyboard()
        }
    }

    companion object {
        /**
         * Argument keys, which must match the names the navigation graph gives these arguments.
         */
        private const val ARG_USER_ID = "userId"
        private const val ARG_GOOGLE_ACCOUNT = "googleAccount"
    }
}
