package com.beldavik.support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** Helpers of the session tests (start, login, sign-up, links, network rules). */
object SessionSteps {

    /** The screen the activity's nav host shows. */
    fun navScreen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Waits until the nav host shows a [T] with its view, and returns it. */
    inline fun <reified T : Fragment> screen(activity: FragmentActivity): T {
        waitUntil { (navScreen(activity) as? T)?.view != null }
        return navScreen(activity) as T
    }

    fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Waits for the last resource of [live] that is no longer loading. */
    fun <T> await(live: LiveData<Resource<T>>): Resource<T> {
        val observer = Observer<Resource<T>> {}
        live.observeForever(observer)
        waitUntil { live.value != null && live.value!!.status != Status.LOADING }
        live.removeObserver(observer)
        return live.value!!
    }

    /** The intents the activity started since the last call, oldest first. */
    fun started(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** Waits for an alert dialog on screen (not the loading one) and returns the newest. */
    fun shownAlert(): AlertDialog {
        val alert = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        waitUntil { alert() != null }
        return alert()!!
    }

    /** Waits until the activity starts [activity] for a result, and returns that request. */
    fun startedForResult(from: Activity, activity: Class<*>): ShadowActivity.IntentForResult {
        var found: ShadowActivity.IntentForResult? = null
        waitUntil {
            found = generateSequence { shadowOf(from).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == activity.name }
            found != null
        }
        return found!!
    }

    /** Clicks a dialog button: the dialog runs its listener from the main looper. */
    fun click(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The last 6-character code the API replacement mailed to [email]. */
    fun mailedCode(email: String): String =
        JSONObject(ApiServer.get("/__test/verification_code?email=$email")).getString("code")
}
