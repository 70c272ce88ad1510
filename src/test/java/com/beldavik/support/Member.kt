package com.beldavik.support

import android.app.Dialog
import android.app.ProgressDialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.view.section.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** A signed-in member on the main screen, and what the screens show them (bookings, store, payments). */
object Member {

    private val opened = mutableListOf<ActivityController<MainActivity>>()

    fun signedIn(email: String = "laura@example.com"): MainActivity {
        Host.login(email)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
    }

    /** Closes the screens a test opened, so nothing they observe answers into the next test. */
    fun leave() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    fun nav(activity: MainActivity): NavController = activity.activityNavController!!

    /** Waits until the main container shows a [T] with its view, and returns it. */
    inline fun <reified T : Fragment> shown(activity: MainActivity): T {
        waitUntil { current(activity).let { it is T && it.isResumed } }
        return current(activity) as T
    }

    fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Every text shown under [view] (visible views only). */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows of [list], laid out as on a tall screen so that every one is bound. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun rowTexts(list: RecyclerView): List<String> = rows(list).flatMap { texts(it) }

    /** Waits for a row of [list] with a text that holds [text]. */
    fun row(list: RecyclerView, text: String): View {
        val shows = { row: View -> texts(row).any { text in it } }
        waitUntil { rows(list).any(shows) }
        return rows(list).first(shows)
    }

    /** Waits for a dialog shown after [before] (the loading one aside), and returns the newest. */
    fun dialogAfter(before: Dialog?): Dialog {
        var found: Dialog? = null
        waitUntil {
            val shown = ShadowDialog.getShownDialogs()
            found = shown.drop(shown.lastIndexOf(before) + 1).lastOrNull { it.isShowing && it !is ProgressDialog }
            found != null
        }
        return found!!
    }

    /** True while no dialog shown after [before] (the loading one aside) is open. */
    fun noDialogAfter(before: Dialog?): Boolean =
        ShadowDialog.getShownDialogs().let { it.drop(it.lastIndexOf(before) + 1) }.none { it.isShowing && it !is ProgressDialog }

    fun dialogTexts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)

    /** The markup the web view of the current screen was given to show, if any. */
    fun pageShown(activity: MainActivity): String? =
        current(activity)?.view?.let { webView(it) }?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { webView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Runs the main looper for [ms] while background answers arrive. */
    fun settle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        waitUntil { System.currentTimeMillis() >= end }
    }
}
