/*
 * Shows paged BranchBuilding items with one layout and holder style, chosen from the Type given at
 * construction. getLayoutId and createBinding map the Type to a Large or Small layout and holder,
 * and all holders share the adapter's single Center repository helper. bind fills each row and,
 * only for LARGE_COUNT rows, sends see-more chip taps to the separate onSeeMoreClickListener
 * lambda. The row click listener therefore needs no extra interface.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.BranchBuildingViewHolder

class CenterPagedListAdapter(
    context: Context,
    private val type: Type,
    onItemClickListener: (item: BranchBuilding, position: Int, sharedViews:Map<View, String>) -> Unit,
    private val onSeeMoreClickListener: (centerId: String?) -> Unit
) : BasePagedListAdapter<BranchBuilding, BranchBuildingViewHolder>(context, BranchBuilding.COMPARATOR, onItemClickListener) {

    private val repositoryHelper = RepositoryHelper<Center>()

    enum class Type {
        LARGE, LARGE_COUNT, SMALL, SMALL_ARROW
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (type) {
            // Both large types share one layout; the count variant differs only in its holder.
            Type.LARGE, Type.LARGE_COUNT -> BranchBuildingViewHolder.Large.layoutId
            Type.SMALL, Type.SMALL_ARROW -> BranchBuildingViewHolder.Small.layoutId
        }
    }

    override fun createBinding(itemView: View, viewType: Int): BranchBuildingViewHolder {
        return when (type) {
            Type.LARGE -> BranchBuildingViewHolder.Large(itemView, repositoryHelper)
            Type.LARGE_COUNT -> BranchBuildingViewHolder.Large.Count(itemView, repositoryHelper)
            Type.SMALL -> BranchBuildingViewHolder.Small(itemView, repositoryHelper)
            Type.SMALL_ARROW -> BranchBuildingViewHolder.Small.Arrow(itemView, repositoryHelper)
        }
    }

    override fun bind(context: Context, holder: BranchBuildingViewHolder, item: BranchBuilding, position: Int) {
        holder.bind(context, item, position)
        if (holder is BranchBuildingViewHolder.Large.Count) {
            // The listener is attached again on each bind, so a recycled row reports the centerId
            // of its current item, which may be null.
            holder.seeMoreChip.setOnClickListener {
                onSeeMoreClickListener(item.centerId)
            }
        }
    }
}
