/*
 * Shared helpers for the account and profile tests. screen returns the fragment shown inside the
 * activity's navigation host, and texts collects every non-blank text visible under a view. tap,
 * account, profile and choose build on these to act as a member does: sign in with Host.login,
 * build MainActivity, switch tab, open menus and pick a branch building. get calls the API
 * replacement over HttpURLConnection with the stored session serial, so tests can check what
 * reached the server.
 */
package com.beldavik

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beldavik.model.database.AppDatabase
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.section.account.AccountFragment
import com.beldavik.view.section.account.ProfileFragment
import com.beldavik.view.section.center_selector_list.CenterSelectorFragment
import com.beldavik.view.section.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the account and profile tests share: reaching the screens as a member does, and reading them. */
object ProfileScreens {

    /**
     * The activity's primary navigation fragment is the nav host; its child manager's primary
     * navigation fragment is the screen shown. Either may be missing, giving null.
     */
    fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Walks depth-first in child order; a view that is not shown drops its whole subtree, and
     * blank texts are left out.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(activity: FragmentActivity, text: String) = texts(activity.window.decorView).contains(text)

    /** Taps the shown text the way a finger would: the nearest view that listens for clicks. */
    fun tap(activity: FragmentActivity, text: String) {
        try {
            // An IllegalStateException from the wait is turned into an AssertionError that lists
            // what the screen does show.
            waitUntil { shows(activity, text) }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" is not shown; the screen shows ${texts(activity.window.decorView)}", e)
        }
        var view: View? = find(activity.window.decorView, text)
        // Climbs the parents until one has a click listener, so tapping a label inside a clickable
        // row clicks the row; if none listens, view ends null and !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        waitUntil { true }
    }

    /**
     * The same walk as texts, but it stops at the first TextView whose text matches exactly.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Signs in and opens the account tab of the main screen. */
    fun account(email: String = "laura@example.com"): MainActivity {
        Host.login(email)
        // setup() takes the activity through create, start, resume and visible before the tab is
        // switched.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.accountFragment
        waitUntil { screen(activity) is AccountFragment }
        return activity
    }

    /** The account's settings menu. */
    fun profile(email: String = "laura@example.com"): MainActivity {
        val activity = account(email)
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        waitUntil { screen(activity) is ProfileFragment }
        return activity
    }

    /** Answers the centre selector with the given branch building. */
    fun choose(activity: FragmentActivity, branchBuilding: String) {
        waitUntil { screen(activity) is CenterSelectorFragment }
        tap(activity, branchBuilding)
    }

    /** GET on the API replacement as the signed-in member (the stored session's serial). */
    fun get(path: String, serial: String? = AppDatabase.getInstance().accessTokenDao().get()?.serial): Pair<Int, String> {
        val connection = URL(Timp.context.getString(R.string.api_url).trimEnd('/') + path).openConnection() as HttpURLConnection
        if (serial != null) connection.setRequestProperty("ACCESS_TOKEN_SERIAL", serial)
        // HttpURLConnection throws from inputStream for status 400 and above, so the error stream
        // is read instead; the pair holds the status and the body.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().use { it.readText() }
    }
}
