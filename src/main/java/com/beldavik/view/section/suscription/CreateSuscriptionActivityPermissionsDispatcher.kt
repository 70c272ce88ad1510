/*
 * Starts an image crop only once external-storage read permission is held. If it is already
 * granted, the crop starts at once. Otherwise the request is stored and the system is asked. The
 * activity must pass the system's result to onRequestPermissionsResult, which runs the stored
 * request, reports never-ask-again or reports a denial, and then clears it.
 */
@file:JvmName("CreateSuscriptionActivityPermissionsDispatcher")

package com.beldavik.view.section.suscription

import android.Manifest
import android.net.Uri

import androidx.core.app.ActivityCompat

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

fun CreateSuscriptionActivity.startCropExternalImageWithPermissionCheck(imageUri: Uri) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTCROPEXTERNALIMAGE)) {
        startCropExternalImage(imageUri)
    } else {
        PENDING_STARTCROPEXTERNALIMAGE = CreateSuscriptionActivityStartCropExternalImagePermissionRequest(this, imageUri)
        ActivityCompat.requestPermissions(this, PERMISSION_STARTCROPEXTERNALIMAGE, REQUEST_STARTCROPEXTERNALIMAGE)
    }
}

private const val REQUEST_STARTCROPEXTERNALIMAGE = 0

/**
 * This slot holds at most one waiting request, and a new request replaces the old one, so only the
 * latest URI gets cropped.
 */
private var PENDING_STARTCROPEXTERNALIMAGE: GrantableRequest? = null

internal val PERMISSION_STARTCROPEXTERNALIMAGE: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Request codes other than the crop code are ignored.
 */
fun CreateSuscriptionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTCROPEXTERNALIMAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_STARTCROPEXTERNALIMAGE?.grant()
            } else {
                // A denial where no rationale would be shown means the user chose never to be
                // asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTCROPEXTERNALIMAGE)) {
                    onStartCropNeverAskAgain()
                } else {
                    onStartCropPermissionDenied()
                }
            }
            // The slot is cleared after every outcome, so an old URI or activity is never granted
            // later.
            PENDING_STARTCROPEXTERNALIMAGE = null
        }
    }
}
