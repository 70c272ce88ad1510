// Stand-in for the video player API's thumbnail loader
// (com.google.android.youtube.player.YouTubeThumbnailLoader), which no package registry serves.
// Nothing is fetched: once both a video id and a listener are set, the listener hears at once, on the
// calling thread, onThumbnailLoaded(view, videoId) for a non-blank id, or onThumbnailError otherwise.
// After release the listener hears nothing more.
package com.google.android.youtube.player

class YouTubeThumbnailLoader internal constructor(private val view: YouTubeThumbnailView) {

    interface OnThumbnailLoadedListener {
        fun onThumbnailLoaded(youTubeThumbnailView: YouTubeThumbnailView, videoId: String)
        fun onThumbnailError(youTubeThumbnailView: YouTubeThumbnailView, errorReason: ErrorReason)
    }

    enum class ErrorReason {
        /** The video id was missing or blank. */
        UNKNOWN
    }

    private var videoId: String? = null
    private var videoSet = false
    private var listener: OnThumbnailLoadedListener? = null

    fun setVideo(videoId: String?) {
        this.videoId = videoId
        videoSet = true
        deliver()
    }

    fun setOnThumbnailLoadedListener(listener: OnThumbnailLoadedListener?) {
        this.listener = listener
        deliver()
    }

    fun release() {
        listener = null
    }

    private fun deliver() {
        val listener = this.listener ?: return
        if (!videoSet) return
        val id = videoId
        if (id.isNullOrBlank()) {
            listener.onThumbnailError(view, ErrorReason.UNKNOWN)
        } else {
            listener.onThumbnailLoaded(view, id)
        }
    }
}
