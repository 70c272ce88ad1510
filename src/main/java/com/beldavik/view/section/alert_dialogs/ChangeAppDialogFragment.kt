/*
 * Builds an alert dialog that can't be cancelled, with a close button that finishes the activity.
 * A second button is added only when the stored app configuration holds a non-empty bundle.
 * openApp launches the installed app with that bundle if there is one. Otherwise it opens the
 * store page in the store app, falling back to any app that handles the store link. It finishes
 * the activity in every case.
 */
package com.beldavik.view.section.alert_dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.R
import com.beldavik.model.repo.AppRepository

/**
 * Shown when the server marks this app as deprecated. It can't be dismissed: the user opens the
 * app that replaces it (the android_bundle of the app configuration), or its store page when it
 * isn't installed, or closes this one.
 */
class ChangeAppDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With isCancelable false, neither the back button nor a tap outside can close the dialog.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(context!!, R.style.AppTheme_Dialog_Alert)
            .setTitle("Esta aplicación ya no está disponible")
            .setMessage("Tu centro tiene una nueva aplicación. Descárgala para seguir reservando y consultando tu cuenta.")
            .setNegativeButton(R.string.global_close) { _, _ -> activity?.finish() }
        // The configuration is read synchronously while the dialog is built. If the config or its
        // bundle is null or empty, only the close button is shown.
        val newAppBundle = AppRepository.getAppConfigSync()?.androidBundle
        if (!newAppBundle.isNullOrEmpty()) {
            builder.setPositiveButton("Ir a la nueva aplicación") { _, _ -> openApp(newAppBundle) }
        }
        return builder.create()
    }

    private fun openApp(bundle: String) {
        val launchIntent = context?.packageManager?.getLaunchIntentForPackage(bundle)
        // The store link is built from a format string with the bundle as its argument.
        val storeUri = Uri.parse(getString(R.string.sn_google_play_url, bundle))
        try {
            if (launchIntent != null) {
                startActivity(launchIntent)
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, storeUri).apply {
                    `package` = getString(R.string.sn_google_play_package)
                })
            }
        } catch (e: ActivityNotFoundException) {
            // If the store app is missing, any app that handles the link is tried; if none does,
            // nothing opens.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, storeUri))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        // The activity is finished whether or not anything could be opened.
        activity?.finish()
    }

    companion object {
        fun newInstance(): ChangeAppDialogFragment = ChangeAppDialogFragment()
    }
}
