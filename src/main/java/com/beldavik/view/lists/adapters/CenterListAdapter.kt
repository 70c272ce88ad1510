/*
 * Shows BranchBuilding items in a list whose layout and view holder are chosen once, from the Type
 * given at construction, so every row has the same style. getLayoutId and createBinding map that
 * Type to a Large or Small layout and to the matching holder. Every holder gets the one Center
 * repository helper that the adapter owns. bind fills the row and, only for LARGE_COUNT rows,
 * sends see-more chip taps back to the click listener.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.BranchBuildingViewHolder

class CenterListAdapter(
    context: Context,
    private val type: Type,
    onItemClickListener: (item: BranchBuilding, position: Int, sharedViews:Map<View, String>) -> Unit
) : BaseListAdapter<BranchBuilding, BranchBuildingViewHolder>(context, BranchBuilding.COMPARATOR, onItemClickListener) {

    /**
     * Created once per adapter and handed to every holder it creates.
     */
    private val centerRepositoryHelper = RepositoryHelper<Center>()

    enum class Type {
        LARGE, LARGE_COUNT, SMALL, SMALL_ARROW
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (type) {
            // LARGE_COUNT uses the large layout too; only its holder differs, adding the see-more
            // chip.
            Type.LARGE, Type.LARGE_COUNT -> BranchBuildingViewHolder.Large.layoutId
            Type.SMALL, Type.SMALL_ARROW -> BranchBuildingViewHolder.Small.layoutId
        }
    }

    override fun createBinding(itemView: View, viewType: Int): BranchBuildingViewHolder {
        return when (type) {
            Type.LARGE -> BranchBuildingViewHolder.Large(itemView, centerRepositoryHelper)
            Type.LARGE_COUNT -> BranchBuildingViewHolder.Large.Count(itemView, centerRepositoryHelper)
            Type.SMALL -> BranchBuildingViewHolder.Small(itemView, centerRepositoryHelper)
            Type.SMALL_ARROW -> BranchBuildingViewHolder.Small.Arrow(itemView, centerRepositoryHelper)
        }
    }

    override fun bind(context: Context, holder: BranchBuildingViewHolder, item: BranchBuilding, position: Int) {
        holder.bind(context, item, position)
        if (holder is BranchBuildingViewHolder.Large.Count) {
            // The listener is set again on each bind, so a recycled row reports the centerId of
            // the item it shows now.
            holder.seeMoreChip.setOnClickListener {
                // The item click listener is expected to also implement OnItemActionListener
                (itemClickListener as OnItemActionListener).onSeeMoreClickListener(item.centerId)
            }
        }
    }

    /**
     * Lets one object take row clicks through invoke and see-more taps here; a listener without it
     * makes the cast in bind throw ClassCastException when the chip is tapped.
     */
    interface OnItemActionListener: (BranchBuilding, Int, Map<View, String>) -> Unit {

        fun onSeeMoreClickListener(centerId: String?)
    }
}
