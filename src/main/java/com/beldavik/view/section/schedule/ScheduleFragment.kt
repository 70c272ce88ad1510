/*
 * Shows a week of schedule pages for one branch building, in a ViewPager with day tabs, and titles
 * the screen with the building's name from ScheduleViewModel. onActivityCreated builds the pager
 * adapter from today's date in the building's time zone and opens today's page. It then observes
 * the building, calls init with the id from the fragment arguments, and shows a warning snackbar
 * while the tutorial flag allows it. The inner view holder finds the pager and tabs in the
 * fragment's root view, links them, and tints the app bar when the section color scheme changes.
 */
package com.beldavik.view.section.schedule

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.beldavik.R
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.DateUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.util.TutorialUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

import org.joda.time.DateTime

class ScheduleFragment : LiveFragment<ScheduleFragment.ScheduleFragmentViewHolder>(), TintableFragment {

    private lateinit var viewModel: ScheduleViewModel
    private lateinit var adapter: SchedulePagerAdapter

    // -------------------------------------------------------------------------------------------
    // region Args

    private val branchBuildingId: String
        get() {
            // arguments!! throws if the fragment has no arguments, and the arguments are parsed
            // again on each read of this property.
            val args = ScheduleFragmentArgs.fromBundle(arguments!!)
            return args.branchBuildingId
        }

    // endregion

    // -------------------------------------------------------------------------------------------
    // region TintableFragment

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.Schedule
    /**
     * context!! requires the fragment to be attached when the scheme is requested.
     */
    override fun getSectionScheme() = SectionScheme.custom(context!!, null, branchBuildingId)

    // endregion

    // -------------------------------------------------------------------------------------------
    // region BaseFragment

    override fun createViewHolder(view: View) = ScheduleFragmentViewHolder(this, view)

    override fun getLayoutId() = R.layout.fragment_schedule

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(ScheduleViewModel::class.java)

        // Reads the arguments once and reuses the result for the time zone, the adapter and init.
        val branchBuildingId = branchBuildingId
        val timeZone = DateUtils.getDateTimeZone(branchBuildingId)
        // Using the building's zone means the weekday that picks the starting tab is the
        // building's local day, not the device's.
        val today = DateTime().withZone(timeZone)
        adapter = SchedulePagerAdapter(childFragmentManager, branchBuildingId, dateTime = today)
        viewHolder.viewPager.adapter = adapter
        // Passing false jumps to today's page without a scroll animation.
        viewHolder.viewPager.setCurrentItem(adapter.currentIndex, false)

        // ---------------------------------------------------------------------------------------

        viewModel.branchBuilding.observe(
            getLifecycleOwner(),
            Observer {
                // The title changes only once the Resource carries a building with a name, so
                // loading or error states leave the previous title in place.
                it.data?.name?.let {
                    viewHolder.setTitle(it)
                }
            }
        )

        // Initialization

        viewModel.init(branchBuildingId)

        // Disclaimer

        if (TutorialUtils.shouldShow(TutorialUtils.Place.WARNING_SCHEDULE, false)) {
            viewHolder.showScheduleWarning()
        }
    }

    // endregion

    // =============================================================================================
    // region ScheduleFragmentViewHolder

    inner class ScheduleFragmentViewHolder(source: LiveSource, view: View): SectionViewHolder(source, view) {

        lateinit var viewPager: ViewPager
        private lateinit var tabLayout: TabLayout

        init {
            // view!! means this holder can only be built after the fragment's view has been
            // created.
            viewPager = this@ScheduleFragment.view!!.findViewById(R.id.viewPagerFeaturedActivity)
            tabLayout = this@ScheduleFragment.view!!.findViewById(R.id.tabLayoutSchedule)
            // The tabs take their labels from the adapter's getPageTitle.
            tabLayout.setupWithViewPager(viewPager)
        }

        // -----------------------------------------------------------------------------------------
        // region ViewHolder

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK
        /**
         * Starts empty, and the building name is set later through setTitle.
         */
        override fun getToolbarTitle() = ""

        // endregion

        // -----------------------------------------------------------------------------------------
        // region Public

        @SuppressLint("RestrictedApi")
        fun showScheduleWarning() {
            val mainContentView = view
            val snackbarMessage = R.string.schedule_warning
            // LENGTH_INDEFINITE keeps the warning visible until it is dismissed or its action is
            // tapped.
            val disclaimer = Snackbar.make(mainContentView, snackbarMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.global_accept) {
                    // The warning is marked as shown only when the user taps accept, so any other
                    // dismissal lets it appear again next time.
                    TutorialUtils.setShown(TutorialUtils.Place.WARNING_SCHEDULE)
                }

            // snackbar_text is the Material library's own text id, which is why RestrictedApi is
            // suppressed. The safe call below copes with it being absent.
            val snackbarTextId = R.id.snackbar_text
            val textView = disclaimer.view.findViewById<TextView>(snackbarTextId)
            // Raising maxLines to 5 lets a long warning wrap instead of being cut off.
            textView?.maxLines = 5

            disclaimer.show()
        }

        // endregion

        // -----------------------------------------------------------------------------------------
        // region Private API

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)

            // After the base handling, the app bar gets the scheme's primary color.
            ThemeUtils.apply(
                viewHolder.appBarLayout,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
        }

        // endregion
    }

    // endregion
}
