package com.beldavik.model.manager

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared executors for the app.
 *
 * A [mainThread] executor that executes tasks on the main thread and a
 * [diskIO] which executes on a single background thread.
 */
class AppExecutors(
    val diskIO: Executor,
    val networkIO: Executor,
    val mainThread: Executor,
    val dialogThread: Executor,
    val cacheIO: ExecutorService
) {
    private class MainThreadExecutor: Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        /**
         * Posting rather than running inline means commands always run on a later main-loop pass,
         * even when submitted from the main thread.
         */
        override fun execute(command : Runnable) {
            mainThreadHandler.post(command)
        }
    }

    companion object {
        /**
         * diskIO, dialogThread and cacheIO each run tasks one at a time in submission order;
         * networkIO runs up to three at once. Being a var, it can be replaced.
         */
        var instance = AppExecutors(
            Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(3),
            MainThreadExecutor(),
            Executors.newSingleThreadExecutor(),
            Executors.newSingleThreadExecutor()
        )
        @JvmName("instanceAccessor") fun getInstance() = instance
    }

}
