/*
 * A password change screen whose three inputs send their text to the fragment-scoped
 * ProfilePasswordViewModel on every edit. The view model answers with an error text for each field
 * and a flag for the submit button, and onActivityCreated binds these to the layouts and the
 * button. The button starts disabled in the view holder's init and is enabled only by that flag. A
 * tap calls onChangePassword, which observes the returned LiveData to show loading, then a
 * confirmation message or the error.
 */
package com.beldavik.view.section.account.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class ProfilePasswordFragment : LiveFragment<ProfilePasswordFragment.ViewHolder>(), TintableFragment {

    /**
     * Unlike the profile screen's account model, this one is scoped to the fragment itself, so its
     * state lasts only as long as this fragment.
     */
    private lateinit var viewModel: ProfilePasswordViewModel

    override fun getLayoutId(): Int = R.layout.fragment_profile_password

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.ProfilePassword

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ProfilePasswordViewModel::class.java)
        // Setting a null error on a TextInputLayout clears the message, so a field whose check
        // passes loses its old error text.
        viewModel.lastPasswordError.observe(lifecycleOwner, Observer { viewHolder.lastPasswordLayout.error = it })
        viewModel.newPasswordError.observe(lifecycleOwner, Observer { viewHolder.newPasswordLayout.error = it })
        viewModel.newPasswordAgainError.observe(lifecycleOwner, Observer { viewHolder.newPasswordAgainLayout.error = it })
        // Comparing with true turns a null value into a disabled button.
        viewModel.isSubmitButtonEnabled.observe(lifecycleOwner, Observer { viewHolder.submitButton.isEnabled = it == true })
    }

    /**
     * Internal so the view holder's button can call it. Each tap calls the view model again and
     * observes the LiveData it returns.
     */
    internal fun onChangePassword() {
        viewModel.onChangePassword().observe(lifecycleOwner, Observer {
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    viewHolder.showMessage(R.string.info_message_user_password_modified, 0)
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
                else -> {}
            }
        })
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        /**
         * The three layouts and the button are public because the observers in onActivityCreated
         * write to them.
         */
        val lastPasswordLayout: TextInputLayout = view.findViewById(R.id.textInputLayoutPasswordLast)
        val newPasswordLayout: TextInputLayout = view.findViewById(R.id.textInputLayoutPasswordNew)
        val newPasswordAgainLayout: TextInputLayout = view.findViewById(R.id.textInputLayoutPasswordNewAgain)
        private val lastPasswordEditText: TextInputEditText = view.findViewById(R.id.textInputEditTextPasswordLast)
        private val newPasswordEditText: TextInputEditText = view.findViewById(R.id.textInputEditTextPasswordNew)
        private val newPasswordAgainEditText: TextInputEditText = view.findViewById(R.id.textInputEditTextPasswordNewAgain)
        val submitButton: MaterialButton = view.findViewById(R.id.buttonPasswordConfirm)

        init {
            // Any edit hands all three fields to the view model, which checks them.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The string templates turn each Editable into a plain String before handing
                    // it over.
                    viewModel.setPassword(
                        "${lastPasswordEditText.text}",
                        "${newPasswordEditText.text}",
                        "${newPasswordAgainEditText.text}")
                }
            }
            lastPasswordEditText.addTextChangedListener(watcher)
            newPasswordEditText.addTextChangedListener(watcher)
            newPasswordAgainEditText.addTextChangedListener(watcher)
            // Starts disabled. Only the isSubmitButtonEnabled observer can enable it, once the
            // view model reports the inputs as valid.
            submitButton.isEnabled = false
            submitButton.setOnClickListener { onChangePassword() }
        }

        override fun getToolbarTitle(): String = getString(R.string.profile_section_password)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(submitButton, ThemeUtils.MaterialButtonType.FILLED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
            // All three layouts take the outlined text input style in the secondary colors.
            listOf(lastPasswordLayout, newPasswordLayout, newPasswordAgainLayout).forEach {
                ThemeUtils.apply(it, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
            }
        }
    }
}
