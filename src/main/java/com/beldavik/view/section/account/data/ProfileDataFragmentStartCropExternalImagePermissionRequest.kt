/*
 * Holds one pending crop request for a ProfileDataFragment while its permission is being asked.
 * proceed requests the permission, grant starts the crop with the stored Uri, and cancel reports
 * the denial.
 */
package com.beldavik.view.section.account.data

import android.net.Uri
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class ProfileDataFragmentStartCropExternalImagePermissionRequest(target: ProfileDataFragment, private val imageUri: Uri) : GrantableRequest {

    /**
     * A weak reference keeps this request from holding the fragment in memory. Each callback
     * returns silently once the fragment has been collected.
     */
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_STARTCROPEXTERNALIMAGE, 2)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStartCropPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.startCropExternalImage(imageUri)
    }
}
