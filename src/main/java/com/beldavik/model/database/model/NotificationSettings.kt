/*
 * Stores one subscription's notification preferences, with one nullable flag for each notification
 * kind on each channel, push or email, mapped from JSON by Moshi field names. It is a cached
 * entity identified by its id.
 */
package com.beldavik.model.database.model

import com.squareup.moshi.Json
import com.beldavik.model.network.typeconverter.StringId

/**
 * Each flag defaults to null when not given, so null is a separate state from false.
 */
data class NotificationSettings(@Json(name = "id") @StringId var id: String
                                , @Json(name = "suscription_id") @StringId var suscriptionId: String? = null
                                , @Json(name = "purchase_confirm_push") var purchaseConfirmPush: Boolean? = null
                                , @Json(name = "purchase_confirm_email") var purchaseConfirmEmail: Boolean? = null
                                , @Json(name = "queue_alert_push") var queueAlertPush: Boolean? = null
                                , @Json(name = "queue_alert_email") var queueAlertEmail: Boolean? = null
                                , @Json(name = "cancelation_alert_push") var cancelationAlertPush: Boolean? = null
                                , @Json(name = "cancelation_alert_email") var cancelationAlertEmail: Boolean? = null
                                , @Json(name = "promo_push") var promoPush: Boolean? = null
                                , @Json(name = "promo_email") var promoEmail: Boolean? = null): BaseEntity() {

    override fun getItemId(): String {
        return id
    }

    /**
     * Returns 600 minutes as the maximum cache time.
     */
    override fun getMaxCacheMins() = 60*10 // 10 hours
}
