package com.beldavik.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * What the member sees: the screen shown in the activity's navigation host, its texts and rows.
 * A test class takes these by implementing the interface.
 */
interface MemberSees {

    fun FragmentActivity.shownFragment(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Waits until the navigation host shows a screen of [type] with its view, and returns it. */
    fun <T : Fragment> FragmentActivity.shownScreen(type: Class<T>): T {
        waitUntil { type.isInstance(shownFragment()) && shownFragment()!!.view != null }
        return type.cast(shownFragment())!!
    }

    /** Texts of the visible views under this one. */
    fun View.shownTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /** Lays the list out as a tall screen would, so that every row is bound, and returns the rows. */
    fun RecyclerView.layOutRows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 12000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Waits for the row that shows [text]. */
    fun RecyclerView.rowShowing(text: String): View {
        var row: View? = null
        waitUntil { row = layOutRows().firstOrNull { text in it.shownTexts() }; row != null }
        return row!!
    }
}
