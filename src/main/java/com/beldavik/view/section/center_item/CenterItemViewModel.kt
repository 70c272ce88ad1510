/*
 * Loads one center item by id, exposes its display fields, and decides which pay button the screen
 * shows. The item comes from a switchMap on the id, and each display field is a map over that
 * resource. The button state merges two mediators. The sign-in mediator is fed by the session, the
 * subscription and the branch building, and the quantity mediator is fed by stock. payButtonType
 * shows the sign-in result when that result carries a type, and otherwise shows the stock result.
 */
package com.beldavik.view.section.center_item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.CenterItemRepository
import com.beldavik.model.repo.SessionRepository
import com.beldavik.model.repo.SuscriptionRepository
import com.beldavik.view.helper.BaseViewModel

class CenterItemViewModel (
    centerItemId: String,
    val branchBuildingId: String
): BaseViewModel() {

    private val centerItemId = MutableLiveData<String>(centerItemId)
    private val centerItem: LiveData<Resource<CenterItem>> = Transformations.switchMap(this.centerItemId) { id -> CenterItemRepository.get(id) }
    val branchBuilding: LiveData<Resource<BranchBuilding>> = BranchBuildingRepository.get(branchBuildingId)
    /**
     * Starts as loading inside setupSignButton, before payButtonType subscribes to it.
     */
    internal val payButtonSignInType = MediatorLiveData<Resource<PayButtonType>>()
    private val payButtonQuantityType =  MediatorLiveData<Resource<PayButtonType>>()
    val payButtonType = MediatorLiveData<Resource<PayButtonType>>()

    /**
     * This map and the ones below yield null whenever the resource has no data, such as while it
     * is loading.
     */
    val avatar = Transformations.map(centerItem){resource  ->
        when(resource.data) {
            null -> null
            else -> resource.data?.image?.imageUrl
        }
    }

    val title = Transformations.map(centerItem){ resource  ->
        when(resource.data) {
            null -> null
            else -> resource.data?.captionForCustomers
        }
    }

    val price = Transformations.map(centerItem){ resource  ->
        when(resource.data) {
            null -> null
            else -> resource.data?.displayPrice
        }
    }

    val highlighted = Transformations.map(centerItem){ resource  ->
        when(resource.data) {
            null -> null
            else -> resource.data?.highlighted
        }
    }

    val description = Transformations.map(centerItem){ resource  ->
        when(resource.data) {
            null -> null
            else -> resource.data?.description
        }
    }

    /**
     * Feeds setupQuantityButton, where a null stock counts as zero.
     */
    val stock = Transformations.map(centerItem){ resource  ->
        when(resource.data) {
            null -> null
            else -> resource.data?.stock
        }
    }

    init {
        // setupSignButton runs first so payButtonSignInType already holds loading; once
        // payButtonType is observed, its first value is therefore loading.
        setupSignButton()
        setupQuantityButton()
        // Each source passes its own new value and reads the other's latest one, so whichever side
        // changes last recomputes the button; until stock emits, payButtonQuantityType.value is
        // null.
        payButtonType.addSource(payButtonSignInType) {
            setupMainButton(it, payButtonQuantityType.value)
        }
        payButtonType.addSource(payButtonQuantityType) {
            setupMainButton(payButtonSignInType.value, it)
        }
    }

    fun reload(){
        // Re-emitting the same id makes the switchMap call CenterItemRepository.get again while
        // centerItem is observed.
        centerItemId.value =  centerItemId.value
    }

    fun purchaseCenterItem(): LiveData<Resource<Purchase>> {
        // The !! holds because the id is seeded from a non-null constructor argument and is never
        // set to null in this class.
        return CenterItemRepository.postCenterItemPurchase(centerItemId.value!!)
    }

    // Signed-out users get SIGN_IN; signed-in users without a subscription get SIGN_UP or OUT_OF_STOCK
    // depending on the branch building; a null value means the stock decides.
    private fun setupSignButton(){
        payButtonSignInType.value = Resource.loading(null)
        // Each emission of the session flag reruns this branch; false gives SIGN_IN without
        // querying the subscription.
        payButtonSignInType.addSource(SessionRepository.isSessionLoaded()){
            if(!it){
                payButtonSignInType.value = Resource.success(PayButtonType.SIGN_IN)
            }else{
                val suscriptionBranchBuilding = SuscriptionRepository.getByBranchBuilding(branchBuildingId)
                payButtonSignInType.addSource(suscriptionBranchBuilding){suscriptionBranchBuildingResource  ->
                    if(suscriptionBranchBuildingResource?.status == Status.SUCCESS && suscriptionBranchBuildingResource?.data != null){
                        // Removing the source stops later subscription emissions from reaching
                        // this mediator.
                        payButtonSignInType.removeSource(suscriptionBranchBuilding)
                        payButtonSignInType.value = Resource.success(null)
                    }else if(suscriptionBranchBuildingResource?.status == Status.SUCCESS && suscriptionBranchBuildingResource?.data == null
                    ||(suscriptionBranchBuildingResource?.status == Status.ERROR && suscriptionBranchBuildingResource?.resourceError?.errorCode == ResourceError.ErrorCode.SERVER_NOT_FOUND)){
                        // A successful empty result and a SERVER_NOT_FOUND error both mean there
                        // is no subscription, so the branch building's allowAppSignup decides;
                        // other errors and loading leave the value unchanged.
                        payButtonSignInType.removeSource(suscriptionBranchBuilding)
                        payButtonSignInType.addSource(branchBuilding){branchBuildingResource  ->
                            if(branchBuildingResource?.status == Status.SUCCESS && branchBuildingResource?.data != null){
                                payButtonSignInType.removeSource(branchBuilding)
                                payButtonSignInType.value = Resource.success(if (branchBuildingResource.data?.allowAppSignup == true) PayButtonType.SIGN_UP else PayButtonType.OUT_OF_STOCK)
                            }else if(branchBuildingResource?.status == Status.ERROR){
                                // The branchBuilding source stays attached after an error, so a
                                // later success can still replace this OUT_OF_STOCK.
                                payButtonSignInType.value = Resource.success(PayButtonType.OUT_OF_STOCK)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupQuantityButton(){
        payButtonQuantityType.addSource(stock){
            // The elvis binds before the comparison: stock 3 gives AVAILABLE, while 0, a negative
            // value or null gives OUT_OF_STOCK.
            payButtonQuantityType.value = Resource.success(if (it ?: 0 > 0) PayButtonType.AVAILABLE else PayButtonType.OUT_OF_STOCK)
        }
    }

    /**
     * Loading hides the stock state. Success with a type shows that type. Success with null data
     * passes the stock result through unchanged. Any other status leaves the current value.
     */
    private fun setupMainButton(signButtonType: Resource<PayButtonType>?, stockButtonType: Resource<PayButtonType>?){
        if (signButtonType?.status == Status.LOADING){
            payButtonType.value = Resource.loading(null)
        }else if (signButtonType?.status == Status.SUCCESS){
            if (signButtonType?.data != null){
                payButtonType.value = Resource.success(signButtonType.data)
            } else {
                payButtonType.value = stockButtonType
            }
        }
    }

    /**
     * AVAILABLE comes only from stock; SIGN_IN and SIGN_UP come only from the sign-in path.
     */
    enum class PayButtonType {
        SIGN_IN,
        SIGN_UP,
        AVAILABLE,
        OUT_OF_STOCK
    }
}
