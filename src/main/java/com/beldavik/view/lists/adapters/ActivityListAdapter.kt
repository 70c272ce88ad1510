/*
 * Shows a mixed list of ActivityRow items as headers, single-line rows and double-line rows.
 * getItemViewType maps each row's type to one of three private view-type ids, and getLayoutId and
 * createBinding turn that same id into a layout and a matching holder, so the three when blocks
 * must stay in step. bind first fills in the text and icon for each row type, then tints the icon
 * from the shared SectionScheme. Several LiveData sources are observed with the holder as the
 * lifecycle owner.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.beldavik.R
import com.beldavik.model.database.model.Activity
import com.beldavik.model.helper.ActivityRow
import com.beldavik.model.helper.ActivityRow.Type
import com.beldavik.model.helper.ActivityRow.Type.HEADER
import com.beldavik.model.helper.ActivityRow.Type.RECENT_ACTIVITY
import com.beldavik.model.repo.ActivityGroupRepository
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.lists.viewholders.HeaderViewHolder
import com.beldavik.view.lists.viewholders.SimpleDoubleLineViewHolder
import com.beldavik.view.lists.viewholders.SimpleLineViewHolder

class ActivityListAdapter(
    context: Context, private val sectionScheme: SectionScheme,
    onItemClickListener: (m: ActivityRow, position: Int, extras: Map<View, String>?) -> Unit
) :
    BaseListAdapter<ActivityRow, BaseRecyclerViewHolder<*>>(
        context, ActivityRow.COMPARATOR, onItemClickListener
    ) {
    /**
     * Only RECENT_ACTIVITY rows get the double-line layout; ACTIVITY_GROUP, ACTIVITY and any other
     * non-header type fall through to the single-line one.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            getItem(position).type == Type.HEADER -> TYPE_HEADER
            getItem(position).type == RECENT_ACTIVITY -> TYPE_ROW_DOUBLE_LINE
            else -> TYPE_ROW_SINGLE_LINE
        }

    /**
     * Unknown ids fall back to the single-line layout, matching the else branch of createBinding.
     */
    override fun getLayoutId(viewType: Int) = when (viewType) {
        TYPE_HEADER -> HeaderViewHolder.layoutId
        TYPE_ROW_DOUBLE_LINE -> SimpleDoubleLineViewHolder.layoutId
        else -> SimpleLineViewHolder.layoutId
    }

    override fun createBinding(
        itemView: View,
        viewType: Int
    ): BaseRecyclerViewHolder<*> =
        when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(itemView)
            TYPE_ROW_DOUBLE_LINE -> SimpleDoubleLineViewHolder(itemView)
            else -> SimpleLineViewHolder(itemView)
        }

    override fun bind(
        context: Context,
        holder: BaseRecyclerViewHolder<*>,
        item: ActivityRow,
        position: Int
    ) {
        // Clickability is set in each named branch because the flag stays on a view that is reused
        // for another row.
        when (item.type) {
            Type.HEADER -> {
                // A header with a null title is not bound at all, so its view keeps whatever text
                // it showed before, but it is still made non-clickable.
                item.title?.let {
                    (holder as HeaderViewHolder).bind(context, it, position)
                }
                holder.itemView.isClickable = false
            }
            Type.ACTIVITY_GROUP -> {
                holder.itemView.isClickable = true
                with(holder as SimpleLineViewHolder) {
                    titleTextView.text = item.title
                    iconImageView.setImageResource(R.drawable.ic2_outline_folder_24)
                }
            }
            Type.ACTIVITY -> {
                holder.itemView.isClickable = true
                with(holder as SimpleLineViewHolder) {
                    titleTextView.text = item.title
                    iconImageView.setImageResource(R.drawable.ic2_outline_local_activity_24)
                    // Neutral tint is applied at once; the SectionScheme observer further down
                    // sets the same color again whenever the scheme emits.
                    iconImageView.setColorFilter(
                        ContextCompat.getColor(context, R.color.black_54),
                        PorterDuff.Mode.SRC_ATOP
                    )

                    (item.item as Activity).isFavorite.observe(
                        holder,
                        Observer {
                            // Only a true value swaps in the favorite icon; false or null leaves
                            // the activity icon that was set above for this bind.
                            if (it == true) {
                                iconImageView.setImageResource(R.drawable.ic2_outline_favorite_24)
                            }
                        }
                    )
                }
            }
            Type.RECENT_ACTIVITY -> {
                holder.itemView.isClickable = true
                with(holder as SimpleDoubleLineViewHolder) {
                    titleTextView.text = item.title
                    iconImageView.setImageResource(R.drawable.ic2_outline_favorite_24)

                    // Hidden before the name lookup so a reused view does not show the previous
                    // row's caption while the name loads; a null name keeps it hidden.
                    captionTextView.isVisible = false
                    ActivityGroupRepository.getName(item.parentId).observe(holder, Observer {
                        if (it.data == null) {
                            captionTextView.isVisible = false
                        } else {
                            captionTextView.isVisible = true
                            captionTextView.text = it.data
                        }
                    })
                }
            }
            else -> {}
        }

        when {
            // RECENT_ACTIVITY icons take the scheme's secondary color for both the background tint
            // and the color filter, so they recolor whenever the scheme emits.
            item.type == RECENT_ACTIVITY -> {
                sectionScheme.observe(holder, Observer {
                    ViewCompat.setBackgroundTintList(
                        (holder as SimpleLineViewHolder).iconImageView,
                        ColorStateList.valueOf(it.colorScheme.secondary)
                    )
                    holder.iconImageView.setColorFilter(
                        it.colorScheme.secondary,
                        PorterDuff.Mode.SRC_ATOP
                    )
                })
            }
            // Headers take no tint.
            item.type == HEADER -> {
            }
            else -> {
                // For every other type the emitted scheme value is not read; the icon is reset to
                // black_54 each time the scheme emits.
                sectionScheme.observe(holder, Observer {
                    ViewCompat.setBackgroundTintList(
                        (holder as SimpleLineViewHolder).iconImageView,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.black_54)
                        )
                    )
                    holder.iconImageView.setColorFilter(
                        ContextCompat.getColor(context, R.color.black_54),
                        PorterDuff.Mode.SRC_ATOP
                    )
                })
            }
        }
    }

    companion object {
        /**
         * View-type ids; only their distinctness matters, since they are compared only with one
         * another.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ROW_SINGLE_LINE = 1
        private const val TYPE_ROW_DOUBLE_LINE = 2
    }

}
