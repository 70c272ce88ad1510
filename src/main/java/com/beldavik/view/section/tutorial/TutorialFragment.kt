/*
 * Shows a swipeable tutorial with a dot indicator and a login button, then sends the user onward.
 * onActivityCreated attaches the pager adapter, binds the dots to that pager and sets the button.
 * The button launches LoginActivity for a result when Timp.isTimp() is true; otherwise it
 * navigates straight to the main activity. onActivityResult handles the login outcome: success
 * navigates on and calls finishApp, and any other result clears the current deep link. The inner
 * view holder finds the three views and re-tints the button and dots whenever the section color
 * scheme changes.
 */
package com.beldavik.view.section.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.beldavik.config.RequestCode
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.DeepLinkManager
import com.beldavik.util.LoginHelper
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.login.LoginActivity

class TutorialFragment : LiveFragment<TutorialFragment.TutorialFragmentViewHolder>(), TintableFragment {

    companion object {
        fun newInstance(): TutorialFragment {
            return TutorialFragment()
        }
    }

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.Tutorial

    /**
     * context!! throws if the fragment is not attached when the scheme is requested.
     */
    override fun getSectionScheme() = SectionScheme.app(context!!, SectionScheme.StatusBarType.GRAY)

    override fun createViewHolder(view: View) = TutorialFragmentViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter uses childFragmentManager, so the page fragments are nested under this
        // fragment; the dots are bound only after the pager has its adapter.
        val adapter = TutorialPagerAdapter(childFragmentManager)
        viewHolder.viewPager.adapter = adapter
        viewHolder.circleIndicator.setViewPager(viewHolder.viewPager)

        viewHolder.logInButton.setOnClickListener {
            if (Timp.isTimp()) {
                // The request code must match the check in onActivityResult, or the login outcome is ignored.
                startActivityForResult(Intent(context, LoginActivity::class.java), RequestCode.REQUEST_CODE_LOGIN)
            } else {
                // navController is nullable; when it is null the click does nothing.
                navController?.navigate(TutorialFragmentDirections.actionTutorialFragmentToMainActivity())
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Puts the pager on the first page whenever the view is created.
        viewHolder.viewPager.currentItem = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left alone; LoginHelper.hide runs for both success
        // and failure.
        if (requestCode == RequestCode.REQUEST_CODE_LOGIN) {
            LoginHelper.hide()
            if (resultCode == Activity.RESULT_OK) {
                // Navigation is issued before finishApp; if navController is null, only finishApp
                // runs.
                navController?.navigate(TutorialFragmentDirections.actionTutorialFragmentToMainActivity())
                finishApp()
            } else {
                // Any result other than RESULT_OK, including a cancelled login, clears the current
                // deep link.
                DeepLinkManager.clearCurrenDeepLink()
            }
        }
    }

    /**
     * Built with the fragment as its LiveSource; it shows no toolbar action and no title.
     */
    inner class TutorialFragmentViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        override fun getToolbarActionType(): ToolbarManager.ActionType? {
            return ToolbarManager.ActionType.NONE
        }

        override fun getToolbarTitle(): String? {
            return null
        }

        /**
         * Calls super first, then tints the button as a filled primary button and the dots with
         * the primary color of the new scheme.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.logInButton, ThemeUtils.MaterialButtonType.FILLED, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.circleIndicator, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

        /**
         * The views are looked up once, when the holder is built; each id must exist in
         * fragment_tutorial, or the non-null property type fails at construction.
         */
        var viewPager: ViewPager = view.findViewById(R.id.viewPagerTutorial)
        var circleIndicator: DotsIndicator = view.findViewById(R.id.circleIndicatorTutorial)
        var logInButton: MaterialButton = view.findViewById(R.id.appCompatButtonTutorialLogin)
    }

    override fun getLayoutId() = R.layout.fragment_tutorial

}
