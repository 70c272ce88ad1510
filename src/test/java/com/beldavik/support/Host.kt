package com.beldavik.support

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import androidx.lifecycle.Observer
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.manager.SharedPreferencesManager
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.SessionRepository
import com.beldavik.util.DeepLinkManager
import com.beldavik.util.LoginHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part that Robolectric leaves out: a device creates the manifest's content providers
 * (Firebase's init provider among them) when the process starts; Robolectric creates them only
 * when first resolved. Also starts the API replacement.
 */
object Host {

    private val alive = mutableListOf<Activity>()

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { alive.add(activity) }
        override fun onActivityDestroyed(activity: Activity) { alive.remove(activity) }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    }

    fun start() {
        ApiServer.start()
        freshProcess()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    /**
     * A device runs the app in a new process; Robolectric keeps the static state of one test for
     * the next. The repositories hold the database instance, so its tables are emptied instead.
     */
    private fun freshProcess() {
        // activities a test left open would keep observing the app's shared live data
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        alive.toList().forEach {
            runCatching { instrumentation.callActivityOnPause(it) }
            runCatching { instrumentation.callActivityOnStop(it) }
            runCatching { instrumentation.callActivityOnDestroy(it) }
            runCatching { it.windowManager.removeViewImmediate(it.window.decorView) }
        }
        alive.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        AppDatabase.getInstance().clearAllTables()
        SharedPreferencesManager::class.java.getDeclaredField("preferencesManager").apply { isAccessible = true }.set(null, null)
        DeepLinkManager.clearCurrenDeepLink()
        LoginHelper.hide()
        ShadowDialog.reset()
    }

    /** Signs in through the app's own session repository, as the login screen does. */
    fun login(email: String = "laura@example.com", password: String = "secreto123") {
        val session = SessionRepository.getSessionByEmailPass(email, password)
        val observer = Observer<Resource<AccessToken>> {}
        session.observeForever(observer)
        waitUntil { session.value?.status == Status.SUCCESS }
        session.removeObserver(observer)
    }
}
