/*
 * Renders one CenterStory as a card with an optional title, an HTML message and a single media
 * slot that shows either a YouTube thumbnail with a play button, a loaded image, or nothing. The
 * init block inflates the layout and caches its child views. bind then fills the text and chooses
 * media in priority order: youtubeId first, then imageUrl, otherwise none. Because thumbnails and
 * images load asynchronously, their callbacks call setupMedia again with the final media type,
 * which switches visibilities and text line limits. thumbnailLoader keeps the live YouTube loader
 * from initialization until the thumbnail result, so that it can be released.
 */
package com.beldavik.view.section.center_story

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.CenterStory
import com.beldavik.util.CompatUtils
import com.beldavik.util.ImageUtils

class CenterStoryView : FrameLayout
{
    lateinit var mainContainer: View

    lateinit var imageView: ImageView

    lateinit var titleTextView: TextView

    lateinit var messageTextView: TextView

    private lateinit var youTubeThumbnailView: YouTubeThumbnailView

    private lateinit var textContainerLinearLayout: LinearLayout

    private lateinit var mediaContainer: ConstraintLayout

    private lateinit var playImageButton: ImageButton

    // Set only in onInitializationSuccess and cleared by both thumbnail callbacks, so it is
    // non-null only while a thumbnail is pending.
    private var thumbnailLoader: YouTubeThumbnailLoader? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    init
    {
        // attachToRoot is true, so the inflated views become children of this FrameLayout; the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(layoutId, this, true)

        mainContainer = findViewById<ConstraintLayout>(R.id.viewRowCenterStoryContainer)

        imageView = findViewById(R.id.imageViewCenterStory)
        youTubeThumbnailView = findViewById(R.id.youTubeThumbnailCenterStory)
        titleTextView = findViewById(R.id.textViewCenterStoryTitle)
        messageTextView = findViewById(R.id.textViewCenterStoryMessage)
        textContainerLinearLayout = findViewById(R.id.linearLayoutCenterStoryTextContainer)
        mediaContainer = findViewById(R.id.layoutCenterStoryMediaContainer)
        playImageButton = findViewById(R.id.buttonImageCenterStoryPlay)

        // Without a movement method, links in the HTML message are drawn but cannot be tapped.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object
    {
        // Mutable and shared by every instance, but init reads it once, so a change affects only
        // views created afterwards.
        @LayoutRes
        var layoutId = R.layout.view_center_story
    }

    // activity is used only when the play button is tapped; if it is null, startActivity is
    // skipped through the safe call.
    fun bind(activity: Activity?, centerStory: CenterStory)
    {
        if (centerStory.title != null && centerStory.title!!.isNotEmpty())
        {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = centerStory.title
        }
        else
        {
            titleTextView.visibility = View.GONE
        }

        if (centerStory.content != null && centerStory.content!!.isNotEmpty())
        {
            messageTextView.visibility = View.VISIBLE
            messageTextView.text = CompatUtils.Spanned.getFromHtmlString(centerStory.content)
        }
        else
        {
            messageTextView.visibility = View.GONE
        }

        // Example: a title of "" and null content leave both text views GONE, so the whole text
        // container is hidden instead of staying visible and empty.
        if (titleTextView.visibility == View.GONE && messageTextView.visibility == View.GONE)
        {
            textContainerLinearLayout.visibility = View.GONE
        }
        else
        {
            textContainerLinearLayout.visibility = View.VISIBLE
        }

        // A story with both youtubeId and imageUrl shows only the video. This branch leaves media
        // visibility unchanged until a thumbnail callback fires, so the previous state stays
        // visible until then.
        if (centerStory.youtubeId != null && centerStory.youtubeId!!.isNotEmpty())
        {
            val onThumbnailLoadedListener: YouTubeThumbnailLoader.OnThumbnailLoadedListener =
                object : YouTubeThumbnailLoader.OnThumbnailLoadedListener
                {
                    override fun onThumbnailLoaded(youTubeThumbnailView: YouTubeThumbnailView, s: String)
                    {
                        // After one thumbnail result the loader is no longer needed, so it is
                        // released and the reference is dropped before the media is switched.
                        thumbnailLoader?.release()
                        thumbnailLoader = null
                        setupMedia(MediaType.YOUTUBE)
                    }

                    override fun onThumbnailError(youTubeThumbnailView: YouTubeThumbnailView, errorReason: YouTubeThumbnailLoader.ErrorReason)
                    {
                        thumbnailLoader?.release()
                        thumbnailLoader = null
                        setupMedia(MediaType.NONE)
                    }
                }

            youTubeThumbnailView.initialize(Timp.googleAPIKey, object : YouTubeThumbnailView.OnInitializedListener
            {
                override fun onInitializationSuccess(youTubeThumbnailView: YouTubeThumbnailView, youTubeThumbnailLoader: YouTubeThumbnailLoader)
                {
                    // Releases a loader left from an earlier bind whose thumbnail result never
                    // arrived before it is replaced.
                    thumbnailLoader?.release()
                    thumbnailLoader = youTubeThumbnailLoader
                    youTubeThumbnailLoader.setVideo(centerStory.youtubeId)
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener)
                }

                override fun onInitializationFailure(youTubeThumbnailView: YouTubeThumbnailView, youTubeInitializationResult: YouTubeInitializationResult)
                {
                    // No loader exists on this path, so there is nothing to release; the media
                    // slot simply collapses.
                    setupMedia(MediaType.NONE)
                }
            })

            playImageButton.setOnClickListener(object : OnClickListener
            {
                override fun onClick(v: View?)
                {
                    // The !! on googleAPIKey throws if the key is null. youtubeId is non-empty
                    // because of the branch condition.
                    val intent: Intent = YouTubeStandalonePlayer.createVideoIntent(activity, Timp.googleAPIKey!!, centerStory.youtubeId!!)
                    activity?.startActivity(intent)
                }
            })
        }
        else if (centerStory.imageUrl != null)
        {
            // Unlike youtubeId, imageUrl is only null-checked, so an empty string still lands
            // here. The slot is shown as IMAGE before loading starts and collapses if loading
            // fails.
            setupMedia (MediaType.IMAGE)

            ImageUtils.init(context)
                .from(centerStory.imageUrl)
                .on(imageView)
                .load(object : RequestListener<Drawable>
                {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean
                    {
                        setupMedia(MediaType.NONE)

                        // Returning false leaves the failure to Glide's normal handling instead of
                        // consuming it here.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean
                    {
                        setupMedia(MediaType.IMAGE)

                        // Returning false lets Glide set the drawable into imageView itself. This
                        // listener only fixes the visibilities.
                        return false
                    }
                })
        }
        else
        {
            setupMedia(MediaType.NONE)
        }
    }

    // Every case sets the visibility of the container, the image, the thumbnail and the play
    // button, so the result does not depend on the previous media type.
    fun setupMedia(mediaType: MediaType)
    {
        when (mediaType)
        {
            MediaType.IMAGE ->
            {
                mediaContainer.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE

                youTubeThumbnailView.visibility = View.GONE
                playImageButton.visibility = View.GONE

                titleTextView.maxLines = 2
                messageTextView.maxLines = 2
            }
            MediaType.YOUTUBE ->
            {
                mediaContainer.visibility = View.VISIBLE
                youTubeThumbnailView.visibility = View.VISIBLE
                playImageButton.visibility = View.VISIBLE

                imageView.visibility = View.GONE

                titleTextView.maxLines = 2
                messageTextView.maxLines = 2
            }
            MediaType.NONE ->
            {
                mediaContainer.visibility = View.GONE
                youTubeThumbnailView.visibility = View.GONE
                playImageButton.visibility = View.GONE

                imageView.visibility = View.GONE

                titleTextView.maxLines = 2
                // With no media the message gets six lines instead of two. The title stays at two
                // lines in every case.
                messageTextView.maxLines = 6
            }
        }
    }

    // NONE is also used as the fallback when a thumbnail or image fails to load.
    enum class MediaType
    {
        IMAGE,
        YOUTUBE,
        NONE
    }
}
