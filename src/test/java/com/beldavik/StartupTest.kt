package com.beldavik

import androidx.fragment.app.FragmentActivity
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.section.splash.SplashActivity
import com.beldavik.view.section.tutorial.TutorialFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Before
    fun host() = Host.start()

    private fun FragmentActivity.currentFragment() =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun launchWithoutSessionShowsTheTutorial() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { activity.currentFragment() is TutorialFragment }
        assertTrue(activity.currentFragment() is TutorialFragment)
    }
}
