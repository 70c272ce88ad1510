/*
 * Hosts a horizontally paged image gallery inside the section framework, with no toolbar title, no
 * toolbar action and no analytics screen. The adapter is created once in onCreate on the child
 * fragment manager, attached to the pager each time the view is built, and filled through
 * setGallery. Tapping a page navigates to the zoomable activity opened at that slide.
 */
package com.beldavik.view.section.gallery

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager

import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.model.helper.GallerySlide
import com.beldavik.util.AnalyticsUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class GalleryFragment : LiveFragment<GalleryFragment.GalleryFragmentViewHolder>() {

    inner class GalleryFragmentViewHolder(
        liveSource: LiveSource,
        view: View
    ) : SectionViewHolder(liveSource, view) {

        override fun getToolbarTitle(): String? = null
        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.NONE

        private val viewPager: ViewPager = view.findViewById(R.id.viewPagerFeedGallery)

        init {
            // getDimension gives pixels as a float, so the gap between pages is truncated to whole
            // pixels.
            viewPager.pageMargin = context.resources.getDimension(R.dimen.margin_half).toInt()
        }

        fun bind(adapter: GalleryAdapter) {
            viewPager.adapter = adapter
        }
    }

    private lateinit var adapter: GalleryAdapter

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? = null
    override fun getLayoutId(): Int = R.layout.fragment_gallery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so it lives as long as the fragment and keeps
        // its slides when only the view is rebuilt.
        adapter = GalleryAdapter(childFragmentManager)
    }

    override fun createViewHolder(view: View): GalleryFragmentViewHolder {
        return GalleryFragmentViewHolder(this, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder.bind(adapter)
    }

    /**
     * Must be called after onCreate, since reading the lateinit adapter earlier throws. Navigation
     * passes the array given here plus the tapped index, and is skipped when navController is
     * null.
     */
    fun setGallery(gallerySlides: Array<GallerySlide>) {
        adapter.setSlides(gallerySlides) { _, i ->
            navController?.navigate(
                NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlides).setIndex(i)
            )
        }
    }

    companion object {
        fun newInstance(): GalleryFragment = GalleryFragment()
    }
}
