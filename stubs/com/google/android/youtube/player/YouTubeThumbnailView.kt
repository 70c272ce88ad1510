// Stand-in for the video player API's thumbnail view
// (com.google.android.youtube.player.YouTubeThumbnailView), which no package registry serves; the
// real one needs the video service app on the device. This is a plain ImageView usable in layouts.
// initialize() answers at once, on the calling thread: with no developer key it reports
// DEVELOPER_KEY_INVALID through onInitializationFailure, otherwise it hands over a
// YouTubeThumbnailLoader through onInitializationSuccess. No thumbnail is fetched.
package com.google.android.youtube.player

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class YouTubeThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    interface OnInitializedListener {
        fun onInitializationSuccess(youTubeThumbnailView: YouTubeThumbnailView, youTubeThumbnailLoader: YouTubeThumbnailLoader)
        fun onInitializationFailure(youTubeThumbnailView: YouTubeThumbnailView, youTubeInitializationResult: YouTubeInitializationResult)
    }

    fun initialize(developerKey: String?, listener: OnInitializedListener) {
        if (developerKey.isNullOrBlank()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID)
        } else {
            listener.onInitializationSuccess(this, YouTubeThumbnailLoader(this))
        }
    }
}
