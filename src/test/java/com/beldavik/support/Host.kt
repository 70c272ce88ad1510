package com.beldavik.support

import android.content.pm.PackageManager
import androidx.lifecycle.Observer
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.SessionRepository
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

    /** Signs in through the app's own session repository, as the login screen does. */
    fun login(email: String = "laura@example.com", password: String = "secreto123") {
        val session = SessionRepository.getSessionByEmailPass(email, password)
        val observer = Observer<Resource<AccessToken>> {}
        session.observeForever(observer)
        waitUntil { session.value?.status == Status.SUCCESS }
        session.removeObserver(observer)
    }
}
