// Stand-in for the Crashlytics crash-reporting kit (com.crashlytics.android.Crashlytics), which no
// package registry serves. Crash reporting is an outside service: this stand-in sends nothing. It
// keeps what the app sets (user name, id, e-mail and the logged exceptions) in memory and writes it
// to the Android log. Only the members the app calls are here, plus read-only views of that state.
package com.crashlytics.android

import android.util.Log
import com.crashlytics.android.core.CrashlyticsCore

class Crashlytics private constructor(val core: CrashlyticsCore) {

    class Builder {
        private var core: CrashlyticsCore = CrashlyticsCore.Builder().build()

        fun core(core: CrashlyticsCore): Builder {
            this.core = core
            return this
        }

        fun build(): Crashlytics = Crashlytics(core)
    }

    companion object {
        private const val TAG = "Crashlytics"

        private val exceptions = mutableListOf<Throwable>()

        var currentUserName: String? = null
            private set
        var currentUserIdentifier: String? = null
            private set
        var currentUserEmail: String? = null
            private set

        /** The exceptions logged so far, oldest first. */
        val loggedExceptions: List<Throwable>
            get() = synchronized(exceptions) { exceptions.toList() }

        @JvmStatic
        fun logException(throwable: Throwable?) {
            if (throwable == null) return
            synchronized(exceptions) { exceptions.add(throwable) }
            Log.w(TAG, "Logged exception", throwable)
        }

        @JvmStatic
        fun setUserName(name: String?) {
            currentUserName = name
            Log.i(TAG, "User name: $name")
        }

        @JvmStatic
        fun setUserIdentifier(identifier: String?) {
            currentUserIdentifier = identifier
            Log.i(TAG, "User identifier: $identifier")
        }

        @JvmStatic
        fun setUserEmail(email: String?) {
            currentUserEmail = email
            Log.i(TAG, "User e-mail: $email")
        }
    }
}
