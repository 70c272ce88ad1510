/*
 * Shows gallery slides as zoomable images in a ViewPager and reports the current slide's title and
 * message to a callback. The constructor copies the slides and, if any exist, sends slide 0's
 * texts at once. Each page is a full-size PhotoView that serves as its own page key. Texts change
 * on swipes only if this adapter is also registered as the pager's page-change listener.
 */
package com.beldavik.view.section.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.chrisbanes.photoview.PhotoView
import com.beldavik.model.helper.GallerySlide
import com.beldavik.util.ImageUtils

internal class ZoomablePagerAdapter(
        private val context: Context,
        gallerySlides: List<GallerySlide>,
        private val callback: OnChangeText
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    /**
     * Holds its own copy of the slides, so the page count and indexes do not follow later changes
     * to the list that was passed in.
     */
    private val gallerySlides = ArrayList<GallerySlide>()

    init {
        this.gallerySlides.addAll(gallerySlides)

        // An empty list skips the first text update, because gallerySlides[0] would throw.
        if (this.gallerySlides.size > 0) {
            onPageSelected(0)
        }
    }


    override fun getCount(): Int {
        return gallerySlides.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = PhotoView(container.context)
        ImageUtils.init(context)
            .from(gallerySlides[position].imageUrl)
            .centerInside()
            .on(view)
            .load()
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page object returned by instantiateItem is the view itself, so the two match only
        // when they are the same view.
        return view == obj
    }


    interface OnChangeText {
        fun onTitleText(title: String?)
        fun onMessageText(message: String?)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        callback.onTitleText(gallerySlides[position].title)
        callback.onMessageText(gallerySlides[position].message)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
