/*
 * Reads a subscription payment either by its own id or by the purchase it belongs to, and deletes
 * payments locally. Both reads use NetworkBoundResource over suscriptionPaymentDao. The DAO query
 * supplies the cached value, shouldFetch decides on the network call, and saveCallResult inserts a
 * fetched payment back through the same DAO.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource
import retrofit2.Call

object SuscriptionPaymentRepository : BaseRepository() {

    /**
     * Obtiene la SuscriptionPayment con el identificador especificado.
     * @param suscriptionPaymentId El identificador único de la SuscriptionPayment que se quiere obtener.
     * @return El LiveData que encapsula la SuscriptionPayment obtenida.
     */
    fun get(suscriptionPaymentId: String): LiveData<Resource<SuscriptionPayment>> {
        return object : NetworkBoundResource<SuscriptionPayment>() {

            override fun saveCallResult(item: SuscriptionPayment) {
                appDatabase.suscriptionPaymentDao().insert(item)
            }

            /**
             * The cached row, even when null, is not checked; only the isCacheInvalid flag passed
             * by NetworkBoundResource decides whether to fetch.
             */
            override fun shouldFetch(data: SuscriptionPayment?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb(): LiveData<SuscriptionPayment?> {
                return appDatabase.suscriptionPaymentDao().get(suscriptionPaymentId)
            }

            override fun createCall(): Call<SuscriptionPayment> {
                return api.getSuscriptionPaymentById(suscriptionPaymentId)
            }
        }.asLiveData()
    }

    fun getByPurchaseId(purchaseId: String): LiveData<Resource<SuscriptionPayment>> {
        return object : NetworkBoundResource<SuscriptionPayment>() {

            override fun saveCallResult(item: SuscriptionPayment) {
                appDatabase.suscriptionPaymentDao().insert(item)
            }

            override fun shouldFetch(data: SuscriptionPayment?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb(): LiveData<SuscriptionPayment?> {
                // The cache lookup sends purchaseId together with ResourceType.PURCHASE.key to
                // getByResource, while the network call uses only purchaseId.
                return appDatabase.suscriptionPaymentDao().getByResource(purchaseId, ResourceType.PURCHASE.key)
            }

            override fun createCall(): Call<SuscriptionPayment> {
                return api.getSuscriptionPaymentByPurchaseId(purchaseId)
            }

        }.asLiveData()
    }

    /**
     * Removes only the local row with no API call, and runs the DAO delete directly on the calling
     * thread.
     */
    fun delete(suscriptionPaymentId: String) {
        appDatabase.suscriptionPaymentDao().delete(suscriptionPaymentId)
    }
}
