/*
 * Checks PagingRequestHelper on its own, without Android. runIfNotRunning accepts one request per
 * RequestType at a time and reports each change to listeners as a StatusReport. A callback that
 * records a failure leaves its type FAILED with the error kept. retryAllFailed hands a rerun of
 * only the failed types to the executor given to the constructor. The test stores those reruns in
 * a list, so it decides when they run.
 */
package com.beldavik

import com.beldavik.model.network.helper.PagingRequestHelper
import com.beldavik.model.network.helper.PagingRequestHelper.Request
import com.beldavik.model.network.helper.PagingRequestHelper.RequestType
import com.beldavik.model.network.helper.PagingRequestHelper.Status
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The paging helper behind every paged list: one request per type at a time, failures kept for retry. */
class PagingRequestHelperTest {

    /**
     * Wraps a lambda as a Request, so each step decides when, or whether, its callback answers.
     */
    private fun request(run: (Request.Callback) -> Unit) = object : Request {
        override fun run(callback: Request.Callback) = run(callback)
    }

    @Test
    fun oneRequestPerTypeAndFailedOnesAreRetried() {
        val retries = mutableListOf<Runnable>()
        // The executor only stores runnables, so a retry runs only when the test calls it.
        val helper = PagingRequestHelper { retries.add(it) }
        val reports = mutableListOf<PagingRequestHelper.StatusReport>()
        helper.addListener { reports.add(it) }
        var initial: Request.Callback? = null

        assertTrue(helper.runIfNotRunning(RequestType.INITIAL, request { initial = it }))
        // A second INITIAL while the first is still RUNNING is refused, and its body never runs.
        assertFalse(helper.runIfNotRunning(RequestType.INITIAL, request { fail("a second initial request ran") }))
        // AFTER is a different type, so it runs at once; this request succeeds inside run.
        assertTrue(helper.runIfNotRunning(RequestType.AFTER, request { it.recordSuccess() }))
        assertEquals(Status.RUNNING, reports.last().initial)
        assertEquals(Status.SUCCESS, reports.last().after)
        assertTrue(reports.last().hasRunning())

        val error = IOException("sin conexión")
        initial!!.recordFailure(error)
        assertEquals(Status.FAILED, reports.last().initial)
        assertSame(error, reports.last().getErrorFor(RequestType.INITIAL))
        assertTrue(reports.last().hasError())
        // A callback may answer only once; answering again throws IllegalStateException.
        try {
            initial!!.recordSuccess()
            fail("a callback answered twice")
        } catch (expected: IllegalStateException) {
        }

        // Only the failed type is run again, on the retry executor.
        assertTrue(helper.retryAllFailed())
        assertEquals(1, retries.size)
        // Running the stored retry reruns the original INITIAL request, whose lambda assigns a
        // fresh callback to initial; that one answers next.
        retries.single().run()
        assertEquals(Status.RUNNING, reports.last().initial)
        initial!!.recordSuccess()
        assertFalse(reports.last().hasError())
        // Nothing is FAILED any more, so there is nothing to retry and the call returns false.
        assertFalse(helper.retryAllFailed())
    }
}
