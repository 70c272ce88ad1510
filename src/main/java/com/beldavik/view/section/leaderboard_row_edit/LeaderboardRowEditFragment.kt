/*
 * Shows a bottom sheet where the current user edits their row of one leaderboard and saves it from
 * the menu. In onActivityCreated, the leaderboard id from the fragment arguments builds
 * LeaderboardRowEditViewModel. The fragment then observes the view model's title, editability,
 * columns and row values and passes them to LeaderboardRowEditListAdapter and the view holder.
 * Save collects the adapter's edited values, sends them through the view model, and shows the
 * returned resource status as loading or error. The view model and adapter are lateinit, so
 * nothing may touch them before onActivityCreated has run.
 */
package com.beldavik.view.section.leaderboard_row_edit

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.LeaderboardRowEditListAdapter
import com.beldavik.view.section.LiveBottomSheetDialogFragment
import com.beldavik.view.section.SectionViewHolder

import java.util.LinkedHashMap

class LeaderboardRowEditFragment :
    LiveBottomSheetDialogFragment<LeaderboardRowEditFragment.ViewHolder>(), TintableFragment {

    private lateinit var leaderboardViewModel: LeaderboardRowEditViewModel
    private lateinit var leaderboardRowEditAdapter: LeaderboardRowEditListAdapter

    /**
     * The arguments bundle is parsed again on every read and gives null when the fragment has no
     * arguments, which makes args!! in onActivityCreated throw.
     */
    private val args: LeaderboardRowEditFragmentArgs?
        get() = arguments?.let { LeaderboardRowEditFragmentArgs.fromBundle(it) }

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.Leaderboard

    override fun getSectionScheme() =
        SectionScheme.custom(context!!, SectionScheme.StatusBarType.GRAY, args?.branchBuildingId)


    override fun getLayoutId(): Int = R.layout.fragment_leaderboard_row_edit

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(this, view)

    override fun onStart() {
        super.onStart()
        // The bottom sheet frame is only found once the dialog is showing, so the lookup happens
        // in onStart, and a missing frame throws on the !!.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        // The sheet opens fully expanded, and with skipCollapsed plus a zero peek height it never
        // rests in a collapsed state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call onCreateOptionsMenu is never invoked and the save action does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        leaderboardViewModel = ViewModelProviders.of(this,
            LeaderboardRowEditViewModelFactory(args!!.leaderboardId)
        ).get(LeaderboardRowEditViewModel::class.java)

        // The three callback arguments are ignored, so anything the adapter reports through this
        // callback shows the not-allowed warning.
        leaderboardRowEditAdapter = LeaderboardRowEditListAdapter(context!!, getSectionScheme()) { _, _, _ ->
            viewHolder.showWarning()
        }

        // The observers below feed this adapter: columns go through submitList, editability
        // through setEditable, and the row's values map through items, with an empty map when the
        // row is null.
        viewHolder.editRecyclerView.adapter = leaderboardRowEditAdapter

        // Title
        leaderboardViewModel.title.observe(lifecycleOwner,
            Observer { title -> viewHolder.setTitle(title) })

        // Editable
        leaderboardViewModel.isEditable.observe(lifecycleOwner,
            Observer { isEditable -> leaderboardRowEditAdapter.setEditable(isEditable) })

        // Leaderboard
        leaderboardViewModel.leaderboardColumns.observe(lifecycleOwner,
            Observer { columns -> leaderboardRowEditAdapter.submitList(columns) })

        // LeaderboardRow
        leaderboardViewModel.userLeaderboardRow.observe(lifecycleOwner,
            Observer { userLeaderboardRow ->
                leaderboardRowEditAdapter.items = userLeaderboardRow?.values ?: LinkedHashMap()
            })

    }

    private fun updateValues() {
        // Every save calls setLeaderboardRowValues again, and each call returns a new LiveData
        // with its own observer bound to the lifecycle owner.
        val edditedItems = leaderboardRowEditAdapter.edditedItems

        leaderboardViewModel.setLeaderboardRowValues(edditedItems)
            .observe(lifecycleOwner, Observer { leaderboardRow ->
                if (leaderboardRow.status == Status.LOADING) {
                    viewHolder.showLoading()
                } else if (leaderboardRow.status == Status.SUCCESS) {
                    // On success only the loading indicator is hidden and the sheet stays open.
                    viewHolder.hideLoading()
                } else if (leaderboardRow.status == Status.ERROR) {
                    viewHolder.hideLoading()
                    // The indicator is hidden before the error is shown, so loading and error
                    // never appear together.
                    viewHolder.showError(leaderboardRow.resourceError)
                }
            })


    }

    /*
     * Menu
     */

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear() // If menu exists, delete it
        inflater.inflate(R.menu.leaderboard_row_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Save starts updateValues and consumes the event, while every other item is passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_save -> {
            updateValues()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /*
     * ViewHolder
     */

    inner class ViewHolder(source: LeaderboardRowEditFragment, view: View) :
        SectionViewHolder(source, view) {

        /**
         * Looked up once at construction, so a layout without this id fails when the holder is
         * created.
         */
        internal var editRecyclerView: RecyclerView = view.findViewById(R.id.recyclerViewLeaderboardEdit)

        override fun onChanged(t: SectionScheme.SectionColorScheme) {
            super.onChanged(t)

            // Tints the app bar, reached through the fragment's viewHolder property rather than
            // this instance, with the scheme's colors in the white-primary style.
            ThemeUtils.apply(this@LeaderboardRowEditFragment.viewHolder.appBarLayout, t.colorScheme, ThemeUtils.Type.WHITE_PRIMARY)
        }

        /**
         * The toolbar gets no title of its own, because the title from the view model arrives
         * through setTitle.
         */
        override fun getToolbarTitle(): String? = null

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.CLOSE

        /**
         * Called from the adapter callback that is set up in onActivityCreated.
         */
        fun showWarning() = showMessage(R.string.leaderboard_edit_not_allowed, -1)
    }
}
