/*
 * Fragment-side extension of LiveSource that supplies default view inflation, a view holder kept
 * in an AutoClearedValue, and start-time hooks. onViewCreated must run before getViewHolder, which
 * throws while the holder is unset or after it has been cleared.
 */
package com.beldavik.view.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beldavik.view.section.SectionViewHolder

interface LiveFragmentSource<VH: SectionViewHolder>: LiveSource {

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    var fragmentViewHolder: AutoClearedValue<VH>

    fun getViewHolder(): VH {
        return fragmentViewHolder.get()!!
    }

    fun onStart() {
        updateStatusBarColor()
        setupAnalyticsScreenName()
    }

    fun updateStatusBarColor() {}

    fun createViewHolder(view: View): VH

    fun onViewCreated(fragment: Fragment, view: View) {
        // The holder is dropped when the fragment's view is destroyed. It then observes the
        // section scheme, and the postponed enter transition is released.
        fragmentViewHolder = AutoClearedValue(fragment, createViewHolder(view))
        getSectionScheme().observe(getLifecycleOwner(), getViewHolder())
        fragment.startPostponedEnterTransition()
    }
}
