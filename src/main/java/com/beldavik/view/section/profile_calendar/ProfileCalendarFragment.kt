/*
 * Shows whether a subscription's calendar feed is switched on, lets the member toggle it, and
 * opens its link in another app. onActivityCreated gets the view model, observes its enabled state
 * and its link, and then starts it with the subscription id from the navigation arguments. The
 * view holder keeps the switch disabled until a successful state arrives. Its binding flag
 * separates values the screen writes from the member's own taps, and only the taps go back to the
 * view model as onEnable or onDisable.
 */
package com.beldavik.view.section.profile_calendar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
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

class ProfileCalendarFragment : LiveFragment<ProfileCalendarFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: ProfileCalendarViewModel

    override fun getLayoutId(): Int = R.layout.fragment_profile_calendar

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.ProfileCalendario

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ProfileCalendarViewModel::class.java)
        // Every emission updates the status first. Only SUCCESS sets the switch, and null data
        // counts as off there. ERROR shows the resource's error and leaves the switch as it was.
        viewModel.isEnabled.observe(lifecycleOwner, Observer {
            viewHolder.setStatus(it?.status)
            when (it?.status) {
                Status.SUCCESS -> viewHolder.setEnabled(it.data == true)
                Status.ERROR -> viewHolder.showError(it.resourceError)
                else -> {}
            }
        })
        // The link is kept only in the text view, and the open button reads it back from there
        // rather than from the view model.
        viewModel.calendarLink.observe(lifecycleOwner, Observer { viewHolder.setLink(it) })
        // arguments!! throws if the fragment was created without arguments, and fromBundle reads
        // suscriptionId from them.
        viewModel.init(ProfileCalendarFragmentArgs.fromBundle(arguments!!).suscriptionId)
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        private val enabledSwitch: SwitchMaterial = view.findViewById(R.id.switchProfileCalendarEnabled)
        private val linkTextView: TextView = view.findViewById(R.id.textViewProfileCalendarLink)
        private val openButton: MaterialButton = view.findViewById(R.id.buttonProfileCalendarOpen)

        // True while the stored state is shown, so only the user's own changes reach the server.
        private var binding = false

        init {
            // The switch stays disabled until the first successful state, so the member can't
            // toggle a value that hasn't loaded.
            enabledSwitch.isEnabled = false
            enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!binding) {
                    if (isChecked) viewModel.onEnable() else viewModel.onDisable()
                }
            }
            openButton.setOnClickListener {
                // The webcal:// link is handed to whichever calendar app subscribes to it.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkTextView.text.toString())))
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link, or it has not loaded yet.
                }
            }
        }

        override fun getToolbarTitle(): String = getString(R.string.profile_section_calendar)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        /**
         * The toolbar and app bar take the scheme's primary colour, while the switch and the
         * text-style button take the secondary one.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(enabledSwitch, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
            ThemeUtils.apply(openButton, ThemeUtils.MaterialButtonType.TEXT, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        }

        /**
         * The flag is raised around the checked change because the listener fires synchronously
         * when isChecked is set; without it, showing the stored state would be sent back as a
         * change. For example, a SUCCESS with data true checks the switch silently, enables it and
         * shows the link and the button, while false hides both.
         */
        internal fun setEnabled(enabled: Boolean) {
            binding = true
            enabledSwitch.isChecked = enabled
            enabledSwitch.isEnabled = true
            binding = false
            linkTextView.visibility = if (enabled) View.VISIBLE else View.GONE
            openButton.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        internal fun setLink(link: String?) {
            linkTextView.text = link
        }
    }
}
