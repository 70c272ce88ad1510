/*
 * Shows one gallery slide's image as a pager page and reports taps on it. newInstance stores the
 * slide and its page index in the arguments bundle, onCreate reads them back, and
 * onActivityCreated loads the image through ImageUtils and wires the view's click to the listener.
 * setOnClickListener returns the fragment so it can be chained after newInstance. The listener
 * lives only in a field, not in the arguments.
 */
package com.beldavik.view.section.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.beldavik.R
import com.beldavik.model.helper.GallerySlide
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ImageUtils
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class ImageFragment : LiveFragment<ImageFragment.GallerySlideFragmentViewHolder>() {

    private var gallerySlide: GallerySlide? = null
    private var index: Int? = null
    private var listener: ((GallerySlide, Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The index is read only when a slide was stored; newInstance always writes both, so a
            // fragment built without them leaves both null.
            if (it.containsKey(ARG_GALLERY_SLIDE)) {
                gallerySlide = it.getParcelable(ARG_GALLERY_SLIDE)
                index = it.getInt(ARG_INDEX)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires a slide from newInstance; the non-null assertion throws if the arguments held
        // none.
        viewHolder.bind(gallerySlide!!)
        viewHolder.setOnClickListener(View.OnClickListener {
            // A tap before any listener is set does nothing.
            listener?.invoke(
                this.gallerySlide!!,
                this.index!!
            )
        })
    }

    inner class GallerySlideFragmentViewHolder(
        liveSource: ImageFragment,
        view: View
    ) : SectionViewHolder(liveSource, view) {

        override fun getToolbarTitle(): String? = null
        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.NONE

        private val mainImageView: ImageView = view.findViewById(R.id.imageViewGalleryImage)

        internal fun bind(image: GallerySlide?) {
            ImageUtils.init(context)
                .from(image?.imageUrl)
                .on(mainImageView).load()
        }

        fun setOnClickListener(onClickListener: View.OnClickListener) {
            view.setOnClickListener(onClickListener)
        }
    }

    override fun createViewHolder(view: View): GallerySlideFragmentViewHolder {
        return GallerySlideFragmentViewHolder(this, view)
    }

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? = null
    override fun getLayoutId(): Int = R.layout.fragment_image

    fun setOnClickListener(listener: (GallerySlide, Int) -> Unit): Fragment {
        this.listener = listener
        return this
    }

    companion object {
        private const val ARG_GALLERY_SLIDE = "argImage"
        private const val ARG_INDEX = "argIndex"

        fun newInstance(image: GallerySlide, index: Int?): ImageFragment {
            val fragment = ImageFragment()
            val args = Bundle().apply {
                putParcelable(ARG_GALLERY_SLIDE, image)
                // A null index throws here, before the fragment is created.
                putInt(ARG_INDEX, index!!)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
