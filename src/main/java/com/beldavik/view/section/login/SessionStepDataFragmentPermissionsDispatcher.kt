/*
 * Gates startCropExternalImage behind the storage read permission. The check-and-request function
 * either runs the crop at once or parks a pending request and asks the system. The result handler
 * later grants it or reports a denial, then clears it. The pending request lives in one file-level
 * variable, so only one can wait at a time, across all fragment instances.
 */
package com.beldavik.view.section.login

import android.net.Uri

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTCROPEXTERNALIMAGE = 3

private var PENDING_STARTCROPEXTERNALIMAGE: GrantableRequest? = null

internal val PERMISSION_STARTCROPEXTERNALIMAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun SessionStepDataFragment.startCropExternalImageWithPermissionCheck(imageUri: Uri) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTCROPEXTERNALIMAGE)) {
        startCropExternalImage(imageUri)
    } else {
        PENDING_STARTCROPEXTERNALIMAGE = SessionStepDataFragmentStartCropExternalImagePermissionRequest(this, imageUri)
        requestPermissions(PERMISSION_STARTCROPEXTERNALIMAGE, REQUEST_STARTCROPEXTERNALIMAGE)
    }
}

/**
 * Only request code 3 is handled; any other code is ignored and leaves the pending request in
 * place.
 */
fun SessionStepDataFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTCROPEXTERNALIMAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_STARTCROPEXTERNALIMAGE?.grant()
            } else {
                // After a refusal, having no rationale to show means the user chose not to be
                // asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTCROPEXTERNALIMAGE)) {
                    onStartCropNeverAskAgain()
                } else {
                    onStartCropPermissionDenied()
                }
            }
            PENDING_STARTCROPEXTERNALIMAGE = null
        }
    }
}
