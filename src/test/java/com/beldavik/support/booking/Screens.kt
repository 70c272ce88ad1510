package com.beldavik.support.booking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.section.main.MainActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/** Screens as the app reaches them: the main activity of a signed-in member, then its own navigation. */
object Screens {

    private val opened = ArrayList<ActivityController<*>>()

    fun signedIn(email: String = "laura@example.com"): MainActivity {
        Host.login(email)
        return open(MainActivity::class.java)
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /** Ends the screens a test opened, so that nothing of theirs still listens in the next test. */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }
}

fun MainActivity.navigate(directions: NavDirections) = activityNavController!!.navigate(directions)

fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** Waits until a fragment of type [T] is shown (resumed, with its view) and returns the newest. */
inline fun <reified T : Fragment> FragmentActivity.screen(): T {
    var found: T? = null
    waitUntil {
        found = supportFragmentManager.all().filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }
        found != null
    }
    return found!!
}

/** Every text shown under this view (visible views only). */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Lays the list out as a tall screen would, so that every row is bound. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return (0 until childCount).map { getChildAt(it) }
}

fun RecyclerView.rowTexts(): List<String> = rows().flatMap { it.texts() }

/** Waits for a row showing [text] and clicks it. */
fun RecyclerView.clickRow(text: String) {
    var row: View? = null
    waitUntil { row = rows().firstOrNull { text in it.texts() }; row != null }
    row!!.performClick()
}

/** Observes until [done] holds for the value, and returns it. */
fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        waitUntil { done(value) }
    } finally {
        removeObserver(observer)
    }
    return value
}

/**
 * Another member (or the same one on another device) talking to the API replacement directly:
 * what the other side of a booking does while the app under test looks on.
 */
class Account(email: String, password: String = "secreto123") {

    private val serial = JSONObject(call("POST", "/sessions", "email=$email&password=$password")).getString("serial")

    fun get(path: String) = call("GET", path, null, serial)

    fun post(path: String, form: String = "") = call("POST", path, form, serial)

    fun delete(path: String) = call("DELETE", path, null, serial)

    companion object {
        private val BASE = Timp.context.getString(R.string.api_url).trimEnd('/')

        private fun call(method: String, path: String, form: String?, serial: String? = null): String {
            val connection = URL(BASE + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            serial?.let { connection.setRequestProperty("ACCESS_TOKEN_SERIAL", it) }
            if (form != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            return stream?.bufferedReader()?.use { it.readText() } ?: ""
        }
    }
}
