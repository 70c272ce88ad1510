/*
 * Shows one center story: the id passed to setCenterStory selects a repository LiveData through
 * switchMap, and each public field maps one property of its data. The share and YouTube outputs
 * turn a Boolean flag into the current URL or video id, or null when the flag is false or null.
 * Every setter skips values equal to the current one.
 */
package com.beldavik.view.section.center_story

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.repo.CenterStoryRepository
import com.beldavik.view.helper.BaseViewModel

/**
 * [CenterStoryFragment]
 */
class CenterStoryViewModel : BaseViewModel() {
    /**
     * Single input for the story fields below; a new id swaps the repository source they all read
     * from.
     */
    private val centerStoryId = MutableLiveData<String>()

    private val onShowShareUrl = MediatorLiveData<Boolean>()
    private val onShowYouTubeVideo = MediatorLiveData<Boolean>()
    private val onShowZoomableImage = MediatorLiveData<Boolean>()

    val title: LiveData<String?>
    val date: LiveData<String?>
    val description: LiveData<String?>
    val image: LiveData<Uri?>
    val youtubeId: LiveData<String?>
    val shareUrl: LiveData<String?>
    val showShareUrl: LiveData<String?>
    val showYouTubeVideo: LiveData<String?>

    init {
        // A null id, or a null result from the repository, both become AbsentLiveData, so the
        // mapped fields simply stay empty.
        val data = Transformations.switchMap(centerStoryId) {
            it?.let { CenterStoryRepository.get(it) ?: AbsentLiveData.create() }
                    ?: AbsentLiveData.create()
        }

        title = Transformations.map(data) { it?.data?.title }
        date = Transformations.map(data) { it?.data?.date }
        description = Transformations.map(data) { it?.data?.content }
        image = Transformations.map(data) { it?.data?.imageUrl }
        youtubeId = Transformations.map(data) { it?.data?.videoId }
        shareUrl = Transformations.map(data) { it?.data?.shareUrl }

        // shareUrl is read only when the flag changes, so the emission carries shareUrl's last
        // computed value and does not follow later changes to it.
        showShareUrl = Transformations.map(onShowShareUrl) {
            if (it == true) shareUrl.value else null
        }
        showYouTubeVideo = Transformations.map(onShowYouTubeVideo) {
            if (it == true) youtubeId.value else null
        }
    }

    /**
     * The equality guard keeps switchMap from refetching: calling with "a" and then "a" again
     * triggers one repository lookup.
     */
    fun setCenterStory(centerStoryId: String?) {
        if (this.centerStoryId.value != centerStoryId) {
            this.centerStoryId.value = centerStoryId
        }
    }

    fun onShowZoomableImage(show: Boolean?) {
        if (this.onShowZoomableImage.value != show) {
            this.onShowZoomableImage.value = show
        }
    }

    fun onPlayYoutubeVideo(show: Boolean?) {
        if (this.onShowYouTubeVideo.value != show) {
            this.onShowYouTubeVideo.value = show
        }
    }

    /**
     * Two calls with true emit once; the flag must be set to false or null before the share event
     * can fire again.
     */
    fun onShowShare(show: Boolean?) {
        if (this.onShowShareUrl.value != show) {
            this.onShowShareUrl.value = show
        }
    }
}
