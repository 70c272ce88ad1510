/*
 * Remembers the image URI and its activity while storage permission is pending. The activity is
 * held only weakly, so this request does not keep it alive. Every callback does nothing if the
 * activity is already gone.
 */
package com.beldavik.view.section.suscription

import android.net.Uri

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class CreateSuscriptionActivityStartCropExternalImagePermissionRequest(target: CreateSuscriptionActivity, private val imageUri: Uri) : GrantableRequest {

    private val weakTarget: WeakReference<CreateSuscriptionActivity> = WeakReference(target)

    /**
     * Asks for the permission again with code 0, so the answer comes back to the same branch of
     * the dispatcher.
     */
    override fun proceed() {
        val target = this@CreateSuscriptionActivityStartCropExternalImagePermissionRequest.weakTarget.get() ?: return
        // Same request code as used by the dispatcher
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCROPEXTERNALIMAGE, 0)
    }

    override fun cancel() {
        val target = this@CreateSuscriptionActivityStartCropExternalImagePermissionRequest.weakTarget.get() ?: return
        target.onStartCropPermissionDenied()
    }

    /**
     * Called once permission is granted, and starts the crop with the stored URI.
     */
    override fun grant() {
        val target = this@CreateSuscriptionActivityStartCropExternalImagePermissionRequest.weakTarget.get() ?: return
        target.startCropExternalImage(imageUri)
    }
}
