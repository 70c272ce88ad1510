package com.beldavik.support

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds: the app's repositories answer on background threads
 * (the API replacement is a real server), then post their results to the main thread.
 */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "condition not reached in $timeoutMs ms" }
        Thread.sleep(25)
    }
}
