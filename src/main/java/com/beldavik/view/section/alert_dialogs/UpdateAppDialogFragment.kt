package com.beldavik.view.section.alert_dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.R
import com.beldavik.Timp

/**
 * Shown when this app version is below the minimum the server accepts. It can't be dismissed:
 * the user either goes to the store page of the app or closes it.
 */
class UpdateAppDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return MaterialAlertDialogBuilder(context!!, R.style.AppTheme_Dialog_Alert)
            .setTitle("Actualización necesaria")
            .setMessage("Hay una nueva versión de la aplicación. Actualízala para poder seguir usándola.")
            .setPositiveButton("Actualizar") { _, _ -> sendToStore() }
            .setNegativeButton(R.string.global_close) { _, _ -> activity?.finish() }
            .create()
    }

    /**
     * The app closes behind the store, so the version is checked again on the next start.
     */
    private fun sendToStore() {
        val uri = Uri.parse(getString(R.string.sn_google_play_url, Timp.appIdentifier))
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            `package` = getString(R.string.sn_google_play_package)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without the store app, any app that opens the link will do.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        activity?.finish()
    }

    companion object {
        fun newInstance(): UpdateAppDialogFragment = UpdateAppDialogFragment()
    }
}
