package com.beldavik.model.network.helper

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

object DownloadUtils {

    /**
     * Hands the file to the system download manager, which saves it as [name] in the public
     * Downloads folder and shows [title] in a notification that stays when the download ends.
     * The caller must already hold WRITE_EXTERNAL_STORAGE.
     */
    fun downloadFile(context: Context, title: String, name: String, fileUrl: String) {
        val request = DownloadManager.Request(Uri.parse(fileUrl)).apply {
            setTitle(title)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            @Suppress("DEPRECATION")
            allowScanningByMediaScanner()
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }
}
