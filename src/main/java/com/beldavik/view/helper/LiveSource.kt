/*
 * Interface for screens that supply a layout, a lifecycle owner, a context and an activity.
 * Default members derive the LiveActivity, its navigation controller, the toolbar manager and
 * Firebase Analytics from that activity, and report the screen name.
 */
package com.beldavik.view.helper

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.beldavik.util.AnalyticsUtils
import com.beldavik.view.section.LiveActivity

interface LiveSource {

    @LayoutRes
    fun getLayoutId(): Int

    fun getLifecycleOwner(): LifecycleOwner

    fun getSourceContext(): Context?

    fun getSourceActivity(): FragmentActivity?

    val liveActivity: LiveActivity? get() = getSourceActivity() as LiveActivity?

    val navController: NavController? get() = liveActivity?.activityNavController

    /**
     * The nullable cast gives null only for a null activity; any other activity must implement
     * ToolbarManager.
     */
    val toolbarManager: ToolbarManager? get() = liveActivity as ToolbarManager?

    @Suppress("DEPRECATION")
    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun finishApp() {
        liveActivity?.finish()
    }

    /**
     * Requires a non-null context; the !! throws otherwise.
     */
    fun getSectionScheme() = SectionScheme.app(getSourceContext()!!, null)

    //Analytics
    fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName?

    val mFirebaseAnalytics: FirebaseAnalytics?
        get() = getSourceActivity()?.run { FirebaseAnalytics.getInstance(this) }

    fun setupAnalyticsScreenName(){
        // Sends nothing unless both the activity and a screen name exist. The name's key is passed
        // both as the screen name and as the class override.
        if (liveActivity != null && getAnalyticsScreenName() != null) {
            mFirebaseAnalytics?.setCurrentScreen(liveActivity!!, getAnalyticsScreenName()!!.key, getAnalyticsScreenName()!!.key)
        }
    }
}
