/*
 * Shows one leaderboard: a header for the first three rows, a list for the rest, column chips that
 * choose the ranking column, and a button to the member's row edit screen. onActivityCreated sets
 * up the list and the listeners and attaches one observer per view model stream. It then starts
 * loading with the leaderboard id from the arguments. The view model does the ranking; the
 * ViewHolder only splits the rows between header and list and keeps the checked chip in step with
 * the sort column. Section colors come from the branch building id in the arguments.
 */
package com.beldavik.view.section.leaderboard

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.beldavik.R
import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.LeaderboardRowListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class LeaderboardFragment : LiveFragment<LeaderboardFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: LeaderboardViewModel
    private lateinit var rowAdapter: LeaderboardRowListAdapter

    /**
     * Rebuilt from the arguments on each read; arguments!! throws when the fragment has none.
     */
    private val args: LeaderboardFragmentArgs
        get() = LeaderboardFragmentArgs.fromBundle(arguments!!)

    override fun getLayoutId(): Int = R.layout.fragment_leaderboard

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.Leaderboard

    /**
     * Builds a new scheme on each call, so the row adapter and the header each get their own
     * instance.
     */
    override fun getSectionScheme(): SectionScheme = SectionScheme.custom(context!!, null, args.branchBuildingId)

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(LeaderboardViewModel::class.java)

        // The top three are shown by the header, so the list starts at the fourth row.
        rowAdapter = LeaderboardRowListAdapter(context!!, getSectionScheme(), null)
        viewHolder.rowsRecyclerView.adapter = rowAdapter

        viewHolder.setOnRefreshListener { viewModel.refresh() }

        // Whether the member may add or change a row is decided by the edit sheet and the server.
        viewHolder.myRowButton.setOnClickListener {
            navController?.navigate(
                LeaderboardFragmentDirections.actionLeaderboardFragmentToLeaderboardRowEditFragment(
                    args.leaderboardId, args.branchBuildingId
                )
            )
        }

        // When the check is cleared, checkedId matches no chip, nothing is found and the sort
        // column stays as it was. The chip's tag is the column name.
        viewHolder.columnsChipGroup.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<Chip>(checkedId)?.let { viewModel.setSortColumn(it.tag as String?) }
        }

        // Only the title and errors come from the leaderboard itself. Its columns reach the chips
        // through viewModel.columns.
        viewModel.leaderboard.observe(lifecycleOwner, Observer { resource ->
            resource.data?.let { viewHolder.setTitle(it.name) }
            if (resource.status == Status.ERROR) viewHolder.showError(resource.resourceError)
        })

        // Rebuilding the chips does not change the sort. setColumns checks the current column
        // again, and the resulting setSortColumn call does nothing when the name is unchanged.
        viewModel.columns.observe(lifecycleOwner, Observer { viewHolder.setColumns(it) })

        viewModel.sortColumn.observe(lifecycleOwner, Observer { viewHolder.setSelectedColumn(it) })

        // rankedRows follows sortColumn, so the column read here is the one the rows were ranked by.
        viewModel.rankedRows.observe(lifecycleOwner, Observer { viewHolder.setRows(it, viewModel.sortColumn.value) })

        // The status comes from the rows request alone, so the refresh indicator follows the rows.
        viewModel.status.observe(lifecycleOwner, Observer { viewHolder.setStatus(it) })

        // Called after every observer is attached. The view model ignores a repeat of the same id,
        // so recreating the view does not reload.
        viewModel.init(args.leaderboardId)
    }

    inner class ViewHolder(source: LeaderboardFragment, view: View) : SectionViewHolder(source, view) {

        internal val columnsChipGroup: ChipGroup = view.findViewById(R.id.chipGroupLeaderboardColumns)
        internal val rowsRecyclerView: RecyclerView = view.findViewById(R.id.recyclerViewLeaderboardRows)
        internal val myRowButton: ExtendedFloatingActionButton = view.findViewById(R.id.extendedFabLeaderboardMyRow)
        private val headerViewHolder = LeaderboardHeaderViewHolder(
            source, view.findViewById(R.id.layoutLeaderboardHeader), source.getSectionScheme()
        )

        /**
         * Empty until the leaderboard observer calls setTitle with the leaderboard's name.
         */
        override fun getToolbarTitle(): String = getString(R.string.generic_empty)

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(this@LeaderboardFragment.viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(this@LeaderboardFragment.viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(myRowButton, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        }

        /**
         * One chip per column, tagged with its name; with a single column there is nothing to pick.
         */
        internal fun setColumns(columns: List<LeaderboardColumn>) {
            // Old chips are removed first, so a new column list replaces the previous one instead
            // of adding to it.
            columnsChipGroup.removeAllViews()
            columns.forEach { column ->
                val chip = layoutInflater.inflate(R.layout.view_chip, columnsChipGroup, false) as Chip
                chip.text = column.name
                // The tag, not the text, is what the checked listener passes to setSortColumn and
                // what setSelectedColumn looks up.
                chip.tag = column.name
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                columnsChipGroup.addView(chip)
            }
            // An empty column list also hides the group.
            columnsChipGroup.visibility = if (columns.size > 1) View.VISIBLE else View.GONE
            // The chips are new views, so the current sort column has to be checked again on them.
            setSelectedColumn(viewModel.sortColumn.value)
        }

        internal fun setSelectedColumn(column: LeaderboardColumn?) {
            // A null column, or a name that has no chip, leaves the current check as it is.
            columnsChipGroup.findViewWithTag<Chip>(column?.name)?.let { columnsChipGroup.check(it.id) }
        }

        internal fun setRows(rows: List<LeaderboardRow>, column: LeaderboardColumn?) {
            // The header gets the full ranked list and the adapter gets the rest after the first
            // three. For example, 10 rows leave 7 for the list; 2 rows leave none.
            headerViewHolder.bind(rows, column)
            rowAdapter.submitList(rows.drop(3), column)
        }
    }
}
