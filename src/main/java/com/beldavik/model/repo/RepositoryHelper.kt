/*
 * Keeps one LiveData per id, so repeated requests for the same id share the first stream passed
 * in; this class never removes entries.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.BaseEntity
import com.beldavik.model.manager.Resource
import java.util.HashMap

/**
 * Esta clase ayuda a manegar la ejecución de consultas para un mismo identificador.
 */
class RepositoryHelper<T : BaseEntity> {

    private val requests = HashMap<String, LiveData<Resource<T>>>()

    /**
     * If the id is stored, returns that stream and ignores callback; otherwise stores callback and
     * returns it.
     */
    internal fun instance(id: String, callback: LiveData<Resource<T>>): LiveData<Resource<T>> {

           val returned: LiveData<Resource<T>> = if (requests[id] != null) {
                requests[id]!!
            } else {
                requests[id] = callback
                callback
            }

        return returned
    }


}
