/*
 * Glide target that shows the placeholder, error image and loaded image as a Chip's icon, routing
 * every case through setDrawable so the view's chipIcon holds whatever Glide last delivered.
 */
package com.beldavik.view.helper.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip

class ChipTarget(view: Chip) :
    CustomViewTarget<Chip, Drawable>(view), Transition.ViewAdapter {

    override fun onResourceCleared(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        setDrawable(errorDrawable)
    }

    /**
     * The transition argument is not used, so a loaded image replaces the icon at once.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        setDrawable(resource)
    }

    /**
     * Glide's view transitions read the icon being replaced through this.
     */
    override fun getCurrentDrawable(): Drawable? {
        return view.chipIcon
    }

    override fun setDrawable(drawable: Drawable?) {
        view.chipIcon = drawable
    }
}
