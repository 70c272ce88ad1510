/*
 * Shows one center story, picked by the centerStoryId navigation argument, in a collapsing-toolbar
 * screen with a title, date, HTML description, header image and YouTube thumbnail. In
 * onActivityCreated the fragment gets CenterStoryViewModel, observes its LiveData and passes each
 * value to a ViewHolder setter, which shows the matching view when there is content and hides it
 * when there is none. Share and play taps do not act directly: they go to the view model, and the
 * fragment acts when the view model emits a request, then calls back with false. The share item's
 * visibility lives in a fragment flag, so it comes out right whether the menu or the share URL
 * arrives first.
 */
package com.beldavik.view.section.center_story

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.Image
import com.beldavik.model.helper.GallerySlide
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.CompatUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class CenterStoryFragment : LiveFragment<CenterStoryFragment.ViewHolder>(),
        TintableFragment {

    /**
     * Inner class, so its setters and listeners read the fragment's viewModel, viewHolder,
     * shareItem and navController directly.
     */
    inner class ViewHolder(source: LiveSource,
                           view: View) : SectionViewHolder(source, view) {
        /**
         * Every lookup is forced with !!, so the layout must contain each of these ids or
         * construction throws.
         */
        private var collapsingToolbar: CollapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarCenterStory)!!
        var mainImageView: ImageView = view.findViewById(R.id.imageViewCenterStoryImage)!!
        var titleTextView: TextView = view.findViewById(R.id.textViewCenterStoryTitle)!!
        private var dateTextView: TextView = view.findViewById(R.id.textViewCenterStoryDate)!!
        private var descriptionTextView: TextView = view.findViewById(R.id.textViewCenterStoryDescription)!!
        private var youTubeThumbnailView: YouTubeThumbnailView = view.findViewById(R.id.youTubeThumbnailViewCenterStory)!!
        var playButton: ImageButton = view.findViewById(R.id.buttonImageButtonCenterStory)!!
        var mediaContainer: FrameLayout = view.findViewById(R.id.frameLayoutCenterStoryMediaContainer)!!

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        /**
         * No fixed title here; setTitleText writes the story title onto the toolbar once it
         * arrives.
         */
        override fun getToolbarTitle(): String? = null

        /**
         * Every text field and the media area start hidden, and the observers reveal only what the
         * story actually has.
         */
        init {
            titleTextView.visibility = View.GONE
            dateTextView.visibility = View.GONE
            descriptionTextView.visibility = View.GONE
            mediaContainer.visibility = View.GONE

            // Needed so links in the HTML description respond to taps.
            descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

            // The lambda reads viewModel only on click, not at construction; setHeaderImage later
            // replaces this listener with direct navigation.
            mainImageView.setOnClickListener {
                viewModel.onShowZoomableImage(true)
            }

            playButton.setOnClickListener {
                viewModel.onPlayYoutubeVideo(true)
            }

        }

        /**
         * Tints the app bar, toolbar and collapsing toolbar with the primary scheme, and colours
         * description links with the secondary colour so they stand out on the themed screen.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.collapsingToolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)

            viewHolder.descriptionTextView.setLinkTextColor(sectionColorScheme.colorScheme.secondary)
        }

        /**
         * A non-empty title fills both the text view and the toolbar. An empty or null title only
         * hides the text view and leaves any earlier toolbar title in place.
         */
        fun setTitleText(title: String?) {
            title?.let {
                if (it.isNotEmpty()) {
                    titleTextView.text = it
                    viewHolder.toolbar!!.title = it
                    titleTextView.visibility = View.VISIBLE
                } else
                    titleTextView.visibility = View.GONE
            }
            ?: run {
                titleTextView.visibility = View.GONE
            }
        }

        fun setDate(date: String?) {
            date?.let {
                if (it.isNotEmpty()) {
                    dateTextView.text = it
                    dateTextView.visibility = View.VISIBLE
                } else
                    dateTextView.visibility = View.GONE
            }
            ?: run {
                dateTextView.visibility = View.GONE
            }
        }

        /**
         * The description is parsed as HTML through CompatUtils, so markup such as anchors becomes
         * clickable spans instead of raw tags.
         */
        fun setDescription(description: String?) {
            description?.let {
                if (it.isNotEmpty()) {
                    descriptionTextView.text = CompatUtils.Spanned.getFromHtmlString(it)
                    descriptionTextView.visibility = View.VISIBLE
                } else
                    descriptionTextView.visibility = View.GONE
            }
            ?: run {
                descriptionTextView.visibility = View.GONE
            }
        }

        /**
         * The flag covers the case where the menu is not created yet, because onCreateOptionsMenu
         * reads it later. If the item already exists, it is updated here at once.
         */
        fun setShareUrl(url: String?) {
            shouldShowShareItem = (url != null)
            if (shareItem != null) shareItem!!.isVisible = (url != null)
        }

        /**
         * A null image changes nothing, so the media container keeps whatever visibility a video
         * may have given it. A non-null image shows both the container and the image view before
         * loading starts.
         */
        fun setHeaderImage(image: Uri?) {
            image?.let {
                mediaContainer.visibility = View.VISIBLE

                mainImageView.visibility = View.VISIBLE

                // Loads asynchronously through the ImageUtils builder; the listener reacts only to
                // failure, and success leaves the visible image as it is.
                ImageUtils.init(context)
                        .from(image)
                        .on(mainImageView)
                        .load(object : RequestListener<Drawable> {
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target. The media container is hidden too unless a video id is set.
                            override fun onLoadFailed(e: GlideException?,
                                                      model: Any,
                                                      target: Target<Drawable>,
                                                      isFirstResource: Boolean): Boolean {
                                if (viewModel.youtubeId.value.isNullOrEmpty()) mediaContainer.visibility = View.GONE
                                mainImageView.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable,
                                                         model: Any,
                                                         target: Target<Drawable>,
                                                         dataSource: DataSource,
                                                         isFirstResource: Boolean): Boolean {
                                return false
                            }

                        })

                // Tapping the loaded header opens the zoomable gallery for this one image, using
                // the URI rather than a view-model round trip.
                mainImageView.setOnClickListener {
                    navController?.navigate(NavGraphMainDirections.actionGlobalZoomableActivity(GallerySlide.getArrayFrom(image)))
                }
            }
        }

        /**
         * Only a non-empty id does anything; null or an empty id leaves the media views untouched.
         * The container becomes visible right after initialization is requested, before the
         * thumbnail is known to load.
         */
        fun setHeaderVideo(youtubeId: String?) {
            youtubeId?.let {
                if (it.isNotEmpty()) {
                    // The thumbnail view and play button become visible only after a thumbnail has
                    // really loaded. A thumbnail error leaves them unchanged.
                    val onThumbnailLoadedListener = object : YouTubeThumbnailLoader.OnThumbnailLoadedListener {
                        override fun onThumbnailLoaded(youTubeThumbnailView: YouTubeThumbnailView,
                                                       uri: String) {
                            youTubeThumbnailView.visibility = View.VISIBLE
                            playButton.visibility = View.VISIBLE
                        }

                        override fun onThumbnailError(youTubeThumbnailView: YouTubeThumbnailView,
                                                      errorReason: YouTubeThumbnailLoader.ErrorReason) {

                        }
                    }

                    // Initialization is asynchronous; the loader is handed the video id and
                    // listener only in the success callback, and a failure does nothing.
                    youTubeThumbnailView.initialize(Timp.googleAPIKey,
                            object : YouTubeThumbnailView.OnInitializedListener {
                                override fun onInitializationSuccess(youTubeThumbnailView: YouTubeThumbnailView,
                                                                     youTubeThumbnailLoader: YouTubeThumbnailLoader) {

                                    youTubeThumbnailLoader.apply {
                                        setVideo(youtubeId)
                                        setOnThumbnailLoadedListener(onThumbnailLoadedListener)
                                    }
                                }

                                override fun onInitializationFailure(youTubeThumbnailView: YouTubeThumbnailView,
                                                                     rs: YouTubeInitializationResult) {

                                }
                            })
                    mediaContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_center_story
    /**
     * The section colours come from the branchBuildingId navigation argument; arguments!! throws
     * if the fragment was opened without arguments.
     */
    override fun getSectionScheme(): SectionScheme {
            return SectionScheme.custom(context!!, null, CenterStoryFragmentArgs.fromBundle(arguments!!).branchBuildingId
            )
        }
    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.CenterStory

    /**
     * Set in onActivityCreated; the ViewHolder's click listeners and the image-failure check read
     * it, so they rely on that having happened.
     */
    lateinit var viewModel: CenterStoryViewModel

    /**
     * Remembers whether the share item should be visible until the menu exists; shareItem stays
     * null until onCreateOptionsMenu runs.
     */
    private var shouldShowShareItem = false
    private var shareItem: MenuItem? = null

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(this, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the share action never appears.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(CenterStoryViewModel::class.java)

        // Each content observer forwards its value as is; the setters decide whether to show or
        // hide, so null and empty values are handled there.
        viewModel.title.observe(lifecycleOwner, Observer {
            viewHolder.setTitleText(it)
        })

        viewModel.date.observe(lifecycleOwner, Observer {
            viewHolder.setDate(it)
        })

        viewModel.description.observe(lifecycleOwner, Observer {
            viewHolder.setDescription(it)
        })

        viewModel.image.observe(lifecycleOwner, Observer {
            viewHolder.setHeaderImage(it)
        })

        viewModel.youtubeId.observe(lifecycleOwner, Observer {
            viewHolder.setHeaderVideo(it)
        })

        viewModel.shareUrl.observe(lifecycleOwner, Observer {
            viewHolder.setShareUrl(it)
        })

        // One-shot request: a non-null value opens the share sheet, then onShowShare(false) is
        // sent back. A null value is skipped by ?.let.
        viewModel.showShareUrl.observe(lifecycleOwner, Observer {
            it?.let {
                showShareurl(it)
                viewModel.onShowShare(false)
            }
        })

        // Same request pattern as share: the emitted video id starts the standalone player, then
        // onPlayYoutubeVideo(false) is sent back.
        viewModel.showYouTubeVideo.observe(lifecycleOwner, Observer {
            it?.let {
                launchYoutubePlayer(it)
                viewModel.onPlayYoutubeVideo(false)
            }
        })

        // The story is requested only after every observer is registered, so the first values
        // reach the views.
        val centerStoryId = CenterStoryFragmentArgs.fromBundle(arguments!!).centerStoryId
        viewModel.setCenterStory(centerStoryId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so this screen shows only its own
        // menu.
        menu.clear()
        inflater.inflate(R.menu.center_story_menu, menu)

        // Kept so setShareUrl can change visibility later without rebuilding the menu.
        shareItem = menu.findItem(R.id.action_share)
        shareItem!!.isVisible = shouldShowShareItem
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The tap is routed through the view model, so the share sheet opens only from the
            // showShareUrl observer.
            R.id.action_share -> {
                viewModel.onShowShare(true)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun launchYoutubePlayer(youtubeVideo: String) {
        val googleAPIKey = Timp.googleAPIKey!!
        // Builds the standalone YouTube player intent from the API key and the video id. Both the
        // key and the activity are forced with !!, so either being null throws.
        val intent = YouTubeStandalonePlayer.createVideoIntent(activity!! as Activity, googleAPIKey, youtubeVideo)
        activity!!.startActivity(intent)
    }

    /**
     * Sends the URL as plain text with ACTION_SEND and starts it directly, without wrapping it in
     * a chooser.
     */
    private fun showShareurl(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.type = "text/plain"
        startActivity(intent)
    }

    /**
     * The Image is cast to GallerySlide and wrapped in a one-element array for the zoomable
     * activity; an Image that is not a GallerySlide makes the cast throw.
     */
    fun onShowZoomableImage(imageUrl: Image) {
        navController?.navigate(NavGraphMainDirections.actionGlobalZoomableActivity(arrayOf(imageUrl as GallerySlide)))
    }
}
