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

    fun getLiveActivity() = getSourceActivity() as LiveActivity?

    fun getNavController(): NavController? = getLiveActivity()?.getActivityNavController()

    /**
     * Same cast rule: the live activity must also implement ToolbarManager.
     */
    fun getToolbarManager() = getLiveActivity() as ToolbarManager?

    @Suppress("DEPRECATION")
    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun finishApp() {
        getLiveActivity()?.finish()
    }

    /**
     * Throws NullPointerException when getSourceContext() returns null.
     */
    fun getSectionScheme() = SectionScheme.app(getSourceContext()!!, null)

    //Analytics
    fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName?

    val mFirebaseAnalytics: FirebaseAnalytics?
        get() = getSourceActivity()?.run { FirebaseAnalytics.getInstance(this) }

    fun setupAnalyticsScreenName(){
        if (getLiveActivity() != null && getAnalyticsScreenName() != null) {
            // The screen key is passed as both the screen name and the class override.
            mFirebaseAnalytics?.setCurrentScreen(getLiveActivity()!!, getAnalyticsScreenName()!!.key, getAnalyticsScreenName()!!.key)
        }
    }
}
