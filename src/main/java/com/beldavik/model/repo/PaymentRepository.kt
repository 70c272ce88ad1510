/*
 * Exposes a subscription's payments and purchases as paged listings and sends the two payment
 * decisions to the server. Each listing is an anonymous NetworkBoundPagination that fetches pages
 * through one API call and inserts them through a DAO. The four Purchase listings share
 * purchaseDao, so pages from different API calls land in one table and are told apart only by the
 * paginationType the pager passes to getAll. The paid and not-paid calls use NetworkCacheResource,
 * which saves the returned payment in the first case and nothing in the second.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.manager.Listing
import com.beldavik.model.manager.NetworkBoundPagination
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource

object PaymentRepository : BaseRepository() {
    fun getSuscriptionPayments(suscriptionId: String): Listing<SuscriptionPayment> {
        return object : NetworkBoundPagination<SuscriptionPayment>(20) {
            /**
             * The local query filters only by paginationType; suscriptionId is used just for the
             * network call.
             */
            override fun loadFromDb(paginationType: String) = appDatabase.suscriptionPaymentDao().getAll(paginationType)

            override fun createNetworkCall(lastItemId: String?, pageSize: Int?) = api.listSuscriptionPaymentsBySuscription(suscriptionId, lastItemId, pageSize)

            override fun saveNetworkResult(collection: List<SuscriptionPayment>) = appDatabase.suscriptionPaymentDao().insert(collection)
        }.listing
    }

    fun getSuscriptionPurchases(suscriptionId: String, categoryId: String?): Listing<Purchase> {
        return object : NetworkBoundPagination<Purchase>(20) {
            override fun loadFromDb(paginationType: String) = appDatabase.purchaseDao().getAll(paginationType)

            /**
             * categoryId may be null and is passed through as the last argument; like
             * suscriptionId, it plays no part in the database read.
             */
            override fun createNetworkCall(lastItemId: String?, pageSize: Int?) = api.listPurchasesBySuscription(suscriptionId, lastItemId, pageSize, categoryId)

            override fun saveNetworkResult(collection: List<Purchase>) = appDatabase.purchaseDao().insert(collection)
        }.listing
    }

    fun getSuscriptionDebits(suscriptionId: String): Listing<Purchase> {
        return object : NetworkBoundPagination<Purchase>(20) {
            /**
             * Same table and query as getSuscriptionPurchases; only the API call differs.
             */
            override fun loadFromDb(paginationType: String) = appDatabase.purchaseDao().getAll(paginationType)

            override fun createNetworkCall(lastItemId: String?, pageSize: Int?) = api.listDebitysBySuscription(suscriptionId, lastItemId, pageSize)

            override fun saveNetworkResult(collection: List<Purchase>) = appDatabase.purchaseDao().insert(collection)
        }.listing
    }

    fun getOthers(suscriptionId: String): Listing<Purchase> {
        return object : NetworkBoundPagination<Purchase>(20) {
            override fun loadFromDb(paginationType: String) = appDatabase.purchaseDao().getAll(paginationType)

            override fun createNetworkCall(lastItemId: String?, pageSize: Int?) = api.listOtherPurchasesBySuscription(suscriptionId, lastItemId, pageSize)

            override fun saveNetworkResult(collection: List<Purchase>) = appDatabase.purchaseDao().insert(collection)
        }.listing
    }

    fun getAutoPurchases(suscriptionId: String): Listing<Purchase> {
        return object : NetworkBoundPagination<Purchase>(20) {
            override fun loadFromDb(paginationType: String) = appDatabase.purchaseDao().getAll(paginationType)

            override fun createNetworkCall(lastItemId: String?, pageSize: Int?) = api.listAutoPurchasesBySuscription(suscriptionId, lastItemId, pageSize)

            override fun saveNetworkResult(collection: List<Purchase>) = appDatabase.purchaseDao().insert(collection)
        }.listing
    }

    fun setSuscriptionPaymentPaid(suscriptionPaymentId: String): LiveData<Resource<SuscriptionPayment>> {
        return object : NetworkCacheResource<SuscriptionPayment>() {
            /**
             * Inserts the payment the server returns after accepting it, so the cached copy
             * matches the server's response.
             */
            override fun saveCallResult(item: SuscriptionPayment) = appDatabase.suscriptionPaymentDao().insert(item)

            override fun createCall() = api.setSuscriptionPaymentAcceptInApp(suscriptionPaymentId)
        }.asLiveData()
    }

    fun setSuscriptionPaymentNotPaid(suscriptionPaymentId: String): LiveData<Resource<Void>> {
        return object : NetworkCacheResource<Void>() {
            /**
             * Void carries no body, so dismissing leaves the local payment row as it was.
             */
            override fun saveCallResult(item: Void) {}

            override fun createCall() = api.setSuscriptionPaymentDismissInApp(suscriptionPaymentId)
        }.asLiveData()
    }
}
