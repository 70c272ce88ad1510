/*
 * Holds a crop request while the storage permission is pending. It keeps only a weak reference to
 * the fragment, so a destroyed fragment can still be collected, and every action does nothing once
 * the fragment is gone.
 */
package com.beldavik.view.section.login

import android.net.Uri

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class SessionStepDataFragmentStartCropExternalImagePermissionRequest(target: SessionStepDataFragment, private val imageUri: Uri) : GrantableRequest {

    private val weakTarget: WeakReference<SessionStepDataFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Same request code as REQUEST_STARTCROPEXTERNALIMAGE in the dispatcher
        target.requestPermissions(
            PERMISSION_STARTCROPEXTERNALIMAGE,
            3
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStartCropPermissionDenied()
    }

    /**
     * Runs the crop with the Uri captured when the request was parked.
     */
    override fun grant() {
        val target = weakTarget.get() ?: return
        target.startCropExternalImage(imageUri)
    }
}
