/*
 * Shows one activity's schedule as a tabbed pager with one page per day, where each page lists
 * that day's admissions. onCreate builds the pager adapter, whose click callback opens the
 * admission screen. onActivityCreated attaches the adapter, observes the view model's streams, and
 * only then calls init. Days flow into setAllDays, which fills the adapter, builds custom tab
 * views and watches each day's ticket to show a dot. Favorite state can arrive from the view model
 * or the options menu in either order, so setupFavorite runs from both paths.
 */
package com.beldavik.view.section.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.Ticket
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
import org.joda.time.LocalDate
import timber.log.Timber

class ActivityFragment : LiveFragment<ActivityFragment.ActivityFragmentViewHolder>(),TintableFragment {


    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName {
        return AnalyticsUtils.ScreenName.AdmissionList
    }
    override fun getSectionScheme(): SectionScheme {
        // context!! throws if the fragment is not attached.
        return SectionScheme.custom(context!!, null, this.args.branchBuildingId)
    }

    /**
     * Parsed again from arguments on every access; arguments!! throws if the fragment was created
     * without arguments.
     */
    val args: ActivityFragmentArgs
        get() = ActivityFragmentArgs.fromBundle(arguments!!)

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity
    }
    private lateinit var pagerAdapter: ActivityPagerAdapter
    private lateinit var viewModel: ActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate so it already exists when onActivityCreated attaches it to the pager.
        // The child fragment manager ties the page fragments to this fragment. The click callback
        // ignores position and sharedElements and navigates with the admission's branch building
        // id and phantom id, using the CUSTOM scheme type.
        pagerAdapter = ActivityPagerAdapter(
            childFragmentManager,
            this.activity!!,
            args.branchBuildingId,
            args.activityId
        ){ item: Admission, position: Int, sharedElements: Map<View, String> ->
            navController?.navigate(NavGraphMainDirections.actionGlobalAdmissionFragment(item.branchBuildingId, item.getPhantomId(), null).setSectionSchemeType(SectionScheme.TYPE.CUSTOM))
        }
    }

    override fun createViewHolder(view: View): ActivityFragmentViewHolder {
        return ActivityFragmentViewHolder(this,view)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the favorite item stays
        // null.
        setHasOptionsMenu(true)

    }
    /**
     * Both stay null until their source arrives: the menu item from onCreateOptionsMenu and the
     * flag from the view model.
     */
    private var favoriteItem: MenuItem? = null
    private var isFavorite: Boolean? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewPager = getViewHolder().viewPager

        pagerAdapter.setupWithViewPager(viewPager)

        viewModel = ViewModelProviders.of(this).get(ActivityViewModel::class.java)

        // The title is set only when the resource carries data; a loading or error state without
        // data leaves the title unchanged.
        viewModel.activity.observe(
            this.lifecycleOwner,
            Observer<Resource<Activity>> { resource ->
                if (resource != null && resource.data != null) {
                    getViewHolder().setToolbarTitle(resource.data!!.title)
                }
            })

        viewModel.formatedDays.observe(this.lifecycleOwner,
            Observer<Resource<List<LocalDate>>?> { resource ->
                if (resource != null) {
                    // Days are forwarded only on SUCCESS, and data is assumed non-null in that
                    // state.
                    if (resource.status == Status.SUCCESS) {
                        viewHolder.setAllDays(resource.data!!)
                    }
                }
            })

        // The ticket list is only logged here; the per-day dots come from getTicketByDate in
        // setAllDays.
        viewModel.activityTickets.observe(this.lifecycleOwner,
            Observer<Resource<List<Ticket>>> { resource ->
                Timber.d("TIMP ActivitiesTickets loaded")
            })

        viewModel.isFavorite.observe(this.lifecycleOwner,
            Observer<Boolean?> { aBoolean ->
                isFavorite = aBoolean
                setupFavorite()
            })

        // A null index shows the unavailable-date warning; otherwise the pager scrolls, animated,
        // to that page.
        viewModel.dateIndex.observe(this.lifecycleOwner,
            Observer<Int?> { integer ->
                if (integer == null) {
                    getViewHolder().showMessage(com.beldavik.R.string.schedule_unavailable_date_warning, Snackbar.LENGTH_LONG)
                } else {
                    getViewHolder().viewPager.setCurrentItem(integer, true)
                }
            })
        // Runs after every observer is registered.
        viewModel.init(args.branchBuildingId, args.activityId, args.selectedDate)
    }

    /**
     * Does nothing until both the menu item and the flag exist, so whichever arrives second
     * applies the checked state and the filled or outline icon.
     */
    private fun setupFavorite() {
        if (favoriteItem != null) {
            val isFavorite = this.isFavorite
            if (isFavorite != null) {
                favoriteItem!!.isChecked = isFavorite
                favoriteItem?.setIcon(if (isFavorite) R.drawable.ic2_outline_favorite_24 else R.drawable.ic2_outline_favorite_border_24)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps the favorite item from being duplicated when the menu is built
        // again.
        menu.clear()
        inflater.inflate(R.menu.activity_menu, menu)
        super.onCreateOptionsMenu(menu,inflater)
        favoriteItem = menu.findItem(R.id.action_favorite)
        this.setupFavorite()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){

            R.id.action_favorite ->{
                // Requests the inverse of the current checked state. The item itself changes only
                // when isFavorite emits again and setupFavorite runs.
                viewModel.setFavorite(!item.isChecked)
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
    inner class ActivityFragmentViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view){

        var viewPager: ViewPager
        var tabLayout: TabLayout


        init {
            tabLayout =view.findViewById(R.id.tabLayoutActivity)
            viewPager = view.findViewById(R.id.viewpagerActivity)
            tabLayout.setupWithViewPager(viewPager)
            // ViewPager treats any limit below 1 as 1, so adjacent pages are still kept.
            viewPager.offscreenPageLimit = 0
        }

        /**
         * Returns an empty title; the real title is set later through setToolbarTitle once the
         * activity loads.
         */
        override fun getToolbarTitle(): String {
            return ""
        }
        fun setToolbarTitle(title: String?) {
            val toolbar: Toolbar = this@ActivityFragment.getViewHolder().toolbar!!
            toolbar.title = title
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.BACK

        }
        /**
         * The stored color reaches only tab views that getTabView inflates after this call;
         * existing tab dots keep their old tint.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(getViewHolder().appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)

            (getViewHolder() as ActivityFragment.ActivityFragmentViewHolder).tabLayout.setSelectedTabIndicatorColor(sectionColorScheme.colorScheme.primary)
            pagerAdapter.setColor(sectionColorScheme.colorScheme.primary)
        }



        /**
         * An empty list hides the tabs through the empty view. Otherwise the adapter takes the
         * days, and each tab gets a custom view plus a ticket observer.
         */
        fun setAllDays(activityDaysTransformers: List<LocalDate>) {

            if (activityDaysTransformers.isEmpty()) {
                this.setupEmptyView(true)
            } else {
                this.setupEmptyView(false)

                pagerAdapter.beforeAddData()
                pagerAdapter.setDays(activityDaysTransformers)

                run {
                    var i = 0
                    // After setDays the count equals the list size, and the tab layout has rebuilt
                    // one tab per page. For example, 3 days give tabs 0 to 2, each matching
                    // activityDaysTransformers at the same index.
                    val len = pagerAdapter.count
                    while (i < len) {
                        // each observer keeps the index of its own tab
                        val dayIndex = i
                        val tab = tabLayout.getTabAt(dayIndex)!!
                        tab.customView = pagerAdapter.getTabView(dayIndex, tab.parent!!)

                        // A NullPointerException or IndexOutOfBoundsException for one day is
                        // swallowed, so the loop goes on to the remaining tabs.
                        try {
                            //checking if something is planned for that day
                            viewModel.getTicketByDate(activityDaysTransformers[dayIndex]).observe(
                                    lifecycleOwner,
                                    Observer<Ticket?> { ticket ->
                                        try {
                                            // The tab is looked up again on every emission, and
                                            // the safe calls skip a tab or view that no longer
                                            // exists. The dot shows when a ticket exists for that
                                            // day and is hidden otherwise.
                                            if (ticket != null) {
                                                tabLayout.getTabAt(dayIndex)?.customView?.findViewById<View>(com.beldavik.R.id.circleImageViewRowActivityDays)?.visibility = View.VISIBLE
                                            } else {
                                                tabLayout.getTabAt(dayIndex)?.customView?.findViewById<View>(com.beldavik.R.id.circleImageViewRowActivityDays)?.visibility = View.GONE
                                            }
                                        } catch (e: IndexOutOfBoundsException) {
                                        }
                                    })
                        } catch (e: NullPointerException) {

                        } catch (e: IndexOutOfBoundsException) {

                        }

                        ++i
                    }
                }
                pagerAdapter.afterAddData(this@ActivityFragment.getViewHolder().viewPager)
            }
        }

        override fun setupEmptyView(isEmpty: Boolean?) {
            super.setupEmptyView(isEmpty)

            // isEmpty!! throws if null is passed.
            if (isEmpty!!) {
                tabLayout.visibility = View.GONE
            } else
                tabLayout.visibility = View.VISIBLE
        }
    }
}
