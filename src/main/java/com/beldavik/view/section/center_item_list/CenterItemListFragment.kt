/*
 * Shows a paged list of center items for one branch building, with category chips above the list
 * that filter it. The fragment reads `branchBuildingId` from its navigation arguments and passes
 * it to an activity-scoped `CenterItemListViewModel`. It then observes the view model's
 * categories, items, status and selected category, and the inner view holder turns these into
 * chips, list contents and loading state. When a chip is checked, its category id goes to the view
 * model, and the selected id that comes back checks the matching chip. Tapping an item opens its
 * detail screen with the building id and the item id, and pull-to-refresh calls `reload`.
 */
package com.beldavik.view.section.center_item_list

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beldavik.R
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.AutoClearedValue
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.CenterItemPagedListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class CenterItemListFragment : LiveFragment<CenterItemListFragment.CenterItemListFragmentViewHolder>(), TintableFragment {

    override fun getSectionScheme(): SectionScheme {
        // `arguments!!` throws if the fragment has no arguments, and each call builds a new custom
        // scheme from the building id.
        val args = CenterItemListFragmentArgs.fromBundle(arguments!!)
        return SectionScheme.custom(context!!, null, args.branchBuildingId)
    }

    private lateinit var viewModel: CenterItemListViewModel
    private lateinit var centerItemAdapter: AutoClearedValue<CenterItemPagedListAdapter>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so the view model is shared with other fragments of that
        // activity and outlives this one; the building id is set again each time this runs.
        viewModel = ViewModelProviders.of(activity!!).get(CenterItemListViewModel::class.java)
        val args = CenterItemListFragmentArgs.fromBundle(arguments!!)
        viewModel.setBranchBuildingId(args.branchBuildingId)

        // The checked chip's tag holds the category id; no checked chip clears the filter
        viewHolder.categoriesChipGroup.setOnCheckedChangeListener { group, checkedId ->
            try {
                // When no chip is checked, `findViewById` finds nothing, the safe calls yield
                // null, and the category filter is cleared; a `NullPointerException` here also
                // falls back to clearing it.
                viewModel.setCategoryId(group?.findViewById<Chip>(checkedId)?.tag as String?)
            } catch (e: NullPointerException) {
                viewModel.setCategoryId(null)
            }
        }

        // The click lambda takes the first component of the clicked item as its id and ignores the
        // other two arguments; the building id is read from the arguments again at click time.
        centerItemAdapter = AutoClearedValue(this, CenterItemPagedListAdapter(context!!, getSectionScheme()) { (id), _, _ ->
            navController?.navigate(CenterItemListFragmentDirections.actionCenterItemListFragmentToCenterItemFragment(CenterItemListFragmentArgs.fromBundle(arguments!!).branchBuildingId, id))
        })

        viewHolder.centerItemRecyclerView.adapter = centerItemAdapter.get()

        // `LOADING` emissions are ignored, so chips stay as they are; `SUCCESS` adds chips and any
        // other status shows the error.
        viewModel.centerItemCategories.observe(lifecycleOwner, Observer { resource ->
            if (resource.status != Status.LOADING) {
                if (resource.status == Status.SUCCESS) {
                    viewHolder.setCategories(resource.data)
                } else {
                    viewHolder.showError(resource.resourceError)
                }
            }
        })

        viewModel.centerItems.observe(lifecycleOwner, Observer { resource ->
            centerItemAdapter.get()!!.submitList(resource)
        })

        viewModel.status.observe(lifecycleOwner, Observer { status ->
            viewHolder.setStatus(status)
        })

        // Checking the chip for this id fires the chip group listener, which passes the same id
        // back to the view model.
        viewModel.selectedCategoryId.observe(lifecycleOwner, Observer { id ->
            viewHolder.setSelectedCategory(id)
        })

    }

    override fun createViewHolder(view: View): CenterItemListFragmentViewHolder = CenterItemListFragmentViewHolder(this, view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `onViewCreated` runs before `onActivityCreated`, so the layout manager is in place
        // before the adapter is attached.
        viewHolder.centerItemRecyclerView.layoutManager = LinearLayoutManager(context)
        viewHolder.setOnRefreshListener {
            viewModel.reload()
        }
    }

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.CenterItemList

    override fun getLayoutId(): Int = R.layout.fragment_center_item_list

    inner class CenterItemListFragmentViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        internal var centerItemRecyclerView: RecyclerView = view.findViewById(R.id.recyclerViewCenterItemList)
        internal var categoriesChipGroup: ChipGroup = view.findViewById(R.id.chipGroupCenterItemListCategories)

        /**
         * `ColorStateList` uses the first row that matches, so selected views take the first color
         * and all others the second.
         */
        internal val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )

        /**
         * Selected chips get a white background and unselected chips a transparent one.
         */
        private val backgroundColor = ColorStateList(states, intArrayOf(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.transparent)))

        internal fun setCategories(data: List<CenterItemCategory>?) {
            data?.let {
                data.forEach { category ->
                    if (categoriesChipGroup.findViewWithTag<View>(category.id) == null) {
                        categoriesChipGroup.addView(getChip(context, category, categoriesChipGroup, this@CenterItemListFragment.getSectionScheme()))
                    }
                }
            }

            // The selected id may arrive before its chip exists, and then `setSelectedCategory`
            // finds nothing, so the selection is applied again once the chips are added.
            if (viewModel.selectedCategoryId.value != null) {
                setSelectedCategory(viewModel.selectedCategoryId.value!!)
            }
        }

        internal fun setSelectedCategory(centerItemCategoryId: String?) {
            // If no chip has this tag, or the id is null, nothing is checked and the current check
            // stays.
            categoriesChipGroup.findViewWithTag<Chip>(centerItemCategoryId)?.let {
                val chipId = it.id
                categoriesChipGroup.check(chipId)
            }
        }

        override fun getToolbarTitle(): String = getString(R.string.navigation_store)
        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        private fun getChip(context: Context?, centerItemCategory: CenterItemCategory, categoriesChipGroup: ChipGroup, sectionScheme: SectionScheme): Chip {
            // The chip is inflated against the group for its layout params but not attached;
            // `setCategories` adds it.
            val chip = layoutInflater.inflate(R.layout.view_chip, categoriesChipGroup, false) as Chip
            chip.text = centerItemCategory.name
            chip.isCheckable = true
            chip.setChipStrokeWidthResource(R.dimen.dp1)
            chip.setChipStrokeColorResource(R.color.white)
            chip.chipBackgroundColor = backgroundColor

            chip.isCheckedIconVisible = false

            chip.tag = centerItemCategory.id

            // Selected chips use the section's primary color for text, unselected ones white
            sectionScheme.observe(lifecycleOwner, Observer { scheme ->
                val color = ColorStateList(states, intArrayOf(scheme!!.colorScheme.primary, ContextCompat.getColor(context!!, R.color.white)))
                chip.setTextColor(color)
            })

            return chip
        }

        /**
         * After the base handling, the app bar and toolbar are recolored with the primary color
         * each time the section scheme changes.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {

            super.onChanged(sectionColorScheme)

            ThemeUtils.apply(this@CenterItemListFragment.viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(this@CenterItemListFragment.viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)

        }

    }
}
