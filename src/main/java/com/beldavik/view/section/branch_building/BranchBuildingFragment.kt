/*
 * Shows one branch building's screen: a header card with the building's name, background image and
 * logo, a feed list, and a booking button, all fed by a BranchBuildingViewModel. onActivityCreated
 * builds the FeedListAdapter and RecyclerView, registers observers on the view model's LiveData,
 * and only then passes it the branchBuildingId from the navigation arguments. The inner view
 * holder owns the header views, theming and the extended floating button. Feed taps come back
 * through FeedListAdapter.OnFeedClick and either navigate to other destinations carrying the same
 * branchBuildingId or start map, dial, mail and browser intents.
 */
package com.beldavik.view.section.branch_building

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.config.GlideApp
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.CenterStory
import com.beldavik.model.database.model.FeedItem
import com.beldavik.model.helper.GallerySlide
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.util.TutorialUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.helper.VerticalMarginItemDecoration
import com.beldavik.view.lists.adapters.FeedListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

/**
 * The fragment passes itself to the adapter as its click callback, so every feed tap reaches the
 * onX overrides below. Most of those re-read branchBuildingId from arguments, which must therefore
 * be present whenever a click can arrive.
 */
class BranchBuildingFragment : LiveFragment<BranchBuildingFragment.FeedFragmentViewHolder>(), FeedListAdapter.OnFeedClick, TintableFragment {

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.BranchBuilding

    /**
     * Both context and arguments are forced with !!, so calling this before attach or without
     * arguments throws NullPointerException. onActivityCreated calls it again for the adapter,
     * building a second scheme from the same id.
     */
    override fun getSectionScheme(): SectionScheme = SectionScheme.custom(
            context!!,
            null,
            BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId
        )

    override fun getLayoutId(): Int = R.layout.fragment_branch_building

    /**
     * Views are looked up once from the inflated layout. The methods below reach them through the
     * fragment's viewHolder property rather than this, so they act on whichever holder the
     * fragment currently holds.
     */
    inner class FeedFragmentViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {
        var containerCardView: MaterialCardView = view.findViewById(R.id.cardViewBranchBuildingHeaderContainer)
        var toolbarBackgroundImageView: ImageView = view.findViewById(R.id.imageViewBranchBuildingToolbarBackground)
        var toolbarForegroundImageView: ImageView = view.findViewById(R.id.imageViewBranchBuildingToolbarForeground)
        var toolbarLogoImageView: ImageView = view.findViewById(R.id.imageViewBranchBuildingToolbarLogo)
        var recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewBranchBuilding)
        private val floatingActionButton: ExtendedFloatingActionButton =
            view.findViewById(R.id.floatingActionButtonBranchBuildingBook)

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        /**
         * The button starts hidden and appears only when the view model's showBookingButton emits
         * true.
         */
        init {
            floatingActionButton.hide()
            floatingActionButton.setOnClickListener { onNewBookingClick() }
        }

        override fun getToolbarTitle(): String? = null

        /**
         * After the base recolouring, the app bar and toolbar take the primary colour and the
         * booking button the secondary one. The foreground overlay above the logo is tinted with
         * the primary colour so it blends into the header.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.floatingActionButton, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
            viewHolder.toolbarForegroundImageView.imageTintList =
                ColorStateList.valueOf(sectionColorScheme.colorScheme.primary)
        }

        /**
         * The same branchBuildingId is passed as both the first and the third argument, with the
         * BRANCH_BUILDING resource key between them.
         */
        internal fun onNewBookingClick() {
            navController?.navigate(
                BranchBuildingFragmentDirections.actionBranchBuildingFragmentToActivityListFragment(
                    BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId,
                    ResourceType.BRANCH_BUILDING.key,
                    BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId
                )
            )
        }

        /**
         * A null value leaves the button as it is. True shows it and then calls showTutorial on
         * every such emission, so whether the overlay repeats depends on TutorialUtils.shouldShow.
         * False hides it.
         */
        fun setBookingButtonVisibility(isVisible: Boolean?) {
            isVisible?.let {
                if (isVisible) {
                    viewHolder.floatingActionButton.show()
                    showTutorial()
                } else
                    viewHolder.floatingActionButton.hide()
            }
        }

        /**
         * Anchors a TapTargetView to the booking button with the onboarding title and subtitle
         * strings. activity!! throws if the fragment is detached when visibility turns true.
         */
        private fun showTutorial() {
            if (TutorialUtils.shouldShow(TutorialUtils.Place.TUTORIAL_BOOKING, true)) {
                TapTargetView.showFor(
                    activity!!,
                    TutorialUtils.setParams(
                        TapTarget.forView(
                            viewHolder.floatingActionButton,
                            getString(R.string.onboarding_book_button_title),
                            getString(R.string.onboarding_book_button_subtitle)
                        ), 144
                    )
                )
            }
        }
    }

    /**
     * Assigned in onActivityCreated. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FeedListAdapter

    private lateinit var viewModel: BranchBuildingViewModel

    override fun createViewHolder(view: View) = FeedFragmentViewHolder(this, view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda reads viewModel only when a refresh fires, so a pull before onActivityCreated
        // has assigned it would throw.
        viewHolder.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before the recycler view is configured and before feedItems can
        // emit, because the SUCCESS branch submits to it.
        adapter = FeedListAdapter(this, getSectionScheme(), fragmentManager!!, this, null)
        viewHolder.recyclerView.run {
            layoutManager = LinearLayoutManager(this@BranchBuildingFragment.context)
            itemAnimator = DefaultItemAnimator()
            // margin_half is read as a float dimension and truncated to whole pixels for the
            // spacing between items.
            addItemDecoration(VerticalMarginItemDecoration(this@BranchBuildingFragment.context!!.resources.getDimension(R.dimen.margin_half).toInt()))
            adapter = this@BranchBuildingFragment.adapter
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        viewModel = ViewModelProviders.of(this).get(BranchBuildingViewModel::class.java).also {
            it.branchBuilding.observe(
                lifecycleOwner,
                Observer {
                    // A null resource or null data is ignored. Each non-null update resets the
                    // title, the background image and the logo, and each image update re-evaluates
                    // the header card.
                    it?.data?.let {
                        setToolbarTitle(it.name)
                        setToolbarImage(it.imageUrl)
                        setToolbarLogo(it.logo)
                    }
                }
            )
            it.feedItems.observe(
                lifecycleOwner,
                Observer {
                    // ERROR only hides the spinner, so the previously submitted list stays on
                    // screen. A null resource or status falls into the empty else branch.
                    when (it?.status) {
                        Status.LOADING -> viewHolder.showLoading()
                        Status.SUCCESS -> {
                            viewHolder.hideLoading()
                            adapter.submitList(it.data)
                        }
                        Status.ERROR -> viewHolder.hideLoading()
                        else -> {}
                    }
                }
            )
            it.showBookingButton.observe(lifecycleOwner, Observer { viewHolder.setBookingButtonVisibility(it) })
        }
        // Runs after every observer is attached, using the id from the navigation arguments each
        // time onActivityCreated runs.
        viewModel.setBranchBuildingId(BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId)
    }

    private fun setToolbarTitle(title: String?) {
        viewHolder.setTitle(title)
    }

    private fun setToolbarImage(imageUrl: Uri?) {
        // With no image the background view is hidden, which can also collapse the header card in
        // setupHeader.
        if (imageUrl == null)
            viewHolder.toolbarBackgroundImageView.visibility = View.GONE
        else {
            viewHolder.toolbarBackgroundImageView.visibility = View.VISIBLE
            // thumbnail(.1f) first shows a copy at one tenth of the full size while the full image
            // loads into the same view.
            GlideApp.with(this)
                .load(imageUrl)
                .thumbnail(.1f)
                .into(viewHolder.toolbarBackgroundImageView)
        }
        setupHeader()
    }

    private fun setToolbarLogo(logoUrl: Uri?) {
        // The logo and its tinted foreground overlay are shown or hidden together, keyed on the
        // logo URL alone.
        if (logoUrl == null) {
            viewHolder.toolbarForegroundImageView.visibility = View.GONE
            viewHolder.toolbarLogoImageView.visibility = View.GONE
        } else {
            viewHolder.toolbarForegroundImageView.visibility = View.VISIBLE
            viewHolder.toolbarLogoImageView.visibility = View.VISIBLE
            ImageUtils.init(this)
                .from(logoUrl)
                .centerInside()
                .on(viewHolder.toolbarLogoImageView).load()
        }
        setupHeader()
    }

    private fun setupHeader() {
        // The card is hidden only when neither the logo nor the background is visible. For
        // example, a null background with a logo present leaves the card visible.
        if (viewHolder.toolbarLogoImageView.visibility != View.VISIBLE && viewHolder.toolbarBackgroundImageView.visibility != View.VISIBLE)
            viewHolder.containerCardView.visibility = View.GONE
        else
            viewHolder.containerCardView.visibility = View.VISIBLE
    }

    override fun onShowGalleryEntry(slides: Array<GallerySlide>, position: Int) {
        // The gallery opens at the tapped slide: position becomes the starting index of the
        // zoomable screen.
        navController?.navigate(NavGraphMainDirections.actionGlobalZoomableActivity(slides).setIndex(position))
    }

    override fun onContactMapClick(latitude: Double?, longitude: Double?) {
        sendToAddress(latitude, longitude)
    }

    override fun onContactPhoneClick(phone: String?) {
        sendToPhone(phone)
    }

    override fun onContactEmailClick(email: String?) {
        sendToEmail(email)
    }

    override fun onContactWebsiteClick(website: String?) {
        sendToWeb(website)

    }

    /**
     * Opens the tapped activity group, identified by its id within this branch building.
     */
    override fun onServiceClick(data: ActivityGroup) {
        navController?.navigate(
            BranchBuildingFragmentDirections.actionBranchBuildingFragmentToActivityGroupFragment(
                BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId,
                data.id
            )
        )
    }

    /**
     * A null url or title throws NullPointerException at the !! before navigating.
     */
    override fun onCustomClick(data: FeedItem.CustomHolder) {
        navController?.navigate(
            NavGraphMainDirections.actionGlobalWebViewFragment(
                data.url!!,
                data.title!!,
                null
            )
        )
    }

    override fun onShowCenterStory(centerStory: CenterStory?) {
        // A null story or a story without an id is ignored, so no navigation happens.
        centerStory?.id?.let {
            navController?.navigate(
                BranchBuildingFragmentDirections.actionBranchBuildingFragmentToCenterStoryFragment(
                    BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId
                ).setCenterStoryId(it)
            )
        }

    }

    override fun onShowCenterStoryList(title: String?) {
        // title!! throws when the feed passes no title.
        navController?.navigate(
            BranchBuildingFragmentDirections.actionBranchBuildingFragmentToCenterStoryListFragment(
                BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId, title!!
            )
        )
    }

    override fun onShowCenterItem(centerItem: CenterItem) {
        navController?.navigate(
            BranchBuildingFragmentDirections.actionBranchBuildingFragmentToCenterItemFragment(
                BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId,
                centerItem.id
            )
        )
    }

    override fun onShowCenterItemList() {
        navController?.navigate(
            BranchBuildingFragmentDirections.actionBranchBuildingFragmentToCenterItemListFragment(
                BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId
            )
        )
    }

    override fun onShowLeaderboard(leaderboardId: String) {
        navController?.navigate(
            BranchBuildingFragmentDirections.actionBranchBuildingFragmentToLeaderboardFragment(
                BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId,
                leaderboardId
            )
        )
    }

    override fun onShowLeaderboardList() {
        navController?.navigate(
            BranchBuildingFragmentDirections.actionBranchBuildingFragmentToLeaderboardListFragment(
                BranchBuildingFragmentArgs.fromBundle(arguments!!).branchBuildingId
            )
        )
    }

    private fun sendToAddress(latitude: Double?, longitude: Double?) {
        // If either coordinate is missing, nothing happens. Otherwise they become the destination
        // of a maps URL; for example, 48.1 and 17.2 give daddr=48.1,17.2.
        if (latitude == null || longitude == null) return
        val loc = "$latitude,$longitude"
        val uri = "http://maps.google.com/maps?daddr=$loc"
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(mapIntent)
    }

    private fun sendToEmail(email: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // EXTRA_EMAIL expects a String array. A null email is stored as a null extra, so the mail
        // app opens without a recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, email?.let { arrayOf(it) })
        startActivity(
            Intent.createChooser(
                intent,
                resources.getString(R.string.global_send_mail_with)
            )
        )
    }

    private fun sendToPhone(phone: String?) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call. A null phone
        // throws at the !!.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone!!}"))
        startActivity(dialIntent)
    }

    private fun sendToWeb(web: String?) {
        try {
            // Prefix a scheme when the address has none
            val URLValidated = if (web!!.startsWith("http://") || web.startsWith("https://")) {
                web
            } else {
                "http://$web"
            }
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(URLValidated)
            startActivity(openURL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
