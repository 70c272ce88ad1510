/*
 * Asks the user to confirm an action through a BiometricPrompt that also accepts the device
 * credential, and reports the outcome through a Boolean callback. Both public entry points build
 * the same authentication callback and prompt, and differ only in the host they attach to. The
 * callback posts each result to the main thread. When biometric hardware or enrolled credentials
 * are missing, it shows a plain confirm/reject dialog instead, whose buttons and cancel drive the
 * same callback.
 */
package com.beldavik.util

import android.content.Context
import android.content.DialogInterface
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.R
import com.beldavik.model.manager.AppExecutors

object SecurityUtils {

    fun showCredentialPrompt(
        fragment: Fragment,
        title: String?,
        subtitle: String?,
        callback: (Boolean) -> Unit
    ) {

        // The fragment must be attached to a context here, or the !! throws.
        val context = fragment.context!!

        val authenticationCallback = createAuthenticationCallback(context, title, subtitle, callback)

        // Prompt callbacks run on the dialogThread executor, so each handler re-posts its result
        // to mainThread.
        val prompt = BiometricPrompt(
            fragment,
            AppExecutors.instance.dialogThread,
            authenticationCallback
        )

        showCredentialPrompt(fragment.context!!, prompt, title, subtitle)
    }

    fun showCredentialPrompt(
        activity: FragmentActivity,
        title: String?,
        subtitle: String?,
        callback: (Boolean) -> Unit
    ) {

        val context = activity

        val authenticationCallback = createAuthenticationCallback(context, title, subtitle, callback)

        val prompt = BiometricPrompt(
            activity,
            AppExecutors.instance.dialogThread,
            authenticationCallback
        )

        showCredentialPrompt(context, prompt, title, subtitle)
    }

    private fun showCredentialPrompt(
        context: Context,
        biometricPrompt: BiometricPrompt,
        title: String?,
        subtitle: String?,
    ) {
        // A null title falls back to the global_buy string, since the builder needs a title;
        // confirmation is required, and device credentials are offered alongside biometrics.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title ?: context.getString(R.string.global_buy))
            .setSubtitle(subtitle)
            .setConfirmationRequired(true)
            .setDeviceCredentialAllowed(true)
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    internal fun showCredentialDialog(
        context: Context,
        title: String?,
        subtitle: String?,
        callback: (Boolean) -> Unit
    ) {

        // The dialog is built on the main thread because it is UI; a cancel by back press or
        // outside touch counts as rejection.
        AppExecutors.instance.mainThread.execute {
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                .setTitle(title)
                .setMessage(subtitle)
                .setPositiveButton(R.string.global_confirm) { _: DialogInterface, _: Int ->
                    callback(true)
                }
                .setNegativeButton(R.string.global_reject) { _: DialogInterface, _: Int ->
                    callback(false)
                }
                .setOnCancelListener { callback(false) }
                .show()
        }
    }

    private fun createAuthenticationCallback(
        context: Context,
        title: String?,
        subtitle: String?,
        callback: (Boolean) -> Unit
    ) = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            AppExecutors.instance.mainThread.execute {
                when (errorCode) {
                    // These codes mean no usable hardware or no enrolled biometric or credential,
                    // so the dialog is shown; any other error, including a user cancel, reports
                    // false.
                    BiometricPrompt.ERROR_HW_NOT_PRESENT,
                    BiometricPrompt.ERROR_HW_UNAVAILABLE,
                    BiometricPrompt.ERROR_NO_BIOMETRICS,
                    BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                        showCredentialDialog(context, title, subtitle, callback)
                    }
                    else -> {
                        callback(false)
                    }
                }
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            AppExecutors.instance.mainThread.execute {
                callback(true)
            }
        }

        // Called for a single unrecognised attempt while the prompt stays open, so callback can
        // receive false before a later result.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()

            AppExecutors.instance.mainThread.execute {
                callback(false)
            }
        }
    }
}
