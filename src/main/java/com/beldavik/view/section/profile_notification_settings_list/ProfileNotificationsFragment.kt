/*
 * Shows eight notification switches for one subscription, push and email for each of four kinds of
 * message, and saves every change the member makes. The view model's notificationSettings drives
 * the status, the error display and the switch values. Each switch listener calls
 * onSettingsChanged with the whole switch list. That method reads all eight values, sends them in
 * one call and observes the returned result for status and errors. The binding flag keeps values
 * written by bind from being sent back.
 */
package com.beldavik.view.section.profile_notification_settings_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldavik.R
import com.beldavik.model.database.model.NotificationSettings
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class ProfileNotificationsFragment : LiveFragment<ProfileNotificationsFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: ProfileNotificationsViewModel

    override fun getLayoutId(): Int = R.layout.fragment_profile_notifications

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.ProfileNotifications

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ProfileNotificationsViewModel::class.java)
        // Data is bound whenever it is present, even with a LOADING or ERROR status, so the values
        // already known stay on screen while an error is shown.
        viewModel.notificationSettings.observe(lifecycleOwner, Observer {
            viewHolder.setStatus(it?.status)
            it?.data?.let { settings -> viewHolder.bind(settings) }
            if (it?.status == Status.ERROR) viewHolder.showError(it.resourceError)
        })
        viewModel.init(ProfileNotificationsFragmentArgs.fromBundle(arguments!!).suscriptionId)
    }

    /**
     * Indexes 0 to 7 must match the parameter order of setNotificationSettings, and the list built
     * in the view holder keeps that order. A shorter list would throw IndexOutOfBoundsException.
     */
    internal fun onSettingsChanged(switches: List<SwitchMaterial>) {
        // Each change sends all eight values as the screen shows them.
        viewModel.setNotificationSettings(
            switches[0].isChecked, switches[1].isChecked,
            switches[2].isChecked, switches[3].isChecked,
            switches[4].isChecked, switches[5].isChecked,
            switches[6].isChecked, switches[7].isChecked
        ).observe(lifecycleOwner, Observer {
            // Each change observes the LiveData this call returns, tied to the fragment's
            // lifecycle owner. Only its status and errors are shown, and the switches stay as the
            // member left them.
            viewHolder.setStatus(it?.status)
            if (it?.status == Status.ERROR) viewHolder.showError(it.resourceError)
        })
    }

    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        // In the order of ProfileNotificationsViewModel.setNotificationSettings.
        private val switches: List<SwitchMaterial> = listOf(
            R.id.switchNotificationsPurchaseConfirmPush, R.id.switchNotificationsPurchaseConfirmEmail,
            R.id.switchNotificationsQueueAlertPush, R.id.switchNotificationsQueueAlertEmail,
            R.id.switchNotificationsCancelationAlertPush, R.id.switchNotificationsCancelationAlertEmail,
            R.id.switchNotificationsPromoPush, R.id.switchNotificationsPromoEmail
        ).map { view.findViewById<SwitchMaterial>(it) }

        // True while stored values are shown, so only the user's own changes are saved.
        private var binding = false

        init {
            switches.forEach {
                // Each switch stays disabled until bind runs, which enables it once the stored
                // values are known.
                it.isEnabled = false
                // A change to any single switch saves all eight values.
                it.setOnCheckedChangeListener { _, _ -> if (!binding) onSettingsChanged(switches) }
            }
        }

        override fun getToolbarTitle(): String = getString(R.string.profile_section_notifications)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            switches.forEach { ThemeUtils.apply(it, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY) }
        }

        /**
         * Values go in the same order as the switches list, so index i of one belongs to index i
         * of the other. A null setting shows as off because value == true is false for null; for
         * example, a null promoEmail leaves switches[7] unchecked.
         */
        internal fun bind(settings: NotificationSettings) {
            binding = true
            listOf(
                settings.purchaseConfirmPush, settings.purchaseConfirmEmail,
                settings.queueAlertPush, settings.queueAlertEmail,
                settings.cancelationAlertPush, settings.cancelationAlertEmail,
                settings.promoPush, settings.promoEmail
            ).forEachIndexed { index, value ->
                switches[index].isChecked = value == true
                switches[index].isEnabled = true
            }
            // The flag is cleared only after all eight switches are set, so none of these
            // programmatic checks reaches onSettingsChanged.
            binding = false
        }
    }
}
