package com.beldavik.model.network.helper

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps at most one running request per [RequestType] for a paged list's boundary callback, and
 * reports the state of all three types to its listeners after every change.
 *
 * [retryService] runs the requests that [retryAllFailed] starts again.
 */
class PagingRequestHelper(private val retryService: Executor) {

    enum class RequestType {
        /** The first page, loaded when the local list is empty or refreshed. */
        INITIAL,
        /** A page before the first loaded item. */
        BEFORE,
        /** A page after the last loaded item. */
        AFTER
    }

    enum class Status {
        RUNNING, SUCCESS, FAILED
    }

    /**
     * A request that starts some work and reports its end through the given callback.
     */
    interface Request {

        fun run(callback: Callback)

        /**
         * Each callback must be used once: either recordSuccess or recordFailure.
         */
        class Callback internal constructor(
            private val type: RequestType,
            private val request: Request,
            private val helper: PagingRequestHelper
        ) {
            private val called = AtomicBoolean()

            fun recordSuccess() {
                if (called.compareAndSet(false, true))
                    helper.recordResult(type, request, null)
                else
                    throw IllegalStateException("already called recordSuccess or recordFailure")
            }

            fun recordFailure(throwable: Throwable) {
                if (called.compareAndSet(false, true))
                    helper.recordResult(type, request, throwable)
                else
                    throw IllegalStateException("already called recordSuccess or recordFailure")
            }
        }
    }

    /**
     * Listeners are called on whichever thread recorded the change.
     */
    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    class StatusReport internal constructor(
        val initial: Status?,
        val before: Status?,
        val after: Status?,
        private val errors: Array<Throwable?>
    ) {
        fun hasRunning(): Boolean =
            initial == Status.RUNNING || before == Status.RUNNING || after == Status.RUNNING

        fun hasError(): Boolean =
            initial == Status.FAILED || before == Status.FAILED || after == Status.FAILED

        /**
         * The failure of the last request of this type, or null if it did not fail.
         */
        fun getErrorFor(type: RequestType): Throwable? = errors[type.ordinal]
    }

    private class RequestQueue {
        var running: Request? = null
        var failed: Request? = null
        var status: Status? = null
        var lastError: Throwable? = null
    }

    private val lock = Any()
    private val queues = Array(RequestType.values().size) { RequestQueue() }
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    /**
     * Runs the request at once, on the calling thread, unless one of the same type is running.
     * Returns true if it was run.
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report: StatusReport
        synchronized(lock) {
            val queue = queues[type.ordinal]
            if (queue.running != null) return false
            queue.running = request
            queue.status = Status.RUNNING
            queue.failed = null
            queue.lastError = null
            report = createReport()
        }
        dispatch(report)
        request.run(Request.Callback(type, request, this))
        return true
    }

    /**
     * Starts again, on [retryService], every type whose last request failed. Returns true if any
     * was started.
     */
    fun retryAllFailed(): Boolean {
        val toRetry = arrayOfNulls<Request>(RequestType.values().size)
        var retried = false
        synchronized(lock) {
            for (type in RequestType.values()) {
                toRetry[type.ordinal] = queues[type.ordinal].failed
                queues[type.ordinal].failed = null
            }
        }
        for (type in RequestType.values()) {
            val request = toRetry[type.ordinal] ?: continue
            retried = true
            retryService.execute { runIfNotRunning(type, request) }
        }
        return retried
    }

    private fun recordResult(type: RequestType, request: Request, throwable: Throwable?) {
        val report: StatusReport
        synchronized(lock) {
            val queue = queues[type.ordinal]
            queue.running = null
            queue.lastError = throwable
            if (throwable == null) {
                queue.failed = null
                queue.status = Status.SUCCESS
            } else {
                queue.failed = request
                queue.status = Status.FAILED
            }
            report = createReport()
        }
        dispatch(report)
    }

    private fun createReport(): StatusReport = StatusReport(
        queues[RequestType.INITIAL.ordinal].status,
        queues[RequestType.BEFORE.ordinal].status,
        queues[RequestType.AFTER.ordinal].status,
        Array(RequestType.values().size) { queues[it].lastError }
    )

    private fun dispatch(report: StatusReport) {
        for (listener in listeners) listener.onStatusChange(report)
    }
}
