package com.beldavik.model.network.helper

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a request only while no other request of this helper is running, so identical loads that
 * start at the same time don't go out twice.
 */
class RequestHelper {

    private val running = AtomicBoolean(false)

    fun interface Request {
        fun run()
    }

    /**
     * Returns false, and ignores the request, when another one is still running.
     */
    fun runIfNotRunning(request: Request): Boolean {
        if (!running.compareAndSet(false, true)) return false
        try {
            request.run()
        } finally {
            running.set(false)
        }
        return true
    }
}
