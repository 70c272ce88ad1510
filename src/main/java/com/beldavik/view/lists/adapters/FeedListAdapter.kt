/*
 * FeedListAdapter shows a feed of sections in a RecyclerView. Each FeedItem's type string maps
 * through sectionIDToType to a view type, and that view type picks both the row layout
 * (getLayoutId) and the holder class (createBinding). Every holder first sets the caption header
 * and then fills in its own section content, sending every click to the OnFeedClick callback. The
 * store and service rows hold horizontal lists: onViewRecycled saves each list's first visible
 * position into positionList, keyed by the row's adapter position, and bind scrolls the list back
 * there. Holders that restyle buttons or images subscribe to sectionScheme once, in their init
 * blocks.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.beldavik.R
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.CenterStory
import com.beldavik.model.database.model.FeedItem
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.model.helper.GallerySlide
import com.beldavik.util.GeolocatorUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.section.center_story.CenterStoryView
import com.beldavik.view.section.gallery.GalleryAdapter
import com.beldavik.view.section.leaderboard.LeaderboardHeaderViewHolder

class FeedListAdapter(
    private val fragment: Fragment,
    private val sectionScheme: SectionScheme,
    private val fragmentManager: FragmentManager,
    val callback: FeedListAdapter.OnFeedClick,
    onItemClickListener: ((FeedItem?, Int, Map<View, String>) -> Unit)?
) : BaseListAdapter<FeedItem, FeedListAdapter.ViewHolder>(fragment.context!!, FeedItem.COMPARATOR, onItemClickListener) {

    /**
     * Maps a row's adapter position to the first visible index of that row's inner horizontal
     * list. onViewRecycled writes it and bind reads it. A row with nothing saved reads as 0.
     */
    private val positionList = SparseIntArray()

    /**
     * Shared base for every row holder. Each subclass supplies its own header TextView from its
     * layout, and each subclass bind calls super.bind first so the caption is set before the
     * section content.
     */
    abstract inner class ViewHolder(itemView: View) : BaseRecyclerViewHolder<FeedItem>(itemView) {
        abstract var textViewHeader: TextView

        override fun bind(context: Context, item: FeedItem, position: Int) {
            textViewHeader.text = item.caption
        }
    }

    /**
     * Holders do no navigation themselves; every tap in a row ends in one of these methods,
     * carrying the row's data, which may be null.
     */
    interface OnFeedClick {
        fun onShowLeaderboard(leaderboardId: String)
        fun onShowLeaderboardList()
        fun onShowCenterItem(centerItem: CenterItem)
        fun onShowCenterItemList()
        fun onServiceClick(data: ActivityGroup)
        fun onCustomClick(data: FeedItem.CustomHolder)
        fun onShowCenterStoryList(title: String?)
        fun onShowCenterStory(centerStory: CenterStory?)
        fun onShowGalleryEntry(slides: Array<GallerySlide>, position: Int)
        fun onContactMapClick(latitude: Double?, longitude: Double?)
        fun onContactPhoneClick(phone: String?)
        fun onContactEmailClick(email: String?)
        fun onContactWebsiteClick(website: String?)
    }

    // must have unique values
    private val sectionIDToType = mapOf(
        "leaderboards" to 0,
        "center_items" to 1,
        "custom_webviews" to 2,
        "center_stories" to 3,
        "activities" to 4,
        "gallery" to 5,
        "map" to 6
    )

    /**
     * Must agree with getLayoutId, because each holder looks up view ids that exist only in its
     * matching layout. TYPE_CUSTOM and TYPE_SERVICE both build a ServiceViewHolder, which then
     * chooses its content from item.type.
     */
    override fun createBinding(itemView: View, viewType: Int): ViewHolder = when (viewType) {
        TYPE_LEADERBOARDS -> LeaderboardViewHolder(itemView)
        TYPE_STORE -> StoreViewHolder(itemView)
        TYPE_CUSTOM -> ServiceViewHolder(itemView)
        TYPE_WALL -> WallViewHolder(itemView)
        TYPE_SERVICE -> ServiceViewHolder(itemView)
        TYPE_GALLERY -> GalleryViewHolder(itemView)
        TYPE_CONTACT -> ContactViewHolder(itemView)
        else -> WallViewHolder(itemView)
    }

    /**
     * The holder is bound first, so its inner adapter has its list before scrolling. A row whose
     * position was never saved scrolls to index 0.
     */
    override fun bind(context: Context, holder: ViewHolder, item: FeedItem, position: Int) {
        holder.bind(context, item, position)
        if (holder is ServiceViewHolder) {
            holder.scrollToPosition(positionList.get(position, 0))
        } else if (holder is StoreViewHolder) {
            holder.scrollToPosition(positionList.get(position, 0))
        }
    }

    /**
     * Section ids missing from sectionIDToType give -1, which falls to the else branches: a
     * WallViewHolder and the wall layout.
     */
    override fun getItemViewType(position: Int) =
        sectionIDToType[getItem(position).type] ?: -1

    /**
     * Saves the inner list's scroll state before the holder is reused. For example, if row 3 is a
     * store row showing item 5 first, positionList[3] becomes 5, and the next bind of row 3
     * scrolls to 5. Holders of other types are skipped, because position stays null.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        var position: Int? = null
        if (holder is ServiceViewHolder) {
            position = holder.getFirstItemPosition()
        } else if (holder is StoreViewHolder) {
            position = holder.getFirstItemPosition()
        }
        if (position != null) {
            positionList.put(holder.adapterPosition, position)
        }
        super.onViewRecycled(holder)
    }

    /**
     * Uses the same view-type mapping as createBinding. Custom and service sections share the
     * services layout, and unknown types get the wall layout.
     */
    override fun getLayoutId(viewType: Int) = when (viewType) {
        TYPE_LEADERBOARDS -> R.layout.row_feed_leaderboard_list
        TYPE_STORE -> R.layout.row_feed_store
        TYPE_CUSTOM -> R.layout.row_feed_services
        TYPE_WALL -> R.layout.row_feed_wall
        TYPE_SERVICE -> R.layout.row_feed_services
        TYPE_GALLERY -> R.layout.row_feed_gallery
        TYPE_CONTACT -> R.layout.row_feed_contact
        else -> R.layout.row_feed_wall
    }

    /**
     * Shows one leaderboard's name, its top rows in a header view and a button that opens the full
     * leaderboard list.
     */
    inner class LeaderboardViewHolder(itemView: View) : ViewHolder(itemView) {
        override var textViewHeader = itemView.findViewById<View>(R.id.headerTextView) as TextView
        private var goToLeaderboards: MaterialButton = itemView.findViewById(R.id.buttonFeedLeaderboard)
        internal var titleTextView: TextView = itemView.findViewById(R.id.textViewRowLeaderboardItemTitle)
        private var headerView: View = itemView.findViewById(R.id.layoutLeaderboardHeaderRowLeaderboardItem)
        private val headerViewHolder = LeaderboardHeaderViewHolder(fragment, headerView, sectionScheme)

        /**
         * Registered once per holder, not once per bind. The observer restyles the button each
         * time the scheme emits, for as long as lifecycleOwner is active.
         */
        init {
            sectionScheme.observe(
                lifecycleOwner,
                Observer { scheme -> goToLeaderboards.let {
                        ThemeUtils.apply(
                            it, ThemeUtils.MaterialButtonType.TEXT, scheme.colorScheme,
                            ThemeUtils.Type.PRIMARY
                        ) } }
            )
        }

        /**
         * If the item has no leaderboard, the header is bound with nulls so that a recycled holder
         * does not keep rows from an earlier item.
         */
        override fun bind(context: Context, item: FeedItem, position: Int) {
            super.bind(context, item, position)
            item.leaderboard?.let {
                titleTextView.text = it.name
                // Sorts by ascending positionAtLeaderboard with null positions last, and writes
                // the sorted list back into the item. For example, positions [3, null, 1] become
                // [1, 3, null].
                it.topLeaderboardRows = it.topLeaderboardRows?.sortedWith(Comparator<LeaderboardRow> { row1, row2 ->
                    when {
                        row1.positionAtLeaderboard == null && row2.positionAtLeaderboard == null -> 0
                        row1.positionAtLeaderboard == null -> 1
                        row2.positionAtLeaderboard == null -> -1
                        else -> (row1.positionAtLeaderboard ?: 0) - (row2.positionAtLeaderboard ?: 0)
                    }
                })
                headerViewHolder.bind(it.topLeaderboardRows, it.defaultSortBy)
            } ?: headerViewHolder.bind(null, null)
            // The listener is replaced on every bind; it takes no item data, so rebinding only
            // swaps in an equivalent listener.
            goToLeaderboards.setOnClickListener { callback.onShowLeaderboardList() }
        }
    }

    /**
     * Shows a horizontal list of center items beside an illustration that fades as the list
     * scrolls.
     */
    inner class StoreViewHolder(itemView: View) : ViewHolder(itemView), ScrollableViewHolder {
        override var textViewHeader = itemView.findViewById<View>(R.id.headerTextView) as TextView
        var ilustrationImageView: ImageView = itemView.findViewById(R.id.imageViewFeedStoreIlustration)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewFeedStore)
        private var goStore: MaterialButton = itemView.findViewById(R.id.buttonFeedStoreAction)
        internal var adapter: CenterItemListAdapter? = null

        init {
            sectionScheme.observe(
                lifecycleOwner,
                Observer { scheme ->
                    ilustrationImageView.setColorFilter(scheme.colorScheme.primary, PorterDuff.Mode.SRC_ATOP)
                    goStore.let {
                        ThemeUtils.apply(
                            it,
                            ThemeUtils.MaterialButtonType.TEXT,
                            scheme.colorScheme,
                            ThemeUtils.Type.PRIMARY
                        )
                    } }
            )
            // The inner adapter is created once per holder, so bind only submits a new list to it.
            // A tap on an inner item forwards that CenterItem.
            adapter = CenterItemListAdapter(
                this@FeedListAdapter.context, sectionScheme
            ) { data, _, _ -> callback.onShowCenterItem(data) }
            recyclerView.adapter = adapter
            goStore.setOnClickListener { callback.onShowCenterItemList() }
        }

        /**
         * Returns null when the RecyclerView has no layout manager. A layout manager that is not a
         * LinearLayoutManager would throw ClassCastException on this cast.
         */
        override fun getLayoutManager() = recyclerView.layoutManager as LinearLayoutManager?

        override fun bind(context: Context, item: FeedItem, position: Int) {
            super.bind(context, item, position)
            recyclerView.isNestedScrollingEnabled = false
            // Clears listeners before adding one, so a recycled holder does not pile up fade
            // listeners from earlier binds.
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With D = margin_double, alpha = (D - offset) / D. With D = 32, offset 0
                    // gives 1.0, which is clamped to 0.8; offset 16 gives 0.5; any offset of 25.6
                    // or more gives 0.2.
                    val scrollOffset = context.resources.getDimension(R.dimen.margin_double) - recyclerView.computeHorizontalScrollOffset()
                    // Fade the illustration as the list scrolls, kept between 0.2 and 0.8
                    val alpha = (scrollOffset / context.resources.getDimension(R.dimen.margin_double)).toDouble()
                        .coerceAtLeast(0.2).coerceAtMost(0.8)
                    ilustrationImageView.alpha = alpha.toFloat()
                }
            })
            // Non-null because init always sets adapter before any bind.
            adapter!!.submitList(item.centerItems)
        }
    }

    /**
     * One holder for both "activities" and "custom_webviews" sections. item.type decides which
     * list and which click interface the inner FeedServicesListAdapter gets.
     */
    inner class ServiceViewHolder(itemView: View) :
        ViewHolder(itemView), ScrollableViewHolder {
        override var textViewHeader = itemView.findViewById<View>(R.id.headerTextView) as TextView
        var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewFeedServices)

        override fun getLayoutManager() = recyclerView.layoutManager as LinearLayoutManager?

        override fun bind(context: Context, item: FeedItem, position: Int) {
            super.bind(context, item, position)
            // A new inner adapter is built on every bind. Any other type leaves the RecyclerView
            // with whatever adapter it already had.
            if (item.type == "activities") {
                val adapter = FeedServicesListAdapter(context, item.activityGroups,
                    object : FeedServicesListAdapter.OnServiceItemClick {
                        override fun onItemClickListener(data: ActivityGroup) {
                            callback.onServiceClick(data)
                        }
                    }
                )
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.adapter = adapter
            } else if (item.type == "custom_webviews") {
                val adapter = FeedServicesListAdapter(context, item.customHolders,
                    object : FeedServicesListAdapter.OnCustomItemClick {
                        override fun onItemClickListener(data: FeedItem.CustomHolder) {
                            callback.onCustomClick(data)
                        }
                    }
                )
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Shows one center story plus a button for the story list. It is also the fallback holder for
     * section types missing from sectionIDToType.
     */
    inner class WallViewHolder(itemView: View) : ViewHolder(itemView) {
        override var textViewHeader = itemView.findViewById<View>(R.id.headerTextView) as TextView
        private var actionButton: MaterialButton = itemView.findViewById(R.id.buttonFeedWallAction)
        private val gallerySlideViewHolder: CenterStoryView = itemView.findViewById(R.id.centerStoryView)

        init {
            sectionScheme.observe(
                lifecycleOwner,
                Observer { scheme -> actionButton.let {
                        ThemeUtils.apply(
                            it, ThemeUtils.MaterialButtonType.TEXT, scheme.colorScheme,
                            ThemeUtils.Type.PRIMARY
                        ) } }
            )
        }

        override fun bind(context: Context, item: FeedItem, position: Int) {
            super.bind(context, item, position)
            // When centerStory is null the story view is not rebound, yet its click listener is
            // still set and passes null to onShowCenterStory.
            val centerStory = item.centerStory
            centerStory?.let {
                // fragment.activity!! throws if the fragment is not attached to an activity at
                // bind time.
                gallerySlideViewHolder.bind(fragment.activity!!, it)
            }
            gallerySlideViewHolder.mainContainer.setOnClickListener { callback.onShowCenterStory(centerStory) }
            actionButton.setOnClickListener { callback.onShowCenterStoryList(item.caption) }
        }
    }

    /**
     * Pages through the item's images with a ViewPager whose GalleryAdapter is created once per
     * holder.
     */
    inner class GalleryViewHolder(itemView: View) : ViewHolder(itemView) {
        override var textViewHeader = itemView.findViewById<View>(R.id.headerTextView) as TextView
        private var viewPager: ViewPager = itemView.findViewById(R.id.viewPagerFeedImageGallery)
        private val adapter: GalleryAdapter
        /**
         * Tracks the last selected page for this holder, not for an item. A recycled holder bound
         * to a different gallery item opens at that same page index.
         */
        private var currentPage: Int

        init {
            // Converts the dimension to whole pixels by truncating it to Int.
            viewPager.pageMargin = this@FeedListAdapter.context.resources.getDimension(R.dimen.margin_half).toInt()
            adapter = GalleryAdapter(fragmentManager)
            currentPage = 0
            viewPager.adapter = adapter
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                }
            })
        }

        override fun bind(context: Context, item: FeedItem, position: Int) {
            super.bind(context, item, position)
            // Slides are rebuilt from item.images on each bind. A tap passes the whole slide array
            // and the tapped index to onShowGalleryEntry.
            adapter.setSlides(GallerySlide.getArrayFrom(item.images)) { slides, i -> callback.onShowGalleryEntry(slides, i) }
            viewPager.currentItem = currentPage
        }
    }

    /**
     * Shows an address line, a static map image and map, phone, email and website buttons. A
     * button is shown only when its value is present.
     */
    inner class ContactViewHolder(itemView: View) : ViewHolder(itemView){
        override var textViewHeader = itemView.findViewById<View>(R.id.headerTextView) as TextView
        private var textViewFirstLine: TextView = itemView.findViewById(R.id.textViewFeedContactFirstLine)
        private var imageButtonFeedContactMap: MaterialButton = itemView.findViewById(R.id.imageButtonFeedContactMap)
        private var imageButtonPhone: MaterialButton = itemView.findViewById(R.id.imageButtonFeedContactPhone)
        private var imageButtonEmail: MaterialButton = itemView.findViewById(R.id.imageButtonFeedContactEmail)
        private var imageButtonWebsite: MaterialButton = itemView.findViewById(R.id.imageButtonFeedContactWebsite)
        private var imageViewFeedContactMap: ImageView = itemView.findViewById(R.id.imageViewFeedContactMap)

        init {
            sectionScheme.observe(
                lifecycleOwner,
                Observer { scheme ->
                    ThemeUtils.apply(
                        imageButtonFeedContactMap, ThemeUtils.MaterialButtonType.TEXT, scheme.colorScheme,
                        ThemeUtils.Type.PRIMARY
                    )
                    ThemeUtils.apply(
                        imageButtonPhone, ThemeUtils.MaterialButtonType.TEXT, scheme.colorScheme,
                        ThemeUtils.Type.PRIMARY
                    )
                    ThemeUtils.apply(
                        imageButtonEmail, ThemeUtils.MaterialButtonType.TEXT, scheme.colorScheme,
                        ThemeUtils.Type.PRIMARY
                    )
                    ThemeUtils.apply(
                        imageButtonWebsite, ThemeUtils.MaterialButtonType.TEXT, scheme.colorScheme,
                        ThemeUtils.Type.PRIMARY
                    )
                }
            )
        }

        override fun bind(context: Context, item: FeedItem, position: Int) {
            super.bind(context, item, position)
            GeolocatorUtils(context, item.address, item.latitude, item.longitude).observe(
                lifecycleOwner, Observer { address ->
                    val numericLatitude: Double?
                    val numericLongitude: Double?
                    if (address != null){
                        textViewFirstLine.text = address.getAddressLine(0)
                        numericLatitude = address.latitude
                        numericLongitude = address.longitude
                    } else {
                        textViewFirstLine.text = item.address
                        numericLatitude = item.latitude
                        numericLongitude = item.longitude
                    }
                    imageButtonFeedContactMap.setOnClickListener {
                        callback.onContactMapClick(numericLatitude, numericLongitude)
                    }
                }
            )
            // A null staticMap makes !! throw NullPointerException, and the catch clears the image
            // so a recycled row shows no earlier map.
            try {
                ImageUtils.init(context).from(item.staticMap!!.large).on(
                    imageViewFeedContactMap
                ).load()
            } catch (e: NullPointerException) {
                ImageUtils.init(context).clear(imageViewFeedContactMap)
            }
            // Each button is hidden for a null or empty value. Listeners are attached whatever the
            // visibility and pass the raw value, which may be null.
            imageButtonPhone.visibility = if (!item.phone.isNullOrEmpty()) View.VISIBLE else View.GONE
            imageButtonEmail.visibility = if (!item.email.isNullOrEmpty()) View.VISIBLE else View.GONE
            imageButtonWebsite.visibility = if (!item.website.isNullOrEmpty()) View.VISIBLE else View.GONE

            imageButtonPhone.setOnClickListener {
                callback.onContactPhoneClick(item.phone)
            }
            imageButtonEmail.setOnClickListener {
                callback.onContactEmailClick(item.email)
            }
            imageButtonWebsite.setOnClickListener {
                callback.onContactWebsiteClick(item.website)
            }
        }
    }

    /**
     * Implemented by the two holders with horizontal lists, so that onViewRecycled and bind can
     * save and restore scroll through one interface.
     */
    interface ScrollableViewHolder {
        fun getLayoutManager(): LinearLayoutManager?
        fun getFirstItemPosition(): Int? {
            // Gives 0 rather than null when there is no layout manager, so onViewRecycled still
            // saves a value for such rows.
            return getLayoutManager()?.findFirstVisibleItemPosition() ?: 0
        }
        fun scrollToPosition(position: Int?) {
            if (position == null) return
            // An offset of 0 places the saved item against the list's start edge.
            getLayoutManager()?.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * These values must equal the numbers in sectionIDToType. For example, "center_stories" maps
     * to 3, which is TYPE_WALL, and "map" maps to 6, which is TYPE_CONTACT.
     */
    companion object {
        private const val TYPE_LEADERBOARDS = 0
        private const val TYPE_STORE = 1
        private const val TYPE_CUSTOM = 2
        private const val TYPE_WALL = 3
        private const val TYPE_SERVICE = 4
        private const val TYPE_GALLERY = 5
        private const val TYPE_CONTACT = 6
    }
}
