/*
 * Holds one deferred download's arguments and only a weak reference to the fragment, so a pending
 * permission request does not keep the fragment alive.
 */
package com.beldavik.view.section.inbox_message_list

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class InboxMessageListFragmentDownloadFilePermissionRequest(target: InboxMessageListFragment, private val title: String?, private val name: String?, private val fileUrl: String?) : GrantableRequest {

    private val weakTarget: WeakReference<InboxMessageListFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_DOWNLOADFILE, REQUEST_DOWNLOADFILE)
    }

    override fun cancel() {
    }

    /**
     * Does nothing if the fragment has already been collected.
     */
    override fun grant() {
        val target = weakTarget.get() ?: return
        target.downloadFile(title, name, fileUrl)
    }

}
