/*
 * Gives the tutorial ViewPager a fixed number of pages and creates one page fragment per position;
 * only the visible page is resumed.
 */
package com.beldavik.view.section.tutorial

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): TutorialPageFragment {
        return TutorialPageFragment.newInstance(position)
    }

    override fun getCount(): Int {
        // Pages 0 to 2 each need tutorial_title_N, tutorial_description_N and
        // ilustration_tutorial_N resources.
        return 3
    }
}
