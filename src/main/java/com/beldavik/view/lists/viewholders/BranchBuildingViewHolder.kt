/*
 * Binds branch building rows in a list, in a large card form and a small row form, each with one
 * variant. The abstract base holds the shared logo, title and overline views, and each concrete
 * subclass must look them up in its init block before bind runs. Binding fills the static fields
 * first. It then observes the building's center, and every center update rewrites the overline and
 * is passed to onCenter, which subclasses use for their own center-dependent views. getSharedViews
 * builds the view-to-transition-name map, with each level adding its views on top of the parent's
 * entries.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.beldavik.R
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.manager.Resource
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.model.repo.ThemeRepository
import com.beldavik.util.ImageUtils
import com.beldavik.util.TransitionName
import com.beldavik.view.lists.BaseRecyclerViewHolder

/**
 * The repository helper is handed to BranchBuilding.getCenter on every bind to look up the
 * building's center.
 */
abstract class BranchBuildingViewHolder(itemView: View, internal val repositoryHelper: RepositoryHelper<Center>) : BaseRecyclerViewHolder<BranchBuilding>(itemView) {

    /**
     * These are not set here; Large and Small assign them in their init blocks and bind reads
     * them, so a subclass that skips the assignment fails on its first bind.
     */
    internal lateinit var overlineTextView: TextView
    internal lateinit var titleTextView: TextView
    internal lateinit var logoImageView: ImageView

    override fun bind(context: Context, item: BranchBuilding, position: Int) {
        // Initial configuration
        overlineTextView.visibility = View.GONE

        // Image
        try {
            // If building this load throws a NullPointerException, the catch falls back to the
            // same round load from a null source.
            ImageUtils.init(context).from(item.avatar?.icon).round().on(logoImageView).load()
        } catch (ignored: NullPointerException) {
            ImageUtils.init(context).from(null).round().on(logoImageView).load()
        }

        // Title
        if (item.name?.isNotEmpty() == true) {
            titleTextView.text = item.name
            titleTextView.visibility = View.VISIBLE
        } else {
            titleTextView.visibility = View.GONE
        }

        // Center
        item.getCenter(repositoryHelper).observe(lifecycleOwner, Observer {
            // Overline
            if (it?.data != null) {
                overlineTextView.text = it.data?.name
                overlineTextView.visibility = View.VISIBLE
            } else {
                overlineTextView.visibility = View.GONE
            }
            this.onCenter(context, it)
        })
    }

    protected abstract fun onCenter(context: Context, centerResource: Resource<Center>?)

    /**
     * Sets the transition name on the view itself and records the same position-derived name in
     * the map.
     */
    override fun getSharedViews(context: Context, position: Int): MutableMap<View, String> {
        val sharedViews = super.getSharedViews(context, position)

        // Logo
        logoImageView.transitionName = TransitionName.ICON.getName(context, position)
        sharedViews[logoImageView] = TransitionName.ICON.getName(context, position)

        return sharedViews
    }

    /**
     * A card row with a tinted foreground, a background image, an address line and a see-more
     * chip. Its bind replaces the base bind instead of calling it, so changes to the base bind
     * must be repeated here.
     */
    open class Large(itemView: View, repositoryHelper: RepositoryHelper<Center>) : BranchBuildingViewHolder(itemView, repositoryHelper) {

        private var backgroundImageView: ImageView
        private var foregroundImageView: ImageView
        private var infoTextView: TextView
        var seeMoreChip: Chip
        /**
         * Large keeps this false. The Count subclass sets it in its own init, which runs after
         * this initializer, so the true value stays.
         */
        internal var showCount = false

        override fun bind(context: Context, item: BranchBuilding, position: Int) {
            // Count
            seeMoreChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))

            // Initial configuration
            overlineTextView.visibility = View.GONE

            // Primary
            if (item.primaryColor != null) {
                // A null primary color falls back to the theme's default tint.
                foregroundImageView.imageTintList = ColorStateList.valueOf(item.primaryColor!!)
            } else {
                foregroundImageView.imageTintList = ColorStateList.valueOf(ThemeRepository.defaultPrimary)
            }

            // Image
            try {
                // The !! throws when avatarLight is null, and the catch turns that into a load
                // from a null source.
                ImageUtils.init(context).from(item.avatarLight!!.large)
                        .centerInside().on(logoImageView).load()
            } catch (ignored: NullPointerException) {
                ImageUtils.init(context).from(null)
                        .on(logoImageView).centerInside().load()
            }
            try {
                // Made visible before the load; if the load throws a NullPointerException, the
                // view is hidden and cleared instead.
                backgroundImageView.visibility = View.VISIBLE
                ImageUtils.init(context).from(item.imageUrl).on(backgroundImageView).load()
            } catch (ignored: NullPointerException) {
                backgroundImageView.visibility = View.GONE
                ImageUtils.init(context).clear(backgroundImageView)
            }

            // Info
            if (item.address?.isNotEmpty() == true) {
                infoTextView.text = item.address
                infoTextView.visibility = View.VISIBLE
            } else {
                infoTextView.visibility = View.GONE
            }

            // Title
            if (item.name?.isNotEmpty() == true) {
                titleTextView.text = item.name
                titleTextView.visibility = View.VISIBLE
            } else {
                titleTextView.visibility = View.GONE
            }

            // Center
            item.getCenter(repositoryHelper).observe(lifecycleOwner, Observer {
                // Overline
                if (it?.data != null) {
                    overlineTextView.text = it.data?.name
                    overlineTextView.visibility = View.VISIBLE
                } else {
                    overlineTextView.visibility = View.GONE
                }
                this.onCenter(context, it)
            })
        }

        /**
         * Shows the chip only for the Count variant and only when the center has more than one
         * visible building. A count of 3 shows the chip with that number, while a count of 1 or a
         * missing center (treated as 0) hides it.
         */
        public override fun onCenter(context: Context, centerResource: Resource<Center>?) {
            if (showCount && (centerResource?.data?.visibleAtAppBranchBuildingsCount
                            ?: 0) > 1) {
                seeMoreChip.text = (context.getString(R.string.global_more_items,
                        centerResource?.data?.visibleAtAppBranchBuildingsCount))
                seeMoreChip.visibility = View.VISIBLE
            } else {
                seeMoreChip.visibility = View.GONE
            }
        }

        /**
         * Adds the background image and the whole card to the base's logo entry, each under its
         * own position-based name.
         */
        override fun getSharedViews(context: Context, position: Int): MutableMap<View, String> {
            val sharedViews = super.getSharedViews(context, position)

            // Background image
            backgroundImageView.transitionName = TransitionName.IMAGE.getName(context, position)
            sharedViews[backgroundImageView] = TransitionName.IMAGE.getName(context, position)

            // Card
            itemView.transitionName = TransitionName.CONTAINER.getName(context, position)
            sharedViews[itemView] = TransitionName.CONTAINER.getName(context, position)

            return sharedViews
        }

        /**
         * Looks up the large row's views, including the three lateinit fields of the base, so they
         * are set before any bind.
         */
        init {
            backgroundImageView = itemView.findViewById(R.id.imageViewRowBranchBuildingLargeBackground)
            foregroundImageView = itemView.findViewById(R.id.imageViewRowBranchBuildingLargeForeground)

            infoTextView = itemView.findViewById(R.id.textViewRowBranchBuildingLargeInfo)

            seeMoreChip = itemView.findViewById(R.id.chipRowBranchBuildingLargeSeeMore)

            logoImageView = itemView.findViewById(R.id.imageViewRowBranchBuildingLogo)

            overlineTextView = itemView.findViewById(R.id.textViewRowBranchBuildingOverline)
            titleTextView = itemView.findViewById(R.id.textViewRowBranchBuildingTitle)
        }

        class Count(itemView: View, repositoryHelper: RepositoryHelper<Center>) : Large(itemView, repositoryHelper) {
            init {
                showCount = true
            }
        }

        companion object {
            /**
             * Layout for Large and Count rows.
             */
            val layoutId: Int
                get() = R.layout.row_branch_building_large
        }
    }

    open class Small(itemView: View, repositoryHelper: RepositoryHelper<Center>) : BranchBuildingViewHolder(itemView, repositoryHelper) {

        private var arrowImageView: ImageView
        internal var showArrow = false

        override fun bind(context: Context, item: BranchBuilding, position: Int) {
            // The base bind runs first, so its round avatar-icon load is followed here by a second
            // load into the same logo view, from imageUrl with a name-based placeholder.
            super.bind(context, item, position)

            // Arrow
            arrowImageView.visibility = if (showArrow) View.VISIBLE else View.GONE

            // Image
            try {
                ImageUtils.init(context).from(item.imageUrl).round().placeholder(item.name).on(logoImageView).load()
            } catch (ignored: NullPointerException) {
                ImageUtils.init(context).from(null).round().placeholder(item.name).on(logoImageView).load()
            }
        }

        /**
         * Small rows have no center-dependent views beyond the overline the base already sets.
         */
        public override fun onCenter(context: Context, centerResource: Resource<Center>?) {}

        init {
            // bind hides the arrow unless showArrow is set, which the Arrow subclass does in its
            // init.
            arrowImageView = itemView.findViewById(R.id.imageViewRowbranchBuildingIcon)

            logoImageView = itemView.findViewById(R.id.imageViewRowBranchBuildingLogo)

            overlineTextView = itemView.findViewById(R.id.textViewRowBranchBuildingOverline)
            titleTextView = itemView.findViewById(R.id.textViewRowBranchBuildingTitle)
        }

        class Arrow(itemView: View, repositoryHelper: RepositoryHelper<Center>) : Small(itemView, repositoryHelper) {
            init {
                showArrow = true
            }
        }

        companion object {
            val layoutId: Int
                get() = R.layout.row_branch_building_small
        }
    }
}
