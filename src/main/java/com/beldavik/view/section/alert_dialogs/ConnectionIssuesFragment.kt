package com.beldavik.view.section.alert_dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.R

/**
 * Tells the user that the app can't reach the server. LiveActivity shows it while there is no
 * connection and removes it when the connection is back; the user may also close it.
 */
class ConnectionIssuesFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(context!!, R.style.AppTheme_Dialog_Alert)
            .setMessage(arguments?.getString(ARG_MESSAGE))
            .setNegativeButton(R.string.global_close, null)
            .create()
    }

    companion object {
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: String): ConnectionIssuesFragment = ConnectionIssuesFragment().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
