/*
 * An interface click callback whose sharedViews argument is optional and defaults to null.
 */
package com.beldavik.view.lists

import android.view.View

interface OnItemClickListener2<T> {
    fun onItemClickListener(
            item: T,
            position: Int,
            sharedViews: Map<View, String>? = null
    )
}
