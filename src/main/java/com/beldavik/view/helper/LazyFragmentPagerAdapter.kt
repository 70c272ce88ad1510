/*
 * Fragment pager adapter that also listens to its own ViewPager and tells a page's fragment when
 * that page is selected. getItem records, by position, each created fragment that implements
 * OnPageShowListener, and onPageSelected looks it up. Callers clear the records with beforeAddData
 * before changing data and call afterAddData afterwards to notify the current page.
 */
package com.beldavik.view.helper

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

abstract class LazyFragmentPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ViewPager.OnPageChangeListener {

    interface OnPageShowListener {
        fun onPageSelected(position: Int)
    }

    abstract fun createItem(position: Int): Fragment

    private val onShowListeners = SparseArray<OnPageShowListener>()

    fun setupWithViewPager(viewPager: ViewPager) {
        viewPager.adapter = this
        // Removing first stops repeated setup calls from registering the adapter twice.
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    fun beforeAddData() {
        onShowListeners.clear()
    }

    fun afterAddData(viewPager: ViewPager) {
        viewPager.post {
            onPageSelected(viewPager.currentItem)
        }
    }

    override fun getItem(position: Int): Fragment {
        val fragment = createItem(position)
        if (fragment is OnPageShowListener) {
            onShowListeners.put(position, fragment)
        }
        return fragment
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // A position with no record reads as null, and the call on it throws; the catch turns that
        // case into a no-op.
        try {
            onShowListeners[position].onPageSelected(position)
        } catch (e: Exception) {
            // no listener registered for this page
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

}
