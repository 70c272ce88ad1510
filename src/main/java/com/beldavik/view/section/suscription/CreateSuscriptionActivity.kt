/*
 * Collects a new subscriber's profile (name, surname, email, phone, gender, birthdate, avatar and
 * comment) for one branch building and submits it through CreateSuscriptionViewModel, finishing
 * with RESULT_OK on success. onCreate reads the branch id from the launch extras, wires the
 * view-model LiveData into the inner ViewHolder's ProfileDataView and controls, and only then
 * calls viewModel.init. The avatar comes from two chained activity results: a pick chooser under
 * request code 200, then the CropImage cropper, with a READ_EXTERNAL_STORAGE check between them
 * when the picked URI needs it. On submit, createSuscription copies the form back into the view
 * model before observing the create request's status.
 */
package com.beldavik.view.section.suscription

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.beldavik.config.RequestCode
import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveActivity
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.account.ProfileDataView
import com.beldavik.view.section.sign_tos.SignTosActivity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class CreateSuscriptionActivity : LiveActivity(), TintableFragment {

    /**
     * Read from the "argBranchBuildingId" extra in onCreate, so it is null when launched without
     * it; passed to viewModel.init and to SignTosActivity.
     */
    private var branchBuildingId: String? = null

    companion object {
        /**
         * Starts through the fragment, so the result (RESULT_OK after a successful creation)
         * returns to that fragment's onActivityResult under the given code; the id is stored under
         * the same key that onCreate reads back.
         */
        fun launch(context: Fragment, branchBuildingId: String, code: Int) {
            Intent(context.activity, CreateSuscriptionActivity::class.java).apply {
                val bundle = Bundle().apply { putString("argBranchBuildingId", branchBuildingId) }
                putExtras(bundle)
                context.startActivityForResult(this, code)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_create_suscription

    override fun getNavControllerId(): Int? = null

    override fun getNavGraphId(): Int? = null

    override fun getSectionScheme(): SectionScheme =
        SectionScheme.app(this, SectionScheme.StatusBarType.TRANSPARENT_LIGHT)

    private lateinit var viewModel: CreateSuscriptionViewModel
    private lateinit var viewHolder: ViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag exists only from API 23 (M); it gives dark status bar icons
        // against the white bar color set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setStatusBarColor(ContextCompat.getColor(this, R.color.white))
        branchBuildingId = intent.extras?.getString("argBranchBuildingId")
        viewModel = ViewModelProviders.of(this).get(CreateSuscriptionViewModel::class.java)
        val liveSource = this as LiveSource
        val contentView: View = findViewById(android.R.id.content)
        viewHolder = ViewHolder(liveSource, contentView)
        // These observers push view-model values into the form: text fields get prefill values,
        // while gender, birthdate and avatar are set directly; createSuscription writes the form
        // back into these same LiveData, which re-fires them with the same data.
        viewModel.suscriptionName.observe(lifecycleOwner, Observer {
            viewHolder.profileDataView.prefillName = it
        })
        viewModel.suscriptionSurname.observe(lifecycleOwner, Observer {
            viewHolder.profileDataView.prefillSurname = it
        })
        viewModel.suscriptionEmail.observe(lifecycleOwner, Observer {
            viewHolder.profileDataView.prefillEmail = it
        })
        viewModel.suscriptionPhone.observe(lifecycleOwner, Observer {
            viewHolder.profileDataView.prefillPhone = it
        })
        viewModel.suscriptionGender.observe(lifecycleOwner, Observer {
            viewHolder.profileDataView.gender = it
        })
        viewModel.suscriptionBirthdate.observe(lifecycleOwner, Observer {
            viewHolder.profileDataView.birthdate = it
        })
        viewModel.suscriptionAvatar.observe(lifecycleOwner, Observer {
            viewHolder.profileDataView.avatarUri = it
        })
        // Only a SUCCESS result changes the subtitle; loading and error states leave the title as
        // laid out.
        viewModel.branchBuildingName.observe(lifecycleOwner, Observer {
            if (it.status == Status.SUCCESS) {
                viewHolder.setSubtitle(it.data)
            }
        })
        // The comment travels both ways: the ViewHolder's watcher writes edits into
        // viewModel.comment, and this observer writes back into the field only when the text
        // differs (see bindComment).
        viewModel.comment.observe(lifecycleOwner, Observer {
            viewHolder.bindComment(it)
        })
        viewModel.isButtonEnabled.observe(lifecycleOwner, Observer {
            viewHolder.setMainButton(it)
        })
        // The ViewHolder is the color-scheme observer; its onChanged themes the toolbar, app bar,
        // button, link color and profile view.
        getSectionScheme().observe(lifecycleOwner, viewHolder)
        // Runs after every observer is registered, so any value init posts reaches the views.
        viewModel.init(branchBuildingId)
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    private fun startPickImage() {
        // Request code 200 must match the first branch in onActivityResult, which starts the crop
        // step.
        val imagePickerIntent = CropImage.getPickImageChooserIntent(this)
        startActivityForResult(imagePickerIntent, 200)
    }

    /**
     * Reached only through startCropExternalImageWithPermissionCheck: it runs once
     * READ_EXTERNAL_STORAGE is granted, otherwise one of the two handlers below runs. The crop
     * requests 1024x1024 output with an oval mask and a 10:10, i.e. square, aspect ratio.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun startCropExternalImage(imageUri: Uri) {
        CropImage.activity(imageUri)
            .setRequestedSize(1024, 1024)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setAspectRatio(10, 10)
            .start(this)
    }

    /**
     * Same crop settings without the permission check, used when CropImage reports that the picked
     * URI can be read without READ_EXTERNAL_STORAGE.
     */
    private fun startCropImage(imageUri: Uri) {
        CropImage.activity(imageUri)
            .setRequestedSize(1024, 1024)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setAspectRatio(10, 10)
            .start(this)
    }

    /**
     * Both refusal paths show the same message and leave the current avatar unchanged.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStartCropPermissionDenied() {
        viewHolder.showMessage(R.string.info_message_permissions_not_granted, 0)
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStartCropNeverAskAgain() {
        viewHolder.showMessage(R.string.info_message_permissions_not_granted, 0)
    }


    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Step one: resolve the picked image's URI from the chooser result; a cancelled pick (any
        // non-OK code) ends the flow with nothing changed.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                val imageUri = CropImage.getPickImageResultUri(this, data)
                val requiresPermission = CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)
                if (requiresPermission) {
                    startCropExternalImageWithPermissionCheck(imageUri)
                } else {
                    startCropImage(imageUri)
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val result = CropImage.getActivityResult(data)
                viewModel.suscriptionAvatar.value = result?.uri
            }
        }
    }

    /**
     * Binds the form views, forwards ProfileDataView callbacks to the activity and applies the
     * section color scheme.
     */
    inner class ViewHolder(
        liveSource: LiveSource,
        view: View
    ) : SectionViewHolder(liveSource, view), ProfileDataView.ProfileDataViewListener {

        internal var profileDataView: ProfileDataView = findViewById(R.id.profileDataViewContainer)

        init {
            profileDataView.listener = this
            // LinkMovementMethod makes links inside the checkbox label clickable.
            findViewById<MaterialCheckBox>(R.id.materialCheckBoxProfileDataTos).movementMethod = LinkMovementMethod.getInstance()
            // Every check change is mirrored into viewModel.isTosChecked.
            findViewById<MaterialCheckBox>(R.id.materialCheckBoxProfileDataTos).setOnCheckedChangeListener { _, isChecked ->
                viewModel.isTosChecked.value = isChecked
            }
            findViewById<ExtendedFloatingActionButton>(R.id.floatingActionButtonCreateSuscription)
                .setOnClickListener {
                    createSuscription()
                }
            // Besides toggling the box, which fires the listener above, each click opens
            // SignTosActivity for this branch building.
            findViewById<MaterialCheckBox>(R.id.materialCheckBoxProfileDataTos).setOnClickListener {
                showTos()
            }
        }

        /**
         * Set in the init block at the end of the class, which runs during construction, before
         * onCreate's comment observer can call bindComment.
         */
        private lateinit var commentWatcher: TextWatcher

        override fun getToolbarTitle(): String = getString(R.string.session_create_suscription_title)

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.CLOSE

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
            ThemeUtils.apply(findViewById<ExtendedFloatingActionButton>(R.id.floatingActionButtonCreateSuscription),
                sectionColorScheme.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
            findViewById<MaterialCheckBox>(R.id.materialCheckBoxProfileDataTos).setLinkTextColor(sectionColorScheme.colorScheme.secondary)
            profileDataView.onChanged(sectionColorScheme)
        }

        /**
         * A null name leaves the title untouched; otherwise the name is formatted into the
         * subtitle string.
         */
        fun setSubtitle(branchBuildingName: String?) {
            if (branchBuildingName != null) {
                findViewById<MaterialTextView>(R.id.textViewCreateSuscriptionTitle).text =
                    getString(R.string.session_create_suscription_subtitle1, branchBuildingName)
            }
        }

        /**
         * Skipping equal text stops an echo from resetting the field while the user types.
         * Example: typing "a" makes the watcher set comment to "a", the observer calls
         * bindComment("a"), and the equal values end the loop. Removing the watcher around setText
         * keeps a programmatic change from being written back into viewModel.comment. A null
         * comment never equals the field's string, so it clears the field.
         */
        fun bindComment(comment: String?) {
            if (comment != findViewById<TextInputEditText>(R.id.textInputEditTextProfileDataComment).text.toString()) {
                findViewById<TextInputEditText>(R.id.textInputEditTextProfileDataComment).removeTextChangedListener(commentWatcher)
                findViewById<TextInputEditText>(R.id.textInputEditTextProfileDataComment).setText(comment)
                findViewById<TextInputEditText>(R.id.textInputEditTextProfileDataComment).addTextChangedListener(commentWatcher)
            }
        }

        /**
         * Starts the pick, then crop, flow that ends in onActivityResult.
         */
        override fun onAvatarAddClick() {
            startPickImage()
        }

        override fun onAvatarClick(avatarUri: Uri) {
            // Do nothing
        }

        override fun hideKeyboard() {
            liveActivity?.hideKeyboard()
        }

        fun setMainButton(buttonEnabled: Boolean?) {
            // A null value from isButtonEnabled counts as disabled.
            findViewById<ExtendedFloatingActionButton>(R.id.floatingActionButtonCreateSuscription).isEnabled = (buttonEnabled ?: false)
        }

        init {
            commentWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Each edit stores the whole current text, not the changed range.
                    viewModel.comment.value = editable.toString()
                }

            }
        }
    }

    internal fun showTos() {
        SignTosActivity.launch(this, branchBuildingId, false, RequestCode.ON_USER_SIGN_TOS)
    }

    /**
     * Copies the current form values into the view model first, so createSuscription sees them.
     * Each call observes a newly returned LiveData.
     */
    internal fun createSuscription() {
        viewModel.suscriptionName.value = viewHolder.profileDataView.name
        viewModel.suscriptionSurname.value = viewHolder.profileDataView.surname
        viewModel.suscriptionEmail.value = viewHolder.profileDataView.email
        viewModel.suscriptionPhone.value = viewHolder.profileDataView.phone
        viewModel.suscriptionGender.value = viewHolder.profileDataView.gender
        viewModel.suscriptionBirthdate.value = viewHolder.profileDataView.birthdate
        viewModel.suscriptionAvatar.value = viewHolder.profileDataView.avatarUri
        viewModel.createSuscription().observe(lifecycleOwner, Observer {
            // Null emissions are ignored. SUCCESS sets RESULT_OK and finishes, which the launching
            // fragment receives; ERROR hides the loader and shows resourceError, leaving the form
            // open for another try.
            if (it == null) return@Observer
            if (it.status == Status.LOADING) {
                viewHolder.showLoading()
            } else if (it.status == Status.SUCCESS) {
                viewHolder.hideLoading()
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it.status == Status.ERROR) {
                viewHolder.hideLoading()
                viewHolder.showError(it.resourceError)
            }
        })
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant results to the PermissionsDispatcher overload, which calls
        // startCropExternalImage, onStartCropPermissionDenied or onStartCropNeverAskAgain
        // according to the outcome.
        onRequestPermissionsResult(requestCode, grantResults)
    }

}
