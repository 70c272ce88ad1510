/*
 * Application class that keeps a static handle to itself so its companion can serve the app
 * context, build values and a shared connectivity observer from anywhere. Construction stores the
 * instance, then onCreate creates the connectivity observer, starts crash reporting (disabled in
 * debug builds) and sets up Joda-Time. Members that read context need construction first, and
 * connectivityLiveData needs onCreate first.
 */
package com.beldavik

import android.content.Context
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.beldavik.model.network.helper.ConnectivityLiveData
import com.beldavik.util.CompatUtils

import io.fabric.sdk.android.Fabric

import net.danlew.android.joda.JodaTimeAndroid

class Timp : MultiDexApplication() {

    companion object {

        private var instance: Timp? = null

        lateinit var connectivityLiveData: ConnectivityLiveData

        /**
         * Runs once when the companion first loads, enabling vector drawables from resources for
         * AppCompat.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Throws if read before any instance was constructed.
         */
        val context: Context
            get() = instance!!.applicationContext

        fun isTimp() =
            BuildConfig.APPLICATION_ID == "com.beldavik" || BuildConfig.APPLICATION_ID == "com.beldavik.timpbeta2"

        val googleAPIKey: String?
            get() {
                // Returns null when the package lookup fails or the manifest has no meta-data
                // bundle, since the resulting NullPointerException is caught.
                try {
                    val applicationInfo = context.packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA
                    )
                    return applicationInfo.metaData.getString("com.google.android.geo.API_KEY")
                } catch (e: PackageManager.NameNotFoundException) {

                } catch (e: NullPointerException) {

                }
                return null
            }


        val appIdentifier: String
            get() {
                return BuildConfig.APPLICATION_ID
            }

        val appVersionName: String
            get() {
                // Removes every "D" from the version name, so "1.4D" becomes "1.4".
                return CompatUtils.Version.versionName.replace("D", "")
            }

        val appVersionCode: Long
            get() {
                return CompatUtils.Version.versionCode
            }
    }

    init {
        // Set here rather than in onCreate, so context already works during onCreate.
        Timp.instance = this
    }

    override fun onCreate() {
        super.onCreate()

        //<Setup instances>
        Timp.connectivityLiveData = ConnectivityLiveData(Timp.context)
        //</Setup instances>

        val crashlyticsKit = Crashlytics.Builder()
            .core(CrashlyticsCore.Builder().disabled(BuildConfig.DEBUG).build())
            .build()
        Fabric.with(this, crashlyticsKit)

        //<JodaTime>
        JodaTimeAndroid.init(this)
        //</JodaTime>
    }
}
