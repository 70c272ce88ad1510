/*
 * Guards downloads behind the write-storage permission. downloadFileWithPermissionCheck downloads
 * at once if the permission is held; otherwise it stores a pending request and asks the system.
 * onRequestPermissionsResult, called from the fragment, runs the pending download only when every
 * result is granted, and clears it in either case.
 */
@file:JvmName("InboxMessageListFragmentPermissionsDispatcher")

package com.beldavik.view.section.inbox_message_list

import android.Manifest
import android.content.Context

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val PERMISSION_DOWNLOADFILE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

internal const val REQUEST_DOWNLOADFILE = 1

/**
 * A single file-level slot shared by all fragment instances, so a newer request replaces an
 * unanswered older one.
 */
private var PENDING_DOWNLOADFILE: GrantableRequest? = null

fun InboxMessageListFragment.downloadFileWithPermissionCheck(title: String?, name: String?, fileUrl: String?) {
    val context = requireActivity() as Context
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_DOWNLOADFILE)) {
        downloadFile(title, name, fileUrl)
    } else {
        PENDING_DOWNLOADFILE = InboxMessageListFragmentDownloadFilePermissionRequest(this, title, name, fileUrl)
        requestPermissions(PERMISSION_DOWNLOADFILE, REQUEST_DOWNLOADFILE)
    }
}

fun InboxMessageListFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOADFILE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_DOWNLOADFILE?.grant()
            }
            PENDING_DOWNLOADFILE = null
        }
    }
}
