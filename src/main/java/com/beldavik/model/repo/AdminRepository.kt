/*
 * Loads a single admin as LiveData of Resource through a NetworkBoundResource that reads the admin
 * DAO, calls getAdminById and inserts the result, asking to fetch only when the cache is flagged
 * invalid. The RepositoryHelper overload passes the id and a newly built resource to the helper.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.Admin
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource

object AdminRepository : BaseRepository() {

    fun get(adminId: String, repositoryHelper: RepositoryHelper<Admin>): LiveData<Resource<Admin>> {
        return repositoryHelper.instance(adminId, get(adminId))
    }

    fun get(adminId: String): LiveData<Resource<Admin>> {
        return object : NetworkBoundResource<Admin>() {

            override fun saveCallResult(item: Admin) {
                appDatabase.adminDao().insert(item)
            }

            override fun shouldFetch(data: Admin?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb() = appDatabase.adminDao().get(adminId)

            override fun createCall() =
                api.getAdminById(adminId)

        }.asLiveData()
    }
}
