// Stand-in for the Crashlytics core settings (com.crashlytics.android.core.CrashlyticsCore), which
// no package registry serves. It only carries the "disabled" flag the app sets; since the stand-in
// Crashlytics never sends anything, the flag is kept and logged, nothing more.
package com.crashlytics.android.core

class CrashlyticsCore private constructor(val disabled: Boolean) {

    class Builder {
        private var disabled = false

        fun disabled(isDisabled: Boolean): Builder {
            this.disabled = isDisabled
            return this
        }

        fun build(): CrashlyticsCore = CrashlyticsCore(disabled)
    }
}
