/*
 * Keeps subscription credit cards in step between the local card table and the remote API, and
 * returns LiveData of Resource for callers to observe. Reads, saves and deletes each build a
 * NetworkBoundResource from a DAO query, a Retrofit call and an insert of the card that comes
 * back. Adding a card takes two steps: Stripe creates a payment method on a background thread,
 * then setCreditCard runs on the main thread and its resource is passed on through one
 * MediatorLiveData. Every path saves server results with insert, so the stored row follows the
 * latest response.
 */
package com.beldavik.model.repo

import android.content.Context
import android.os.AsyncTask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.stripe.android.Stripe
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.CreditCard
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.util.JsonUtils

import retrofit2.Call

object CreditCardRepository : BaseRepository() {

    fun getBySuscriptionId(suscriptionId: String) : LiveData<Resource<CreditCard>> {
        // This runs on the caller's thread before the resource is built, so the stored row for
        // this subscription is deleted before loadFromDb queries it.
        appDatabase.creditCardDao().removeBySuscriptionId(suscriptionId)
        return object : NetworkBoundResource<CreditCard>() {
            override fun saveCallResult(item: CreditCard) {
                appDatabase.creditCardDao().insert(item)
            }

            override fun loadFromDb() = appDatabase.creditCardDao().getBySuscriptionId(suscriptionId)

            override fun createCall() = api.getPaymentMethod(suscriptionId)

            // The network is called only when the cache is flagged invalid; the data argument is
            // ignored.
            override fun shouldFetch(
                data: CreditCard?,
                isCacheInvalid: Boolean
            ): Boolean = isCacheInvalid
        }.asLiveData()
    }

    fun addStripeCard(
        context: Context,
        branchBuilding: BranchBuilding,
        suscriptionId: String,
        card: Card
    ) : LiveData<Resource<CreditCard>> {

        // This is returned at once and filled later by the background work. It starts as loading
        // with no card, so observers see progress straight away.
        val data = MediatorLiveData<Resource<CreditCard>>()
        data.value = Resource.loading(null)

        // Creating the payment method below is a blocking network call, so it runs off the main
        // thread.
        AsyncTask.execute(object : Runnable {
            override fun run() {
                val paymentCard = PaymentMethodCreateParams.Card.Builder()
                    .setNumber(card.number)
                    .setExpiryYear(card.expYear)
                    .setExpiryMonth(card.expMonth)
                    .setCvc(card.cvc)
                    .build()
                val params = PaymentMethodCreateParams.create(paymentCard, null)

                try {
                    val stripe = Stripe(
                        context,
                        branchBuilding.stripePublishableKey ?: ""
                    )
                    // This blocks until Stripe replies, and it throws one of the caught exceptions
                    // when the request fails.
                    val method = stripe.createPaymentMethodSynchronous(params)
                    // MediatorLiveData.addSource and setting value must run on the main thread, so
                    // the work is posted there. The resource from setCreditCard is then passed on
                    // unchanged, including its loading, success and error states.
                    appExecutors.mainThread.execute(object : Runnable {
                        override fun run() {
                            data.addSource(setCreditCard(suscriptionId, method), object : Observer<Resource<CreditCard>> {
                                override fun onChanged(resource: Resource<CreditCard>?) {
                                    data.value = resource
                                }
                            })
                        }
                    })
                }
                catch (e: AuthenticationException) {
                    // Each of the four catch blocks logs the exception and posts an error Resource
                    // with no data on the main thread, so a failed card never reaches
                    // setCreditCard.
                    e.printStackTrace()
                    appExecutors.mainThread.execute(object : Runnable {
                        override fun run() {
                            data.value = Resource.error(null, ResourceError.fromThrowable(e))
                        }
                    })
                }
                catch (e: InvalidRequestException) {
                    e.printStackTrace()
                    appExecutors.mainThread.execute(object : Runnable {
                        override fun run() {
                            data.value = Resource.error(null, ResourceError.fromThrowable(e))
                        }
                    })
                }
                catch (e: APIConnectionException) {
                    e.printStackTrace()
                    appExecutors.mainThread.execute(object : Runnable {
                        override fun run() {
                            data.value = Resource.error(null, ResourceError.fromThrowable(e))
                        }
                    })
                }
                catch (e: APIException) {
                    e.printStackTrace()
                    appExecutors.mainThread.execute(object : Runnable {
                        override fun run() {
                            data.value = Resource.error(null, ResourceError.fromThrowable(e))
                        }
                    })
                }
            }
        })

        return data
    }

    /**
     * Sends a payment method that already exists to the server for this subscription and stores
     * the card the server returns.
     */
    internal fun setCreditCard(suscriptionId: String, paymentMethod: PaymentMethod?) : LiveData<Resource<CreditCard>> {
        return object : NetworkBoundResource<CreditCard>() {
            override fun saveCallResult(item: CreditCard) {
                appDatabase.creditCardDao().insert(item)
            }

            override fun loadFromDb() = appDatabase.creditCardDao().getBySuscriptionId(suscriptionId)

            override fun createCall() : Call<CreditCard> {
                // The payment method is turned into a JSON string with the shared Moshi instance,
                // and that string is passed to setPaymentMethod.
                val json = JsonUtils.moshi.adapter(PaymentMethod::class.java).toJson(paymentMethod)
                return api.setPaymentMethod(suscriptionId, json)
            }

            /**
             * This is always true, so the call is made every time, whatever the state of the
             * cache.
             */
            override fun shouldFetch(
                data: CreditCard?,
                isCacheInvalid: Boolean
            ): Boolean = true
        }.asLiveData()
    }

    /**
     * The parameter is a card id: the method loads that card by id, calls deletePaymentMethods
     * with it and inserts whatever card the server returns.
     */
    fun removeByBranchBuildingId(creditCardId: String) : LiveData<Resource<CreditCard>> {
        return object : NetworkBoundResource<CreditCard>() {
            override fun saveCallResult(item: CreditCard) {
                appDatabase.creditCardDao().insert(item)
            }

            override fun loadFromDb() = appDatabase.creditCardDao().get(creditCardId)

            override fun createCall() : Call<CreditCard> {
                return api.deletePaymentMethods(creditCardId)
            }

            override fun shouldFetch(
                data: CreditCard?,
                isCacheInvalid: Boolean
            ): Boolean = true
        }.asLiveData()
    }
}
