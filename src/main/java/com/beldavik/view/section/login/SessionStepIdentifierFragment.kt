/*
 * Collects the login identifier and submits it through a view model shared with the activity. Each
 * text change is pushed to the view model, which controls whether the submit button is enabled.
 * Submitting observes a Resource<User> and, on success, navigates to the verify step. If the email
 * already has an account, a dialog offers password recovery, which on success opens the same
 * verify step with a password required. When the activity is created, a Google credential hint
 * picker is launched once, and the chosen id is written into the text field, reaching the view
 * model through the text watcher.
 */
package com.beldavik.view.section.login

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.config.RequestCode
import com.beldavik.R
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.GoogleApiBridge
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class SessionStepIdentifierFragment: LiveFragment<SessionStepIdentifierFragment.ViewHolder>(), TintableFragment {

    /**
     * Assigned in onActivityCreated; any access before then throws.
     */
    private lateinit var viewModel: SessionStepIdentifierViewModel
    /**
     * Kept only in memory, so the hint picker opens at most once per fragment instance.
     */
    private var isSmartLockLoginUsed = false

    override fun getLayoutId() = R.layout.fragment_session_step_identifier

    override fun getSectionScheme() = SectionScheme.app(context!!, SectionScheme.StatusBarType.GRAY)

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.EmailLogin

    override fun createViewHolder(view: View) = ViewHolder(this as LiveSource, view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every keystroke pushes the full text to the view model, which decides
        // isSubmitButtonEnabled; the watcher relies on viewModel being assigned before the first
        // text change.
        viewHolder.identifierTextInputEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setEmail(s.toString())
            }
        })
        viewHolder.submitButton.setOnClickListener { onSubmitButton() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        viewModel = activity!!.run { ViewModelProviders.of(activity!!).get(SessionStepIdentifierViewModel::class.java) }
        // The button mirrors the view model's flag; the !! assumes the LiveData never emits null.
        viewModel.isSubmitButtonEnabled.observe(lifecycleOwner, Observer<Boolean> {
            viewHolder.submitButton.isEnabled = it!!
        })
        // Launched only after the view model exists, because the picked credential is written to
        // the field and reaches setEmail through the watcher.
        requestHint()
    }

    private fun onSubmitButton() {
        // Each emission drives the UI: LOADING shows progress, SUCCESS opens the verify step, and
        // ERROR shows a dialog or message.
        viewModel.onSubmit().observe(lifecycleOwner, Observer<Resource<User>> {
            if (it != null) {
                when {
                    it.status == Status.LOADING -> {
                        viewHolder.showLoading()
                    }
                    it.status == Status.SUCCESS -> {
                        viewHolder.hideLoading()
                        // Passes the returned User's email rather than the typed text, and marks
                        // user data as required for the verify step.
                        navController?.navigate(SessionStepIdentifierFragmentDirections.actionSessionStepIdentifierFragmentToSessionStepVerifyFragment().setIdentifier(it.data!!.email!!).setIsUserDataRequired(true))
                        viewModel.onSubmit().removeObservers(this@SessionStepIdentifierFragment)
                    }
                    it.status == Status.ERROR -> {
                        viewHolder.hideLoading()
                        // An email that already has an account gets a dialog offering password
                        // recovery instead of the generic error.
                        if (it.resourceError!!.errorCode == ResourceError.ErrorCode.SIGN_UP_EMAIL_EXISTS) {
                            viewHolder.showAccountExistsError()
                        } else {
                            viewHolder.showError(it.resourceError)
                        }
                    }
                }
            }
        })
    }

    private fun requestHint() {
        if (isSmartLockLoginUsed) return
        // The flag is set before trying, so a failed launch is not retried.
        isSmartLockLoginUsed = true
        // The picker offers both email addresses and phone numbers. A failure to send its intent,
        // or a null along the way, is only printed, and the field stays empty for manual entry.
        try {
            (activity as GoogleApiBridge).let { googleApiBridge ->
                val hintRequest = HintRequest.Builder()
                    .setEmailAddressIdentifierSupported(true)
                    .setPhoneNumberIdentifierSupported(true)
                    .build()
                val intent = Auth.CredentialsApi.getHintPickerIntent(googleApiBridge.googleApiClient, hintRequest)
                // The request code must match the one handled in onActivityResult. A fragment's
                // startIntentSenderForResult delivers the result to this fragment.
                startIntentSenderForResult(intent.intentSender, RequestCode.REQUEST_CODE_LOGIN_HINT, null, 0, 0, 0, null)
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the view model to start a password reset for the given email; on success the verify
     * step opens with both the password and user data flagged as required.
     */
    internal fun recoverPassword(email: String) {
        viewModel.recoverPassword(email).observe(lifecycleOwner, Observer {
            if (it != null) {
                when {
                    it.status == Status.LOADING -> {
                        viewHolder.showLoading()
                    }
                    it.status == Status.SUCCESS -> {
                        viewHolder.hideLoading()
                        navController?.navigate(SessionStepIdentifierFragmentDirections.actionSessionStepIdentifierFragmentToSessionStepVerifyFragment().setIdentifier(email).setIsPasswordRequired(true).setIsUserDataRequired(true))
                    }
                    it.status == Status.ERROR -> {
                        viewHolder.hideLoading()
                        // A reset for an unknown email shows a fixed message; any other error goes
                        // to the generic handler.
                        if (ResourceError.ErrorCode.RESET_PASSWORD_EMAIL_NOT_EXISTS == it.resourceError!!.errorCode) {
                            viewHolder.showMessage(R.string.session_step_verify_email_not_exists, 0)
                        } else {
                            viewHolder.showError(it.resourceError)
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the hint picker result is handled; a cancelled picker leaves the field untouched.
        when (requestCode) {
            RequestCode.REQUEST_CODE_LOGIN_HINT -> {
                // setText fires the text watcher, so the credential id also reaches
                // viewModel.setEmail.
                if (resultCode == Activity.RESULT_OK) {
                    (data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)!!).let { credential ->
                        viewHolder.identifierTextInputEditText.setText(credential.id)
                    }
                }
            }
        }
    }

    /**
     * Binds the identifier form views and applies the section color scheme to them.
     */
    inner class ViewHolder(source: LiveSource, view: View): SectionViewHolder(source, view) {

        /**
         * Starts disabled until the view model's isSubmitButtonEnabled first emits true.
         */
        internal var submitButton = view.findViewById<MaterialButton>(R.id.buttonSignUpSubmit).apply {
            isEnabled = false
        }
        internal var identifierTextInputEditText = view.findViewById<TextInputEditText>(R.id.textInputEditTextSignUpIdentifier)
        private val identifierTextInputLayout = view.findViewById<TextInputLayout>(R.id.textInputLayoutSignUpIdentifier)

        override fun getToolbarTitle() = getString(R.string.generic_empty)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        /**
         * Re-themes the input layout, text field and button in the primary color of each new
         * scheme.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.identifierTextInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.identifierTextInputEditText, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.submitButton, ThemeUtils.MaterialButtonType.FILLED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

        /**
         * The positive action starts password recovery for whatever is currently typed; cancel
         * only closes the dialog.
         */
        internal fun showAccountExistsError() {
            MaterialAlertDialogBuilder(context!!, R.style.AppTheme_Dialog_Alert)
                .setMessage(getString(R.string.session_step_verify_account_exists))
                .setPositiveButton(R.string.login_into_action_google_no_signin) { _, _ ->
                    recoverPassword(identifierTextInputEditText.text.toString())
                }
                .setNegativeButton(R.string.global_cancel) { _, _ -> }
                .show()
        }

    }
}
