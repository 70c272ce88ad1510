package com.beldavik

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): plays the host's part only. Robolectric creates the Application, this
 * launches the manifest's launcher activity, lets the app run against the API replacement and
 * prints what each screen shows. Not a test: surefire runs it only when asked (-Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun launch() {
        Host.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(splash)
        waitUntil { screen(splash) != "com.beldavik.view.section.splash.SplashFragment" || splash.isFinishing }
        show(splash)
        shadowOf(splash).nextStartedActivity?.let { next: Intent -> println("started: ${next.component?.className}") }
    }

    private fun screen(activity: Activity) = (activity as? FragmentActivity)?.supportFragmentManager
        ?.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.javaClass?.name

    private fun show(activity: Activity) {
        println("activity: ${activity.javaClass.name}")
        println("fragment: ${screen(activity)}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
