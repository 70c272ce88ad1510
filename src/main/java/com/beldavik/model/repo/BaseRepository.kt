/*
 * Gives each repository shared handles to the network API, the app database, the executors, the
 * app context and a single Moshi instance, all fetched when each subclass instance is created.
 */
package com.beldavik.model.repo

import android.content.Context
import com.squareup.moshi.Moshi
import com.beldavik.Timp
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.manager.AppExecutors
import com.beldavik.model.network.API
import com.beldavik.model.network.Server
import com.beldavik.util.JsonUtils

abstract class BaseRepository {

    val api: API = Server.getApi()
    val appDatabase = AppDatabase.getInstance()
    /**
     * The JvmName annotations keep these functions from clashing on the JVM with the getters
     * generated for the api and appDatabase properties.
     */
    @JvmName("appDatabaseAccessor") fun getAppDatabase() = appDatabase
    @JvmName("apiAccessor") fun getApi() = api
    val appExecutors = AppExecutors.getInstance()
    protected var context: Context = Timp.context

    companion object {
        protected val moshi: Moshi = JsonUtils.moshi
    }

}
