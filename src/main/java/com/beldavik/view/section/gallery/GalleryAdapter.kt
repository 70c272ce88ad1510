/*
 * Feeds a ViewPager one ImageFragment per gallery slide, using a state pager adapter so off-screen
 * pages can be destroyed and restored, with only the current page resumed. One click listener,
 * stored alongside the slides, receives the whole slide array and the tapped index.
 */
package com.beldavik.view.section.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.beldavik.model.helper.GallerySlide

class GalleryAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val slides = mutableListOf<GallerySlide>()
    private var listener: ((Array<GallerySlide>, Int) -> Unit)? = null

    fun setSlides(list: Array<GallerySlide>, listener: (Array<GallerySlide>, Int) -> Unit) {
        this.listener = listener
        slides.clear()
        slides.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // The listener and slides are read when the tap happens, so a later setSlides also changes
        // what existing pages report.
        return ImageFragment.newInstance(slides[position], position)
            .setOnClickListener { _, index -> listener?.invoke(slides.toTypedArray(), index) }
    }

    override fun getCount(): Int {
        return slides.size
    }

}
