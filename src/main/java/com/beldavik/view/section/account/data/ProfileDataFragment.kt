/*
 * Shows the current user's profile fields and sends edits and a new avatar through the
 * activity-scoped AccountViewModel. Saving is driven by the confirm button, which reads the fields
 * from ProfileDataView and observes the LiveData returned by setUserData for loading, success and
 * error. The avatar goes through two steps: a chooser started with request code 200, then an oval
 * crop. The crop is started either directly or through the permission check in
 * ProfileDataFragmentPermissionsDispatcher, and its result comes back as
 * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE and is uploaded.
 */
package com.beldavik.view.section.account.data

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.model.database.model.User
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
import com.beldavik.view.section.account.AccountViewModel
import com.beldavik.view.section.account.ProfileDataView
import org.joda.time.LocalDate

class ProfileDataFragment : LiveFragment<ProfileDataFragment.ViewHolder>(), TintableFragment {
    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.ProfileData
    override fun createViewHolder(view: View) = ViewHolder(this, view)

    private lateinit var viewModel: AccountViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping the view model to the activity means this fragment shares the user id and user
        // LiveData with other fragments of the same activity.
        viewModel = ViewModelProviders.of(activity!!)[AccountViewModel::class.java]
        // Only resources that carry data are bound, so loading or error states without data leave
        // the form as it is.
        viewModel.currentUser.observe(lifecycleOwner, Observer {
            it?.let{
                it.data?.let{ user ->
                    viewHolder.bind(user)
                }
            }
        })
    }

    internal fun onFieldModified(
        name: String?,
        surname: String?,
        email: String?,
        phone: String?,
        gender: String?,
        birthday: LocalDate?) {

        // Each save makes a new LiveData and a new observer bound to lifecycleOwner.
        viewModel.setUserData(name, surname, email, phone, gender, birthday)
            .observe(
                lifecycleOwner,
                Observer {
                    // A null resource falls to the empty else branch.
                    when (it?.status) {
                        Status.LOADING -> viewHolder.showLoading()
                        Status.SUCCESS -> {
                            viewHolder.hideLoading()
                            viewHolder.showMessage(R.string.info_message_user_profile_modified, 0)
                        }
                        Status.ERROR -> {
                            viewHolder.hideLoading()
                            viewHolder.showError(it.resourceError)
                        }
                        else -> {}
                    }
                }
            )
    }

    private fun onUserImageModified(photoUri: Uri?) {
        // A null URI from the crop result is ignored and no upload starts.
        photoUri?.let {
            viewModel.onImageSelected(photoUri).observe(
                lifecycleOwner,
                Observer {
                    when (it?.status) {
                        Status.LOADING -> viewHolder.showLoading()
                        Status.SUCCESS -> viewHolder.hideLoading()
                        Status.ERROR -> {
                            viewHolder.hideLoading()
                            viewHolder.showError(it.resourceError)
                        }
                        else -> {}
                    }
                })
        }
    }

    private fun startPickImage() {
        val chooserIntent = CropImage.getPickImageChooserIntent(context!!)
        // The result arrives in onActivityResult, which checks for this same 200.
        startActivityForResult(chooserIntent, 200)
    }

    /**
     * Public so the permission dispatcher can call it once READ_EXTERNAL_STORAGE is granted; the
     * crop asks for a 1024 by 1024 output with a square aspect ratio.
     */
    fun startCropExternalImage(imageUri: Uri) {
        CropImage.activity(imageUri)
            .setRequestedSize(1024, 1024)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setAspectRatio(10,10)
            .start(activity!!)
    }

    /**
     * Same crop settings as startCropExternalImage, used when the picked URI needs no storage
     * permission.
     */
    private fun startCropImage(imageUri: Uri) {
        CropImage.activity(imageUri)
            .setRequestedSize(1024, 1024)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setAspectRatio(10,10)
            .start(activity!!)
    }

    /**
     * Called by the dispatcher when the permission is refused.
     */
    fun onStartCropPermissionDenied() {
        viewHolder.showMessage(R.string.info_message_permissions_not_granted, 0)
    }

    /**
     * Called by the dispatcher when the user has also chosen not to be asked again; it shows the
     * same message as a plain refusal.
     */
    fun onStartCropNeverAskAgain() {
        viewHolder.showMessage(R.string.info_message_permissions_not_granted, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 200 is the request code used by startPickImage
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(context!!, data)
            when {
                // Some picked URIs can only be read with READ_EXTERNAL_STORAGE, so those go
                // through the permission check first.
                CropImage.isReadExternalStoragePermissionsRequired(context!!, imageUri) ->
                        startCropExternalImageWithPermissionCheck(imageUri)

                else -> startCropImage(imageUri)
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // getActivityResult can return null, in which case nothing is uploaded.
                CropImage.getActivityResult(data)?.let { onUserImageModified(it.uri) }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument dispatcher extension, which acts only on its own
        // request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun getLayoutId() = R.layout.fragment_profile_data

    /**
     * Wires the ProfileDataView form, the confirm button and the avatar callbacks to the fragment,
     * and themes the app bar and button.
     */
    inner class ViewHolder(liveSource: LiveSource, view: View) :
        SectionViewHolder(liveSource, view),
        ProfileDataView.ProfileDataViewListener {

        var profileDataView: ProfileDataView? = null

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)

            ThemeUtils.apply(
                viewHolder.appBarLayout, sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY)

            ThemeUtils.apply(
                view.findViewById<MaterialButton>(R.id.buttonDataConfirm), ThemeUtils.MaterialButtonType.FILLED,
                sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)

            // This relies on the init block having found the view; otherwise the !! throws.
            profileDataView!!.onChanged(sectionColorScheme)
        }

        init {
            profileDataView = view.findViewById<ProfileDataView>(R.id.profileDataViewContainer)
            // The holder becomes the form's listener so avatar clicks and keyboard hiding come
            // back here.
            profileDataView!!.listener = this

            // Fields the form reports as null are filled in by setUserData from the stored user.
            view.findViewById<MaterialButton>(R.id.buttonDataConfirm).setOnClickListener {
                onFieldModified(
                    profileDataView?.name,
                    profileDataView?.surname,
                    profileDataView?.email,
                    profileDataView?.phone,
                    profileDataView?.gender,
                    profileDataView?.birthdate)
            }
        }

        override fun getToolbarTitle(): String = getString(R.string.profile_data_info_title)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        internal fun bind(user: User) {
            profileDataView?.setUser(user)
        }

        override fun onAvatarAddClick() {
                startPickImage()
        }

        override fun onAvatarClick(avatarUri: Uri) {
            // The single avatar URI is wrapped as a gallery array for the zoomable viewer.
            navController?.navigate(NavGraphMainDirections.actionGlobalZoomableActivity(GallerySlide.getArrayFrom(avatarUri)))
        }

        override fun hideKeyboard() {
            (activity as LiveActivity).hideKeyboard()
        }

    }

    companion object {
        fun newInstance() = ProfileDataFragment()
    }
}
