/*
 * Builds the display state for one payment screen, starting from a purchase id and wiring
 * repository LiveData into fields the view observes. initPurchase sets purchaseId, and a switchMap
 * turns it into the purchase; the purchase feeds the display fields directly and, when its payment
 * method is "inapp", also loads a subscription payment that feeds the same fields. Branch building
 * details come from the purchase's branchBuildingId or the subscription payment's suscriptionId,
 * and are mapped into the info strings. MediatorLiveData only pulls from its sources while it is
 * observed, so nothing loads until the view observes these fields.
 */
package com.beldavik.view.section.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.helper.PaymentMethod
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.CenterItemRepository
import com.beldavik.model.repo.PaymentRepository
import com.beldavik.model.repo.PurchaseRepository
import com.beldavik.model.repo.SuscriptionPaymentRepository
import com.beldavik.view.helper.BaseViewModel

import java.util.Locale

import org.joda.time.format.DateTimeFormat

class PaymentViewModel : BaseViewModel() {

    /**
     * Set only through initPurchase; it is the root of every other chain in this class.
     */
    private val purchaseId: MutableLiveData<String> = MutableLiveData()


    /**
     * Carries the purchase's branch building id, which may be null, into the branchBuilding lookup
     * further down.
     */
    private val branchBuildingId: MediatorLiveData<String> = MediatorLiveData()

    /**
     * Gets a value only for purchases whose payment method is "inapp"; for any other purchase it
     * stays empty.
     */
    internal val suscriptionPayment: MediatorLiveData<Resource<SuscriptionPayment>> =
        MediatorLiveData()

    /**
     * Each display field below has two sources, the subscription payment and the purchase, so
     * whichever emitted last decides the shown value.
     */
    val caption: MediatorLiveData<String> = MediatorLiveData()
    val price: MediatorLiveData<String> = MediatorLiveData()
    val createdDate: MediatorLiveData<String> = MediatorLiveData()
    val paidDate: MediatorLiveData<String> = MediatorLiveData()
    val isRefunded: MediatorLiveData<Boolean> = MediatorLiveData()
    val showAuthButton: MediatorLiveData<Boolean> = MediatorLiveData()
    val paymentMethod: MediatorLiveData<PaymentMethod> = MediatorLiveData()


    private val _centerItem: MediatorLiveData<Resource<CenterItem>> = MediatorLiveData()
    internal val branchBuilding: MediatorLiveData<Resource<BranchBuilding>> =
        MediatorLiveData()
    internal val purchase: LiveData<Resource<Purchase>>
    val suscriptionPurchase: LiveData<Resource<Purchase>>
    val infoName: LiveData<String>
    val infoCIF: LiveData<String>
    val infoSL: LiveData<String>
    val infoAddress: LiveData<String?>
    val infoPhone: LiveData<String?>
    val centerItem: LiveData<Resource<CenterItem>> get() = _centerItem

    init {
        // Yields an absent LiveData both for a null id and when the repository returns null for
        // the id.
        purchase = Transformations.switchMap(purchaseId) { id ->
            when (id) {
                null -> AbsentLiveData.create()
                else -> PurchaseRepository[id] ?: AbsentLiveData.create()
            }
        }
        // A null resource fails the !! and is dropped without changing the id, while a resource
        // with null data sets the id to null.
        branchBuildingId.addSource(purchase) { resource ->
            try {
                branchBuildingId.value = resource!!.data?.branchBuildingId
            } catch (_: NullPointerException) {
            }
        }
        suscriptionPayment.addSource(purchase) { response ->
            if (response.status == Status.SUCCESS && response.data != null) {
                // Removing the source makes this a one-shot step, so later purchase emissions
                // cannot attach another subscription-payment source.
                suscriptionPayment.removeSource(purchase)
                //If paymentMethod is inapp we should get the subscription payment related to the purchase
                if (response.data!!.paymentMethod == "inapp") {
                    suscriptionPayment.addSource(
                        SuscriptionPaymentRepository.getByPurchaseId(response.data!!.id)
                    ) { suscriptionPayment.value = it }
                }
            }

        }

        // LOADING responses are skipped and null captions are ignored, so a reload never blanks a
        // caption that is already shown.
        caption.addSource(suscriptionPayment) { response ->
            if (response != null && response.status != Status.LOADING) response.data?.caption?.let {
                caption.value = it
            }
        }
        price.addSource(suscriptionPayment) { response ->
            if (response != null && response.status != Status.LOADING) response.data?.stringPrice?.let {
                price.value = it
            }
        }
        createdDate.addSource(suscriptionPayment) { r ->
            if (r != null) r.data?.createdAt?.let {
                this.createdDate.value =
                    DateTimeFormat.shortDateTime().withLocale(Locale.getDefault()).print(it)
            }
        }
        paidDate.addSource(suscriptionPayment) { r ->
            r.data?.paidAt?.let {
                paidDate.value = DateTimeFormat.shortDateTime().withLocale(
                    Locale.getDefault()
                ).print(it)
            }
        }
        isRefunded.addSource(suscriptionPayment) { r ->
            r.data?.isRefunded?.let { this.isRefunded.value = it }
        }


        // Unlike the subscription source above, this one writes the caption even when it is null,
        // so a loaded purchase without a caption clears it.
        caption.addSource(purchase) { response ->
            if (response != null && response.status != Status.LOADING) caption.value =
                response.data?.caption
        }
        price.addSource(purchase) { response ->
            if (response != null && response.status != Status.LOADING) response.data?.stringPrice?.let {
                price.value = it
            }
        }
        // A purchase without createdAt writes null here and clears any date the subscription
        // payment set; the subscription source only writes non-null dates.
        createdDate.addSource(purchase) { r ->
            createdDate.value = r?.data?.createdAt?.let {
                DateTimeFormat.shortDateTime().withLocale(Locale.getDefault()).print(it)
            }
        }
        paidDate.addSource(purchase) { r ->
            paidDate.value = r?.data?.paidAt?.let {
                DateTimeFormat.shortDateTime().withLocale(Locale.getDefault())
                    .print(it)
            }
        }
        isRefunded.addSource(purchase) { r ->
            if (r != null) r.data?.refunded?.let { isRefunded.value = it }
        }
        paymentMethod.addSource(purchase) {
            if (it != null) it.data?.paymentMethod?.let {
                paymentMethod.value = PaymentMethod.getByKey(it)
            }
        }


        // Follows the subscription payment's resourceId to the purchase it refers to, staying
        // absent until that payment has loaded successfully with data.
        suscriptionPurchase =
            Transformations.switchMap(suscriptionPayment) { suscriptionPaymentResponse ->
                when {
                    suscriptionPaymentResponse != null &&
                        suscriptionPaymentResponse.status == Status.SUCCESS &&
                        suscriptionPaymentResponse.data != null -> {
                        PurchaseRepository[suscriptionPaymentResponse.data!!.resourceId!!]
                    }
                    else -> AbsentLiveData.create()
                }
            }


        // Each successful purchase whose resourceType matches CENTER_ITEM attaches a center item
        // lookup by its resourceId; other resource types leave _centerItem without a value.
        _centerItem.addSource(suscriptionPurchase) { purchaseResponse ->
            if (purchaseResponse != null && purchaseResponse.status == Status.SUCCESS) {
                if (ResourceType.equals(ResourceType.CENTER_ITEM, purchaseResponse.data?.resourceType)) {
                    _centerItem.addSource(
                        CenterItemRepository[purchaseResponse.data!!.resourceId!!]
                    ) {
                        _centerItem.value = it
                    }
                }
            }
        }

        // Same lookup as the block above, but driven by the directly loaded purchase rather than
        // the subscription's purchase.
        _centerItem.addSource(purchase) { purchaseResponse ->
            if (purchaseResponse != null && purchaseResponse.status == Status.SUCCESS) {
                if (ResourceType.equals(ResourceType.CENTER_ITEM, purchaseResponse.data?.resourceType)) {
                    _centerItem.addSource(
                        CenterItemRepository[purchaseResponse.data!!.resourceId!!]
                    ) {
                        _centerItem.value = it
                    }
                }
            }
        }

        // Runs once: after the first successful subscription payment it detaches itself and loads
        // the branch building by suscriptionId.
        branchBuilding.addSource(suscriptionPayment) { response ->
            if (response != null && response.status == Status.SUCCESS && response.data != null) {
                branchBuilding.removeSource(suscriptionPayment)
                branchBuilding.addSource(
                    BranchBuildingRepository.getBySuscriptionId(response.data!!.suscriptionId!!)
                ) { branchBuilding.value = it }
            }
        }
        // Every non-null id attaches a fresh repository source, and the latest of these to emit
        // sets branchBuilding.
        branchBuilding.addSource(branchBuildingId) { id ->
            if (id != null) branchBuilding.addSource(
                BranchBuildingRepository[id]
            ) { branchBuilding.value = it }
        }
        // A LOADING state maps to an empty string so stale values are hidden during a reload, and
        // missing data also gives "".
        infoName = Transformations.map(branchBuilding) { b ->
            when {
                b?.status == Status.LOADING -> ""
                else -> b?.data?.name ?: ""
            }
        }
        infoCIF = Transformations.map(branchBuilding) { b ->
            when {
                b?.status == Status.LOADING -> ""
                else -> b?.data?.invoiceVatNumber ?: ""
            }
        }
        infoSL = Transformations.map(branchBuilding) { b ->
            when {
                b?.status == Status.LOADING -> ""
                else -> b?.data?.invoiceName ?: ""
            }
        }
        // Address and phone pass null through when data is missing, unlike the three fields above,
        // which fall back to "".
        infoAddress = Transformations.map(branchBuilding) { b ->
            when {
                b?.status == Status.LOADING -> ""
                else -> b?.data?.address
            }
        }
        infoPhone = Transformations.map(branchBuilding) { b ->
            when {
                b?.status == Status.LOADING -> ""
                else -> b?.data?.phone
            }
        }

        // The button shows while the payment is unpaid, so paid=false emits true; a null paid
        // leaves the current value.
        showAuthButton.addSource(suscriptionPayment) { response ->
            response.data?.paid?.let { showAuthButton.value = !it }
        }
    }


    /**
     * Returns params only when the Stripe id, the Stripe secret and the publishable key are all
     * loaded, and null otherwise, for example while the branch building is still loading.
     */
    val suscriptionPaymentParams: SuscriptionPaymentParams?
        get() {
            return if (suscriptionPayment.value?.data?.stripeId != null
                    && suscriptionPayment.value?.data?.stripeSecret != null
                    && branchBuilding.value?.data?.stripePublishableKey != null) {

                SuscriptionPaymentParams(
                    suscriptionPayment.value!!.data!!.stripeId!!,
                    suscriptionPayment.value!!.data!!.stripeSecret!!,
                    branchBuilding.value!!.data!!.stripePublishableKey!!
                )
            } else null
        }

    /**
     * Setting the same id again is ignored so the switchMap does not rebuild and query the
     * repository a second time.
     */
    fun initPurchase(purchaseId: String) {
        if (this.purchaseId.value != purchaseId) {
            this.purchaseId.value = purchaseId
        }
    }

    /**
     * Returns a LiveData holding a single value: the purchase when an id was set, otherwise the
     * subscription's purchase; if that value is missing, the NullPointerException is caught and
     * the returned LiveData stays empty.
     */
    fun onShowReceipt(): LiveData<Resource<Purchase>> = MutableLiveData<Resource<Purchase>>().also { data ->
        try {
            data.value = Resource.success(when {
                purchaseId.value != null -> purchase.value!!.data
                else -> suscriptionPurchase.value!!.data
            })
        } catch (_: NullPointerException) {
        }
    }

    /**
     * Expects the subscription payment to be loaded with data, and throws NullPointerException
     * otherwise.
     */
    fun confirmPayment() =
        PaymentRepository.setSuscriptionPaymentPaid(suscriptionPayment.value!!.data!!.id)

    /**
     * Holds the three values from suscriptionPaymentParams that are needed to run the Stripe
     * payment.
     */
    inner class SuscriptionPaymentParams(
        val suscriptionPaymentMethodId: String,
        val suscriptionPaymentStripeSecret: String,
        val publishableKey: String
    )
}
