package com.beldavik

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.notification_list.NotificationListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL

/** The notification centre and the inbox as a signed-in member reaches them, and what they show. */
object Notices {

    /** Starts [type] as the system would. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent)
        (controller.get() as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(EndRows, true)
        return controller.setup().get()
    }

    /**
     * The app ends a row's lifecycle only when the row leaves its list, not when the list's screen
     * goes: the rows of a screen destroyed (at the latest when the next test starts) would keep
     * following data (their senders' names and pictures) that a later test changes, and load
     * pictures for an activity long gone.
     */
    private object EndRows : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            f.view?.let(::lists)?.forEach { list ->
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                    .filterIsInstance<BaseRecyclerViewHolder<*>>().forEach { it.onDestroyed() }
            }
        }

        private fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** Signs in, opens the main screen and taps Notifications in its bottom navigation. */
    fun openCentre(email: String = "laura@example.com"): MainActivity {
        Host.login(email)
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.notificationListFragment
        return main
    }

    /** The centre's list, once it shows [count] rows. */
    fun centreList(main: MainActivity, count: Int): RecyclerView {
        val list = shown<NotificationListFragment>(main).view!!.findViewById<RecyclerView>(R.id.recyclerViewNotificationList)
        waitUntil { rows(list).size == count }
        return list
    }

    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
        val current = { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment }
        waitUntil { current().let { it is T && it.isResumed && it.view != null } }
        return current() as T
    }

    /** The rows of [list], laid out as on a tall screen so that every one is bound. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 12000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Texts of the visible views under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun row(list: RecyclerView, text: String): View {
        waitUntil { rows(list).any { r -> texts(r).any { text in it } } }
        return rows(list).first { r -> texts(r).any { text in it } }
    }

    /**
     * A member acting through the API replacement with a session of their own, as from their own
     * phone: another member freeing a spot, or what the server now holds for this one.
     */
    class Member(email: String) {

        private val serial = JSONObject(ApiServer.post("/sessions", "email=$email&password=secreto123")).getString("serial")

        fun get(path: String) = JSONObject(request("GET", path))

        /** Every notification the server holds for the member, through all its pages. */
        fun notifications() = list("/notifications?per_page=200")

        fun list(path: String): List<JSONObject> = JSONArray(request("GET", path)).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

        fun request(method: String, path: String, form: String? = null): String {
            val connection = URL(Timp.context.getString(R.string.api_url).trimEnd('/') + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.setRequestProperty("access_token_serial", serial)
            if (form != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            return stream.bufferedReader().use { it.readText() }
        }
    }
}
