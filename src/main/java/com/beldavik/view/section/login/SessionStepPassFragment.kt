/*
 * Lets the user choose a password and confirm it, then saves it through SessionStepPassViewModel.
 * Every keystroke in either field goes to the view model. The view model publishes the identifier
 * shown, the error of each field and whether submit is enabled, and the fragment only mirrors
 * those values. Submitting observes the save. On success, the data step follows with the saved
 * user's id when the arguments ask for user data; otherwise LoginActivity ends the process.
 */
package com.beldavik.view.section.login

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
import com.beldavik.R
import com.beldavik.model.database.model.User
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * Sets the password of the user just logged in by the verify step (sign-up or recovery). The data
 * step follows when the user data are still required, otherwise the login process is over.
 */
class SessionStepPassFragment : LiveFragment<SessionStepPassFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: SessionStepPassViewModel
    /**
     * Read from the arguments in onActivityCreated. The submit handler decides the next step from
     * its isUserDataRequired flag.
     */
    private lateinit var args: SessionStepPassFragmentArgs

    override fun getLayoutId() = R.layout.fragment_session_step_pass

    override fun getSectionScheme() = SectionScheme.app(context!!, SectionScheme.StatusBarType.GRAY)

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.PassLogin

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watchers read viewModel only when the text changes, not while being registered. So
        // adding them before onActivityCreated assigns it does not touch the uninitialized
        // property.
        viewHolder.passEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text, not just the edited part.
                viewModel.setPassword(s.toString())
            }
        })
        viewHolder.passAgainEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setPasswordAgain(s.toString())
            }
        })
        viewHolder.submitButton.setOnClickListener { onSubmit() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SessionStepPassViewModel::class.java)
        // arguments!! throws when the fragment was opened without arguments.
        args = SessionStepPassFragmentArgs.fromBundle(arguments!!)

        viewModel.identifierField.observe(lifecycleOwner, Observer<String> {
            viewHolder.identifierTextView.text = it
        })
        // A null error clears the message under the field.
        viewModel.passwordError.observe(lifecycleOwner, Observer<String?> {
            viewHolder.passTextInputLayout.error = it
        })
        viewModel.passwordAgainError.observe(lifecycleOwner, Observer<String?> {
            viewHolder.passAgainTextInputLayout.error = it
        })
        viewModel.isSubmitButtonEnabled.observe(lifecycleOwner, Observer<Boolean> {
            // A null value counts as disabled.
            viewHolder.submitButton.isEnabled = it == true
        })
        viewModel.setIdentifier(args.identifier)
    }

    private fun onSubmit() {
        // Each tap starts a new save and attaches a new observer.
        viewModel.onSubmit().observe(lifecycleOwner, Observer<Resource<User>> {
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    if (args.isUserDataRequired) {
                        // it.data?.id may be null. The data step then hands null to its view
                        // model, which falls back to the user id of the stored session.
                        navController?.navigate(
                            SessionStepPassFragmentDirections.actionSessionStepPassFragmentToSessionStepDataFragment()
                                .setUserId(it.data?.id)
                        )
                    } else {
                        (activity as LoginActivity).onProcessSuccess()
                    }
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
                null -> {}
            }
        })
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        internal val identifierTextView: TextView = view.findViewById(R.id.textViewPassIdentifier)
        internal val passTextInputLayout: TextInputLayout = view.findViewById(R.id.textInputLayoutPass)
        internal val passEditText: TextInputEditText = view.findViewById(R.id.editTextPass)
        internal val passAgainTextInputLayout: TextInputLayout = view.findViewById(R.id.textInputLayoutPassAgain)
        internal val passAgainEditText: TextInputEditText = view.findViewById(R.id.editTextPassAgain)
        /**
         * Disabled until isSubmitButtonEnabled reports true.
         */
        internal val submitButton: MaterialButton = view.findViewById<MaterialButton>(R.id.buttonPassSubmit).apply {
            isEnabled = false
        }

        override fun getToolbarTitle() = getString(R.string.generic_empty)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        /**
         * Tints both fields, their text and the submit button with the section's colors.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.passTextInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.passAgainTextInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.passEditText, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.passAgainEditText, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.submitButton, ThemeUtils.MaterialButtonType.FILLED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
