/*
 * A profile screen that lists entries leading to personal data, password, payment method,
 * agreements, notifications and calendar, plus a logout button. The activity-scoped account view
 * model supplies the selected subscription. The four subscription-dependent entries go through
 * showSuscriptionSection, which either navigates straight away with that subscription or goes
 * through the branch building list first. Logout observes the LiveData returned by removeSession:
 * it shows loading, then on success restarts from the splash screen, or on error shows that error.
 * The inner ViewHolder wires every click in its init block and tints the app bar, toolbar and
 * logout button on each color scheme change.
 */
package com.beldavik.view.section.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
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
import com.beldavik.view.section.splash.SplashActivity

class ProfileFragment : LiveFragment<ProfileFragment.ViewHolder>(), TintableFragment {

    /**
     * Assigned in onActivityCreated. Every click handler in the view holder reads it, so those
     * clicks must come after that call.
     */
    private lateinit var viewModel: AccountViewModel

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.Profile

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The same activity-scoped instance ProfileDataFragment uses.
        viewModel = ViewModelProviders.of(activity!!)[AccountViewModel::class.java]
    }

    /**
     * Entries of one subscription open it directly when it is the only one stored; otherwise the
     * branch building list asks first and then follows [nextActionId] with the chosen one.
     */
    private fun showSuscriptionSection(nextActionId: Int, title: Int, direct: (String) -> Unit) {
        // This is read on each click, so a subscription selected after the screen opened is used
        // the next time.
        val selectedSuscription = viewModel.selectedSuscription
        if (selectedSuscription != null) {
            direct(selectedSuscription)
        } else {
            // The list screen receives the follow-up action id and the entry title, resolved here
            // from its string resource, so it knows where to go once a subscription is chosen.
            navController?.navigate(ProfileFragmentDirections.actionProfileFragmentToBranchBuildingListFragment(
                nextActionId, getString(title)))
        }
    }

    private fun logout() {
        // Each tap calls removeSession again and attaches another observer to what it returns, all
        // bound to this fragment's lifecycle owner.
        viewModel.removeSession().observe(lifecycleOwner, Observer {
            // A null resource has a null status, so it falls to the empty branch and changes
            // nothing.
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    // Without a session the app starts again from the splash screen.
                    startActivity(Intent(context, SplashActivity::class.java))
                    // Called only after the splash activity has been started, so the user lands on
                    // it once this closes.
                    finishApp()
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
                else -> {}
            }
        })
    }

    /**
     * Inner, so the click handlers can reach the fragment's navController, getString,
     * showSuscriptionSection and logout.
     */
    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        /**
         * Kept as a field because onChanged tints it; the text rows are only wired once and need
         * no reference.
         */
        private val logoutButton: MaterialButton = view.findViewById(R.id.buttonProfileLogout)

        init {
            view.findViewById<TextView>(R.id.textViewProfileData).setOnClickListener {
                navController?.navigate(ProfileFragmentDirections.actionProfileFragmentToProfileDataFragment())
            }
            view.findViewById<TextView>(R.id.textViewProfilePassword).setOnClickListener {
                navController?.navigate(ProfileFragmentDirections.actionProfileFragmentToProfilePasswordFragment())
            }
            view.findViewById<TextView>(R.id.textViewProfilePaymentMethod).setOnClickListener {
                // Passes the action the branch list follows, the entry's title, and the direct
                // navigation, which receives the subscription id.
                showSuscriptionSection(R.id.action_branchBuildingListFragment_to_paymentMethodFragment,
                    R.string.profile_section_payment_method) {
                    navController?.navigate(ProfileFragmentDirections.actionProfileFragmentToPaymentMethodFragment(it))
                }
            }
            view.findViewById<TextView>(R.id.textViewProfileAgreements).setOnClickListener {
                showSuscriptionSection(R.id.action_branchBuildingListFragment_to_agreementListFragment,
                    R.string.profile_section_agreements) {
                    navController?.navigate(ProfileFragmentDirections.actionProfileFragmentToAgreementListFragment(it))
                }
            }
            view.findViewById<TextView>(R.id.textViewProfileNotifications).setOnClickListener {
                showSuscriptionSection(R.id.action_branchBuildingListFragment_to_profileNotificationsFragment,
                    R.string.profile_section_notifications) {
                    navController?.navigate(ProfileFragmentDirections.actionProfileFragmentToProfileNotificationsFragment(it))
                }
            }
            view.findViewById<TextView>(R.id.textViewProfileCalendar).setOnClickListener {
                showSuscriptionSection(R.id.action_branchBuildingListFragment_to_profileCalendarFragment,
                    R.string.profile_section_calendar) {
                    navController?.navigate(ProfileFragmentDirections.actionProfileFragmentToProfileCalendarFragment(it))
                }
            }
            logoutButton.setOnClickListener { logout() }
        }

        override fun getToolbarTitle(): String = getString(R.string.menu_settings)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        /**
         * Runs on each new section color scheme. After the base handling, the app bar and toolbar
         * take the primary colors and the logout button the text-button style in the secondary
         * colors.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(logoutButton, ThemeUtils.MaterialButtonType.TEXT, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        }
    }
}
