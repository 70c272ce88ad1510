// Stand-in for the video player API's standalone player
// (com.google.android.youtube.player.YouTubeStandalonePlayer), which no package registry serves.
// Instead of the service's own player it returns a plain ACTION_VIEW intent for the video's watch
// page URL, which any browser or video app can open. Nothing is fetched here.
package com.google.android.youtube.player

import android.app.Activity
import android.content.Intent
import android.net.Uri

object YouTubeStandalonePlayer {

    private const val WATCH_URL = "https://www.youtube.com/watch?v="

    @JvmStatic
    fun createVideoIntent(activity: Activity?, developerKey: String, videoId: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(WATCH_URL + Uri.encode(videoId)))
}
