/*
 * Holds a subscription id and derives from it the branch building and its credit card, each
 * refetched from its repository whenever the id changes. Adding a card pushes a Stripe request's
 * results into the same card stream. Removing returns the repository's request, or an empty stream
 * when no card id is known. addCreditCard expects init to have set the id and the building to have
 * loaded.
 */
package com.beldavik.view.section.payment_method

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.stripe.android.model.Card
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.CreditCard
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.CreditCardRepository
import com.beldavik.view.helper.BaseViewModel

class PaymentMethodViewModel : BaseViewModel() {

    private val suscriptionId = MediatorLiveData<String>()
    val branchBuilding : LiveData<Resource<BranchBuilding>> = Transformations.switchMap(suscriptionId){ BranchBuildingRepository.getBySuscriptionId(it) }
    private val mutableCreditCard = MediatorLiveData<Resource<CreditCard>>()
    val creditCard get() = mutableCreditCard as LiveData<Resource<CreditCard>>

    init {
        val creditCardResults = Transformations.switchMap(suscriptionId){ CreditCardRepository.getBySuscriptionId(it) }
        mutableCreditCard.addSource(creditCardResults) {
            mutableCreditCard.value = it
        }
    }

    fun init(suscriptionId: String){
        // Skipping an unchanged id keeps both switchMaps from refetching.
        if (this.suscriptionId.value != suscriptionId) this.suscriptionId.value = suscriptionId
    }

    fun addCreditCard(context: Context, card: Card){

        val source = CreditCardRepository.addStripeCard(context, branchBuilding.value!!.data!!, suscriptionId.value!!, card)

        // Request updates share mutableCreditCard with the subscription lookup, so creditCard
        // observers see progress and the result.
        mutableCreditCard.addSource(source){
            mutableCreditCard.value = it

            // Stop observing the request once it is no longer loading
            if (it?.status != Status.LOADING) mutableCreditCard.removeSource(source)
        }
    }

    fun removeCreditCard(): LiveData<Resource<CreditCard>>{

        // The repository's nullable result falls back to an empty stream. The current card value
        // is left as it is.
        return if (mutableCreditCard.value != null && mutableCreditCard.value!!.data != null && mutableCreditCard.value!!.data!!.id != null) CreditCardRepository.removeByBranchBuildingId(mutableCreditCard.value!!.data!!.id!!) ?: AbsentLiveData.create<Resource<CreditCard>>()
        else AbsentLiveData.create<Resource<CreditCard>>()
    }
}
