package com.beldavik.support

import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment

/**
 * The host's part that Robolectric leaves out: a device creates the manifest's content providers
 * (Firebase's init provider among them) when the process starts; Robolectric creates them only
 * when first resolved. Also starts the API replacement.
 */
object Host {

    fun start() {
        ApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }
}
