package com.beldavik.view.dialogs

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.config.ResourceType
import com.beldavik.model.helper.PaymentUnableResponse
import com.beldavik.model.manager.ResourceError

/**
 * Dialogs shared by several sections. Each returns a builder for SectionViewHolder.showDialog,
 * or null when there is no activity to show it on.
 */
object Dialogs {

    object PaymentMethod {

        /**
         * The card of the subscription was rejected or there is none.
         */
        fun error(activity: Activity?): MaterialAlertDialogBuilder? {
            if (activity == null) return null
            return MaterialAlertDialogBuilder(activity, R.style.AppTheme_Dialog_Alert)
                .setTitle("No se ha podido realizar el pago")
                .setMessage("Hay un problema con el método de pago de tu suscripción. Revisa tu tarjeta y vuelve a intentarlo.")
                .setNegativeButton(R.string.global_understood, null)
        }

        /**
         * The bank asks the user to authorise the payment (3-D Secure). When the error body names
         * the purchase, the dialog offers to open its payment screen, where it can be authorised;
         * on that screen already, it only explains what happened.
         */
        fun requiresAction(activity: Activity?, resourceError: ResourceError?): MaterialAlertDialogBuilder? {
            if (activity == null) return null
            val builder = MaterialAlertDialogBuilder(activity, R.style.AppTheme_Dialog_Alert)
                .setTitle("Pago pendiente de autorizar")
                .setMessage("Tu banco necesita que autorices este pago. Hasta que lo hagas no se completará.")

            val purchaseId = getPurchaseId(resourceError)
            val navController = getNavController(activity)
            if (purchaseId != null && navController != null
                && navController.currentDestination?.id != R.id.paymentFragment
            ) {
                builder.setPositiveButton(R.string.global_authorize) { _, _ ->
                    navController.navigate(NavGraphMainDirections.actionGlobalPaymentFragment(purchaseId))
                }
                builder.setNegativeButton(R.string.global_close, null)
            } else {
                builder.setNegativeButton(R.string.global_understood, null)
            }
            return builder
        }

        /**
         * The pending payment of a purchase points at it through resource_type and resource_id.
         */
        private fun getPurchaseId(resourceError: ResourceError?): String? {
            val suscriptionPayment = try {
                PaymentUnableResponse.getByResourceError(resourceError)?.suscriptionPayment
            } catch (e: Exception) {
                null
            }
            return if (ResourceType.equals(ResourceType.PURCHASE, suscriptionPayment?.resourceType))
                suscriptionPayment?.resourceId
            else null
        }

        /**
         * Only the main activity hosts the payment screen.
         */
        private fun getNavController(activity: Activity): NavController? =
            try {
                Navigation.findNavController(activity, R.id.fragmentMainContainer)
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: IllegalStateException) {
                null
            }
    }
}
