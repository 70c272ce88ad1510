/*
 * The click callback used by the adapters, which always receive a non-null sharedViews map.
 */
package com.beldavik.view.lists

import android.view.View

typealias OnItemClickListener<T> = (item: T, position: Int, sharedViews: Map<View, String>) -> Unit
