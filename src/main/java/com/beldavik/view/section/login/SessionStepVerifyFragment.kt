/*
 * Takes the verification code, either typed or filled in from a deep link token, and submits it
 * through SessionStepVerifyViewModel. The view model publishes the e-mail for the description, the
 * code to prefill and whether submit is enabled, and each keystroke is sent back to it. A
 * successful submit leads to the password step when the arguments require a password or user data;
 * otherwise LoginActivity ends the process. An error asking for the terms opens SignTosActivity,
 * and its OK result resumes with the same next step.
 */
package com.beldavik.view.section.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.config.RequestCode
import com.beldavik.R
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.sign_tos.SignTosActivity

/**
 * Verifies the e-mail with the 6-character code the server mailed (sign-up, password recovery or
 * the links of those mails). The code logs the user in; then the password step follows when a
 * password or the user data are still to be set, otherwise the login process is over.
 */
class SessionStepVerifyFragment : LiveFragment<SessionStepVerifyFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: SessionStepVerifyViewModel
    /**
     * Read from the arguments in onActivityCreated. showNext decides from its two flags, and the
     * identifier is the fallback e-mail.
     */
    private lateinit var args: SessionStepVerifyFragmentArgs

    override fun getLayoutId() = R.layout.fragment_session_step_verify

    override fun getSectionScheme() = SectionScheme.app(context!!, SectionScheme.StatusBarType.GRAY)

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.VerifyLogin

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher reads viewModel only on a text change, not while being registered, so it
        // runs after onActivityCreated has assigned it.
        viewHolder.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setValidationCode(s.toString())
            }
        })
        viewHolder.submitButton.setOnClickListener { onSubmit() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SessionStepVerifyViewModel::class.java)
        args = SessionStepVerifyFragmentArgs.fromBundle(arguments!!)

        viewModel.email.observe(lifecycleOwner, Observer<String> {
            // The e-mail is inserted into the description string resource.
            viewHolder.descriptionTextView.text = getString(R.string.session_step_verify_description, it)
        })
        // A code from a deep link fills the field, which also makes it the code to submit.
        viewModel.autoValidationCode.observe(lifecycleOwner, Observer<String> {
            // Skipping text equal to the field keeps setText from firing the watcher again for a
            // code already typed.
            if (it != null && it != viewHolder.codeEditText.text.toString()) viewHolder.codeEditText.setText(it)
        })
        viewModel.isValidationButtonEnabled.observe(lifecycleOwner, Observer<Boolean> {
            // A null value counts as disabled.
            viewHolder.submitButton.isEnabled = it == true
        })
        // Runs after the observers are attached. The token argument is passed as deepLinkToken.
        viewModel.init(args.identifier, deepLinkToken = args.token)
    }

    private fun onSubmit() {
        viewModel.onSubmitClick().observe(lifecycleOwner, Observer<Resource<AccessToken>> {
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    showNext()
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    // The code opened a session, but its user has not accepted the terms yet.
                    if (it.resourceError?.errorCode == ResourceError.ErrorCode.USER_SIGN_TOS)
                        // The terms screen reports back through onActivityResult with
                        // REQUEST_SIGN_TOS.
                        SignTosActivity.launch(this, null, true, RequestCode.REQUEST_SIGN_TOS)
                    else
                        viewHolder.showError(it.resourceError)
                }
                null -> {}
            }
        })
    }

    private fun showNext() {
        // With isPasswordRequired false and isUserDataRequired true, the password step still
        // follows, carrying the data flag so it can go on to the data step. With both false, the
        // process ends here.
        if (args.isPasswordRequired || args.isUserDataRequired) {
            // Prefers the e-mail the view model published, falling back to the identifier
            // argument. Only the data flag is passed on.
            navController?.navigate(
                SessionStepVerifyFragmentDirections.actionSessionStepVerifyFragmentToSessionStepPassFragment()
                    .setIdentifier(viewModel.email.value ?: args.identifier)
                    .setIsUserDataRequired(args.isUserDataRequired)
            )
        } else {
            (activity as LoginActivity).onProcessSuccess()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A terms screen that ends without RESULT_OK leaves the user on this step with no message.
        if (requestCode == RequestCode.REQUEST_SIGN_TOS && resultCode == Activity.RESULT_OK) showNext()
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        internal val descriptionTextView: TextView = view.findViewById(R.id.textViewVerifyDescription)
        private val codeTextInputLayout: TextInputLayout = view.findViewById(R.id.textInputLayoutVerifyCode)
        internal val codeEditText: TextInputEditText = view.findViewById(R.id.editTextVerifyCode)
        /**
         * Disabled until isValidationButtonEnabled reports true.
         */
        internal val submitButton: MaterialButton = view.findViewById<MaterialButton>(R.id.buttonVerifySubmit).apply {
            isEnabled = false
        }

        override fun getToolbarTitle() = getString(R.string.generic_empty)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            // Tints the code field, its text and the submit button with the section's colors.
            ThemeUtils.apply(viewHolder.codeTextInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.codeEditText, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.submitButton, ThemeUtils.MaterialButtonType.FILLED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
