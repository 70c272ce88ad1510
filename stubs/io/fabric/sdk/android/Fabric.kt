// Stand-in for the Fabric kit host (io.fabric.sdk.android.Fabric), which no package registry serves.
// Fabric starts outside services (here only the crash reporter); this stand-in just keeps the kits it
// is given and logs whether reporting is disabled. No network.
package io.fabric.sdk.android

import android.content.Context
import android.util.Log
import com.crashlytics.android.Crashlytics

class Fabric private constructor(val kits: List<Crashlytics>) {

    companion object {
        private const val TAG = "Fabric"

        /** The instance made by the last call to [with], or null before any call. */
        var instance: Fabric? = null
            private set

        @JvmStatic
        fun with(context: Context, vararg kits: Crashlytics): Fabric {
            val fabric = Fabric(kits.toList())
            instance = fabric
            kits.forEach { Log.i(TAG, "Crash reporting kit set up (disabled=${it.core.disabled}); nothing is sent.") }
            return fabric
        }
    }
}
