/*
 * Runs an email and password login screen whose form feeds a SessionViewModel shared through the
 * hosting activity. Text watchers copy each field into the view model, which drives whether the
 * submit button is enabled and returns LiveData for login and password-recovery requests. A login
 * starts from the submit button, from the keyboard's Done action, or in onActivityCreated from
 * navigation arguments carrying an access token or an email and password. Every login result goes
 * through onAccessToken, which switches the loading state and, on success, saves the credentials
 * through the Google credentials client and then notifies the hosting LoginActivity. On failure it
 * shows an error or a recovery dialog. The inner view holder finds the form views, themes them
 * from the section color scheme and builds the recovery dialogs that call recoverPassword.
 */
package com.beldavik.view.section.login

import android.app.Activity
import android.content.DialogInterface
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.R
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.addEditText
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * The fragment passes itself as the LiveSource of its view holder, so the holder's dialogs can
 * call recoverPassword and reach its lifecycle-bound observers.
 */
class LoginFragment : LiveFragment<LoginFragment.LoginFragmentViewHolder>(), TintableFragment {
    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? {
        return AnalyticsUtils.ScreenName.EmailPassLogin
    }

    override fun getSectionScheme(): SectionScheme {
        // context!! throws if the fragment is not attached when the scheme is requested.
        return SectionScheme.app(context!!, SectionScheme.StatusBarType.GRAY)
    }

    /**
     * Passing this as the source links the holder to this fragment instance, which the inner class
     * also reaches directly.
     */
    override fun createViewHolder(view: View): LoginFragmentViewHolder {
        return LoginFragmentViewHolder(this, view)
    }

    /**
     * This is assigned only in onActivityCreated. Every listener set up in onViewCreated reads it
     * lazily, so none of them may fire before that assignment.
     */
    private lateinit var viewModel: SessionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder.run {
            emailEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The whole current field text is sent on every change, not just the edited
                    // range, so the view model always holds the full identifier.
                    viewModel.setIdentifier(s.toString())
                }
            })
            passEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The password is pushed on every keystroke as well, so a later submitLogin()
                    // call reads the view model state rather than the widget.
                    viewModel.setPassword(s.toString())
                }
            })
            // If action is Next, focus pass.
            emailEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        viewHolder.passEditText.requestFocus()
                    }
                    // Returning false leaves the action unconsumed, so the TextView's own handling
                    // of Next still runs after the focus request.
                    return false
                }

            })
            // If action is Done, submit the login.
            passEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        submitLogin()
                    }
                    // Returning false here also lets the TextView's default handling of Done run
                    // after the login is submitted.
                    return false
                }

            })
            emailRecoveryButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The current view model credentials are passed so the recovery dialog can
                    // prefill the email the user already typed.
                    viewHolder.showEmailRecovery(viewModel.loginCredentials)
                }
            })
            submitButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    submitLogin()
                }
            })
        }
        // Sign-up starts at the identifier step.
        view.findViewById<View>(R.id.buttonLoginSignUp).setOnClickListener {
            // navController is nullable, so when it is absent the tap does nothing.
            navController?.navigate(R.id.action_loginFragment_to_sessionStepIdentifierFragment)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the view model to the activity gives this fragment the same SessionViewModel
        // instance that other fragments of that activity get from the same provider call.
        // activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get(SessionViewModel::class.java)
        viewModel.isLoginSubmitEnabled.observe(lifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isEnabled: Boolean?) {
                // The non-null assertion throws if the LiveData ever emits null, so the view model
                // must publish only true or false.
                viewHolder.submitButton.isEnabled = isEnabled!!
            }

        })

        // Log in with the access token passed as argument, or with the passed email and password.
        val args = LoginFragmentArgs.fromBundle(arguments!!)
        // An access token argument wins over the email and password arguments. The form fill
        // happens only when both of those are present, and with neither there is no automatic
        // login.
        if (args.accessToken != null) {
            val args = LoginFragmentArgs.fromBundle(arguments!!)
            submitLogin(args.accessToken)
        } else {
            val args = LoginFragmentArgs.fromBundle(arguments!!)
            if (args.email != null && args.password != null) {
                // setText fires the text watchers above, so the view model receives the identifier
                // and password before submitLogin() reads them. Reversing this order would submit
                // stale values.
                viewHolder.emailEditText.setText(LoginFragmentArgs.fromBundle(arguments!!).email)
                viewHolder.passEditText.setText(LoginFragmentArgs.fromBundle(arguments!!).password)
                submitLogin()
            }
        }
    }

    private fun submitLogin(accessToken: AccessToken) {
        // Each call registers a new observer on the returned LiveData, bound to lifecycleOwner so
        // it stops when that owner is destroyed.
        viewModel.login(accessToken).observe(lifecycleOwner, object : Observer<Resource<AccessToken>?> {
            override fun onChanged(resource: Resource<AccessToken>?) {
                onAccessToken(resource)
            }
        })
    }

    private fun submitLogin() {
        // When login() returns null, nothing is observed, no loading is shown and the tap has no
        // visible effect.
        viewModel.login()?.observe(lifecycleOwner, object : Observer<Resource<AccessToken>?> {
            override fun onChanged(resource: Resource<AccessToken>?) {
                onAccessToken(resource)
            }
        })
    }

    /**
     * A null resource, or a status outside the three handled ones, falls to the else branch and is
     * ignored.
     */
    private fun onAccessToken(accessTokenResource: Resource<AccessToken>?) {
        when (accessTokenResource?.status) {
            Status.SUCCESS -> {
                // The credentials are saved before the activity is told that login succeeded. The
                // cast below throws ClassCastException if the host is not a LoginActivity.
                registerCredentials(viewModel.loginCredentials)
                viewHolder.hideLoading()
                (activity as LoginActivity).onProcessSuccess()
            }
            Status.LOADING -> {
                viewHolder.showLoading()
            }
            Status.ERROR -> {
                viewHolder.hideLoading()
                // An ERROR resource must carry a ResourceError, or the assertion throws. Each
                // listed code returns early, so a single dialog or error appears for it.
                when (accessTokenResource.resourceError!!.errorCode) {
                    ResourceError.ErrorCode.LOGIN_BAD_PASSWORD -> {
                        viewHolder.showError(accessTokenResource.resourceError)
                        return
                    }
                    ResourceError.ErrorCode.LOGIN_ACCOUNT_LOCKED -> {
                        // A locked account gets the recovery dialog, with an empty email field,
                        // instead of an error message.
                        viewHolder.showAccountLocked()
                        return
                    }
                    ResourceError.ErrorCode.LOGIN_EMAIL_NOT_VERIFIED -> {
                        viewHolder.showError(accessTokenResource.resourceError)
                        return
                    }
                    else -> {}
                }
                // Reached for every error code the branch above does not return on.
                viewHolder.showError(accessTokenResource.resourceError)
            }
            else -> {}
        }
    }

    /**
     * This is public so the holder's dialogs can start recovery. Each call observes a fresh
     * LiveData, so confirming twice sends two requests.
     */
    fun recoverPassword(email: String) {
        viewModel.recoverPassword(email).observe(lifecycleOwner, object : Observer<Resource<Void>?>{
            override fun onChanged(resource: Resource<Void>?) {
                when (resource?.status){
                    Status.LOADING -> {
                        viewHolder.showLoading()
                    }
                    // Success moves to the verify step with the typed email as the identifier,
                    // marking that a new password is required and that user data is not.
                    Status.SUCCESS -> {
                        // Hide the loading message.
                        viewHolder.hideLoading()
                        // Pass The email of the User to the new Fragment.
                        navController?.navigate(
                            LoginFragmentDirections.actionLoginFragmentToSessionStepVerifyFragment()
                                .setIdentifier(email)
                                .setIsPasswordRequired(true)
                                .setIsUserDataRequired(false)
                        )
                    }
                    Status.ERROR -> {
                        viewHolder.hideLoading()
                        // A reset aimed at an unknown email gets its own message. Any other error
                        // code uses the generic error display. Both paths assert that
                        // resourceError is present.
                        if (ResourceError.ErrorCode.RESET_PASSWORD_EMAIL_NOT_EXISTS == resource.resourceError!!.errorCode){
                            viewHolder.showMessage(R.string.session_step_verify_email_not_exists, 0)
                        } else {
                            viewHolder.showError(resource.resourceError)
                        }
                    }

                    else -> {}
                }
            }

        })
    }

    /**
     * Saving happens only when both email and password are present. A null credentials object or
     * any missing field skips it silently.
     */
    private fun registerCredentials(loginCredentials: SessionViewModel.LoginCredentials?) {
        if (loginCredentials?.email != null && loginCredentials.password != null) {
            val credential = Credential.Builder(loginCredentials.email!!)
                .setPassword(loginCredentials.password!!)
                .build()
            storeCredentials(credential)
        }
    }

    private fun storeCredentials(credential: Credential) {
        // activity!! throws if the fragment has detached by the time login succeeds.
        val credentialsClient = Credentials.getClient(activity!! as Activity)
        credentialsClient.save(credential).addOnCompleteListener(object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                // A successful save needs no further action.
                if (task.isSuccessful) {
                    return
                }
                val e = task.exception
                // Only resolvable failures are handled. The resolution launches a system prompt
                // whose result returns to the activity's onActivityResult under the request code
                // passed. Any other failure is dropped.
                if (e is ResolvableApiException) {
                    // Try to resolve the save request.
                    try {
                        e.startResolutionForResult(activity, 4001)
                    } catch (e1: IntentSender.SendIntentException) {
                        // If the prompt cannot be launched, the failure is only printed and the
                        // login flow continues.
                        e1.printStackTrace()
                    }

                }
            }

        })
    }

    /**
     * Holds the form views, found once in init, and the dialogs shown from the fragment's result
     * handlers.
     */
    inner class LoginFragmentViewHolder(source: LiveSource, view: View) :
        SectionViewHolder(source, view) {
        private val emailTextInputLayout: TextInputLayout
        private val passTextInputLayout: TextInputLayout
        internal var emailEditText: TextInputEditText
        internal var passEditText: TextInputEditText
        internal var submitButton: MaterialButton
        internal var emailRecoveryButton: MaterialButton

        override fun getToolbarTitle(): String {
            return getString(R.string.generic_empty)
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.BACK
        }

        /**
         * After the base handling, all six form views are re-themed with the primary color each
         * time the section scheme changes. The buttons use filled or text styles and the input
         * layouts use outlined styles.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(
                viewHolder.submitButton,
                ThemeUtils.MaterialButtonType.FILLED,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.emailRecoveryButton,
                ThemeUtils.MaterialButtonType.TEXT,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.emailTextInputLayout,
                ThemeUtils.TextInputLayoutType.OUTLINED,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.passTextInputLayout,
                ThemeUtils.TextInputLayoutType.OUTLINED,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.emailEditText,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.passEditText,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
        }

        internal fun showEmailRecovery(credentials: SessionViewModel.LoginCredentials?) {
            // This resolves to credentials?.email. When the credentials or their email are null,
            // setText(null) leaves the dialog field empty.
            val email = credentials?.email?.let { credentials.email }
            var editText: TextInputEditText? = null
            // The dialog's field is captured into editText inside the builder lambda, so the
            // confirm click reads whatever the user typed at that moment.
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                .setTitle(R.string.login_password_recovery_pass_title)
                .setMessage(R.string.login_password_recovery_pass_content)
                .addEditText { textInputLayout, textInputEditText ->
                    editText = textInputEditText
                    textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    textInputLayout.setHint(this@LoginFragment.getString(R.string.login_field_email))
                    textInputEditText.setText(email)
                }
                .setPositiveButton(R.string.global_confirm, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface?, i: Int) {
                        // The field text is read at confirm time and passed on, so edits to the
                        // prefilled email take effect.
                        recoverPassword(editText?.text.toString())
                    }

                })
                .create().show()
        }

        internal fun showAccountLocked() {
            // Unlike showEmailRecovery, this dialog never prefills, so the user must type the
            // email again.
            val email: String? = null
            var editText: TextInputEditText? = null
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                .setTitle(R.string.login_password_recovery_account_title)
                .setMessage(R.string.login_password_recovery_account_content)
                .addEditText { textInputLayout, textInputEditText ->
                    editText = textInputEditText
                    textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    textInputLayout.hint = getString(R.string.login_field_email)
                    textInputEditText.setText(email)
                }
                .setPositiveButton(R.string.global_confirm, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // Confirming routes through the same recoverPassword flow as the
                        // email-recovery dialog.
                        recoverPassword(editText?.text.toString())
                    }

                })
                .create().show()
        }



        /**
         * The lateinit-free properties are assigned here from the inflated layout, so the layout
         * must contain all six IDs before the holder is used.
         */
        init {
            emailTextInputLayout = view.findViewById(R.id.textInputLayoutLoginEmail)
            passTextInputLayout = view.findViewById(R.id.textInputLayoutLoginPass)
            emailEditText = view.findViewById(R.id.editTextLoginEmail)
            passEditText = view.findViewById(R.id.editTextLoginPass)
            submitButton = view.findViewById(R.id.buttonLoginSubmit)
            emailRecoveryButton = view.findViewById(R.id.buttonLoginRecoverEmail)
        }
    }


}
