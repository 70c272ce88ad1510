/*
 * Reads subscription agreements through NetworkBoundResource, either one by agreement id or a list
 * by subscription id, each saving API results into agreementDao and reading them back from it.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData

import com.beldavik.model.database.model.Agreement
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource

import retrofit2.Call

object AgreementRepository : BaseRepository() {
    fun get(suscriptionAgreementId: String): LiveData<Resource<Agreement>> {
        return object : NetworkBoundResource<Agreement>() {
            override fun saveCallResult(item: Agreement) {
                appDatabase.agreementDao().insert(item)
            }

            /**
             * Only an invalid cache triggers a fetch; a missing cached row with a valid cache does
             * not.
             */
            override fun shouldFetch(data: Agreement?, isCacheInvalid: Boolean) = isCacheInvalid

            override fun loadFromDb(): LiveData<Agreement?> {
                return appDatabase.agreementDao().get(suscriptionAgreementId)
            }

            override fun createCall(): Call<Agreement> {
                return api.getSuscriptionAgreement(suscriptionAgreementId)
            }
        }.asLiveData()
    }

    fun getBySuscriptionId(suscriptionId: String): LiveData<Resource<List<Agreement>>> {
        return object : NetworkBoundResource<List<Agreement>>() {
            override fun saveCallResult(item: List<Agreement>) {
                appDatabase.agreementDao().insert(item)
            }

            /**
             * Fetches when the cached list is null or empty and ignores isCacheInvalid; for
             * example one cached agreement gives data?.isEmpty() == false, so no fetch, while null
             * data gives null != false, so a fetch.
             */
            override fun shouldFetch(data: List<Agreement>?, isCacheInvalid: Boolean): Boolean {
                return data?.isEmpty() != false
            }

            override fun loadFromDb(): LiveData<List<Agreement>> {
                return appDatabase.agreementDao().getBySuscription(suscriptionId)
            }

            override fun createCall(): Call<List<Agreement>> = api.getSuscriptionAgreements(suscriptionId)
        }.asLiveData()
    }
}
