/*
 * Asks for READ_EXTERNAL_STORAGE before cropping an external image and resumes or reports once the
 * user answers. If the permission is already held the crop starts at once. Otherwise a pending
 * request is stored and permissions are requested with code 2. The fragment forwards its
 * permission result here, and this grants the pending request or calls the denied or
 * never-ask-again handler.
 */
@file:JvmName("ProfileDataFragmentPermissionsDispatcher")

package com.beldavik.view.section.account.data

import android.net.Uri
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

fun ProfileDataFragment.startCropExternalImageWithPermissionCheck(imageUri: Uri) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTCROPEXTERNALIMAGE)) {
        startCropExternalImage(imageUri)
    } else {
        PENDING_STARTCROPEXTERNALIMAGE = ProfileDataFragmentStartCropExternalImagePermissionRequest(this, imageUri)
        requestPermissions(PERMISSION_STARTCROPEXTERNALIMAGE, REQUEST_STARTCROPEXTERNALIMAGE)
    }
}

/**
 * Result codes other than REQUEST_STARTCROPEXTERNALIMAGE are ignored.
 */
fun ProfileDataFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTCROPEXTERNALIMAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_STARTCROPEXTERNALIMAGE?.grant()
            } else {
                // No rationale to show after a refusal is treated as never ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTCROPEXTERNALIMAGE)) {
                    onStartCropNeverAskAgain()
                } else {
                    onStartCropPermissionDenied()
                }
            }
            // The pending request is cleared whichever way the user answered.
            PENDING_STARTCROPEXTERNALIMAGE = null
        }
    }
}

private const val REQUEST_STARTCROPEXTERNALIMAGE = 2

internal val PERMISSION_STARTCROPEXTERNALIMAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

/**
 * A single file-level slot, so a new request replaces any pending one.
 */
private var PENDING_STARTCROPEXTERNALIMAGE: GrantableRequest? = null
