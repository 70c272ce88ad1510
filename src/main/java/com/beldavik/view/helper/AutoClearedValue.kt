/*
 * Keeps a value tied to a fragment's view: a lifecycle callback sets it to null when that view is
 * destroyed, and from then on get returns null.
 */
package com.beldavik.view.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class AutoClearedValue<T> {

    private var mValue: T? = null

    constructor(fragment: Fragment, value: T?) {
        mValue = value
        // If the fragment has no manager at construction time, no callback is registered and the
        // value is never cleared.
        fragment.fragmentManager?.let { fragmentManager ->
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    // Views of other fragments on the same manager also fire this callback, so
                    // only the target fragment clears the value and unregisters.
                    if (f === fragment) {
                        mValue = null
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }, false)
        }
    }

    fun get(): T? {
        return mValue
    }

}
