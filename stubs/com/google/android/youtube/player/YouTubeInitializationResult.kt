// Stand-in for the video player API's initialization result
// (com.google.android.youtube.player.YouTubeInitializationResult), which no package registry serves.
// Only the results the stand-in YouTubeThumbnailView reports are listed.
package com.google.android.youtube.player

enum class YouTubeInitializationResult {
    SUCCESS,
    /** No developer key was given. */
    DEVELOPER_KEY_INVALID
}
