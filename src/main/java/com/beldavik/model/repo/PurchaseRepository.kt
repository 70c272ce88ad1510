package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.helper.WebObject
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import retrofit2.Call

/**
 * Only get stores purchases locally; the other queries write nothing to the database.
 */
object PurchaseRepository : BaseRepository() {

    /**
     * Obtiene una compra con el identificador especificado.
     * @param purchaseId El identificador único de la compra.
     * @return El LiveData del objeto Purchase.
     */
    operator fun get(purchaseId: String): LiveData<Resource<Purchase>> {
        return object : NetworkBoundResource<Purchase>() {

            override fun saveCallResult(item: Purchase) {
                appDatabase.purchaseDao().insert(item)
            }

            /**
             * The stored purchase is ignored here; a service call depends only on isCacheInvalid.
             */
            override fun shouldFetch(data: Purchase?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb(): LiveData<Purchase?> {
                return appDatabase.purchaseDao().get(purchaseId)
            }

            override fun createCall(): Call<Purchase> {
                return api.getPurchase(purchaseId)
            }

        }.asLiveData()
    }

    /**
     * Obtiene el listado de compras disponibles o en uso de la suscripción.
     * @param suscriptionId El identificador único de la suscripción.
     * @return El LiveData del listado de objetos Purchase.
     */
    fun getAvailableOrInUse(suscriptionId: String): LiveData<Resource<List<Purchase>>> {
        return object : NetworkCacheResource<List<Purchase>>() {

            /**
             * Empty: the list reaches the caller but no purchase is written to the database.
             */
            override fun saveCallResult(item: List<Purchase>) {
            }

            override fun createCall(): Call<List<Purchase>> {
                return api.listPurchasesAvailableOrInUseBySuscription(suscriptionId)
            }
        }.asLiveData()
    }

    /**
     * Aplica un voucher a una asistencia.
     * @param inAppVoucherId El identificador del voucher a usar.
     * @param admissionId El identificador de la asistencia.
     * @return El LiveData con el objeto Purchase.
     */
    fun purchaseVoucher(inAppVoucherId: String, admissionId: String): LiveData<Resource<Purchase>> {
        // Applies the voucher through the service; the returned purchase is passed to the caller
        // without being stored.
        return object : NetworkCacheResource<Purchase>() {

            override fun saveCallResult(item: Purchase) {
            }

            override fun createCall(): Call<Purchase> {
                return api.setVoucherBought(inAppVoucherId, admissionId)
            }

        }.asLiveData()
    }

    /**
     * Obtiene el recibo de la compra con el identificador especificado.
     * @param purchaseId El identificador de la compra de la que se obtendrá el recibo.
     * @return El LiveData con el objeto WebObject.
     */
    fun getPurchaseReceipt(purchaseId: String): LiveData<Resource<WebObject>> {
        // The receipt comes back as a WebObject and is passed through without touching the
        // database.
        return object : NetworkCacheResource<WebObject>() {

            override fun createCall(): Call<WebObject> {
                return api.getPurchaseReceipt(purchaseId)
            }

            override fun saveCallResult(item: WebObject) {
            }

        }.asLiveData()
    }
}
