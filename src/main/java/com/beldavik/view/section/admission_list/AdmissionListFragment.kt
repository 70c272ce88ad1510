/*
 * Shows the admissions of one activity on one date as a page inside a lazily shown pager.
 * newInstance packs the activity id, branch building id, date and page position into arguments.
 * Loading waits until two things are true: onPageSelected has reported this page's position, and a
 * view exists. Whichever of that call and onActivityCreated comes last creates the view model, and
 * isLoaded bridges the two. After that, the view model's flags set adapter options, the admissions
 * resource drives the loading indicator, list and empty view, and a refresh asks the view model to
 * reload.
 */
package com.beldavik.view.section.admission_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.R
import com.beldavik.model.database.model.Admission
import com.beldavik.model.manager.Status
import com.beldavik.view.helper.LazyFragmentPagerAdapter
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.AdmissionListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import org.joda.time.LocalDate

class AdmissionListFragment: LiveFragment<AdmissionListFragment.AdmissionListFragmentViewHolder>(),
    LazyFragmentPagerAdapter.OnPageShowListener {

    companion object {

        private const val ARG_BRANCHBUILDING_ID = "branchBuildingId"
        private const val ARG_ADMISSION_POSITION = "position"
        private const val ARG_ACTIVITY_ID = "activityId"
        private const val ARG_ADMISSION_DATE = "admissionDate"

        /**
         * The position must equal the index later passed to onPageSelected, or the page never
         * loads.
         */
        fun newInstance(
            activityId: String,
            branchBuildingId: String,
            date: LocalDate,
            position: Int
        ) = AdmissionListFragment().apply {

            arguments = Bundle().apply {

                putString(ARG_ACTIVITY_ID, activityId)
                putString(ARG_BRANCHBUILDING_ID, branchBuildingId)
                putSerializable(ARG_ADMISSION_DATE, date)
                putInt(ARG_ADMISSION_POSITION, position)
            }

        }
    }

    /**
     * Passed to the adapter when it is built in onActivityCreated, so it must be set before then
     * to reach the list items.
     */
    private var listener: ((Admission, Int, Map<View, String>) -> Unit)? = null
    fun setOnItemClickListener(listener: ((Admission, Int, Map<View, String>) -> Unit)?) {
        this.listener = listener
    }


    override fun getLayoutId() = R.layout.fragment_admission_list
    override fun getAnalyticsScreenName() = null
    /**
     * Uses the branch building id as the scheme's custom value; needs an attached context and set
     * arguments, or the !! throws.
     */
    override fun getSectionScheme() = SectionScheme.custom(
        context!!,
        SectionScheme.StatusBarType.GRAY,
        arguments!!.getString(ARG_BRANCHBUILDING_ID)
    )

    private var position = 0
    /**
     * Set once this page has been shown; it outlives a recreated view, so onActivityCreated can
     * start observing again.
     */
    private var isLoaded = false
    private var admissionAdapter: AdmissionListAdapter? = null

    private var viewModel: AdmissionListViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments!!.getInt(ARG_ADMISSION_POSITION)
    }

    override fun createViewHolder(view: View) = AdmissionListFragmentViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        admissionAdapter = AdmissionListAdapter(context!!, listener)

        getViewHolder().recyclerView.layoutManager = LinearLayoutManager(context)
        getViewHolder().recyclerView.adapter = admissionAdapter

        // Covers a page that was selected before its view existed; without this it would stay
        // empty.
        if (isLoaded) {
            initViewModel()
        }
    }

    private fun initViewModel() {
        // Reuses one view model, which ViewModelProviders also keeps for this fragment across
        // configuration changes.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(
                this,
                AdmissionListViewModelFactory(
                    arguments!!.getString(ARG_ACTIVITY_ID)!!,
                    arguments!!.getSerializable(ARG_ADMISSION_DATE) as LocalDate
                )
            ).get(AdmissionListViewModel::class.java)
        }

        viewModel?.showProgress?.observe(lifecycleOwner, Observer {
            admissionAdapter?.setShouldShowProgress(it!!)
        })
        viewModel?.showProfessional?.observe(lifecycleOwner, Observer {
            admissionAdapter?.setShouldShowProfessional(it!!)
        })
        viewModel?.admissions?.observe(lifecycleOwner, Observer {
            // A null resource matches no branch and changes nothing.
            when {
                it?.status == Status.LOADING -> {
                    getViewHolder().showLoading()
                }
                it?.status == Status.SUCCESS -> {
                    getViewHolder().hideLoading()
                    admissionAdapter?.submitList(it.data)
                   getViewHolder().setupEmptyView(it)
                }
                it?.status == Status.ERROR -> {
                    getViewHolder().hideLoading()
                }
            }
        })
        getViewHolder().setOnRefreshListener {
            viewModel?.reload()
        }
    }

    override fun onPageSelected(position: Int) {
        // For a page made with position 2, onPageSelected(1) is ignored. The first
        // onPageSelected(2) marks it loaded and starts loading if the view exists, and later calls
        // do nothing.
        if (this.position == position && !isLoaded) {
            isLoaded = true
            if (view != null) {
                initViewModel()
            }
        }
    }

    /**
     * Exposes the admission list and declares no toolbar action and an empty title.
     */
    inner class AdmissionListFragmentViewHolder(source: LiveSource, view: View): SectionViewHolder(source, view) {
        var recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewActivityAdmission)
        override fun getToolbarActionType() = ToolbarManager.ActionType.NONE
        override fun getToolbarTitle(): String? = ""
    }

}
