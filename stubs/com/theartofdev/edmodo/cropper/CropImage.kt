// Stand-in for the image cropper library's entry point (com.theartofdev.edmodo.cropper.CropImage),
// which no package registry serves. It offers a gallery chooser, resolves the picked image, tells
// whether reading it needs the storage permission, and starts the stand-in CropImageActivity, which
// really crops the image (centre crop to the aspect ratio, scaled to the requested size, oval mask
// for OVAL) into a file in the app's cache dir and returns its Uri. Only the members the app calls.
package com.theartofdev.edmodo.cropper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat

object CropImage {

    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    /** Result code CropImageActivity finishes with when the image could not be cropped. */
    internal const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    internal const val EXTRA_SOURCE = "com.theartofdev.edmodo.cropper.SOURCE"
    internal const val EXTRA_CROP_SHAPE = "com.theartofdev.edmodo.cropper.CROP_SHAPE"
    internal const val EXTRA_ASPECT_RATIO_X = "com.theartofdev.edmodo.cropper.ASPECT_RATIO_X"
    internal const val EXTRA_ASPECT_RATIO_Y = "com.theartofdev.edmodo.cropper.ASPECT_RATIO_Y"
    internal const val EXTRA_REQUESTED_WIDTH = "com.theartofdev.edmodo.cropper.REQUESTED_WIDTH"
    internal const val EXTRA_REQUESTED_HEIGHT = "com.theartofdev.edmodo.cropper.REQUESTED_HEIGHT"
    internal const val EXTRA_RESULT_URI = "com.theartofdev.edmodo.cropper.RESULT_URI"
    internal const val EXTRA_RESULT_ERROR = "com.theartofdev.edmodo.cropper.RESULT_ERROR"

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    /** A chooser over the apps that can hand back an image. */
    @JvmStatic
    fun getPickImageChooserIntent(context: Context): Intent {
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        return Intent.createChooser(pick, "Selecciona una imagen")
    }

    /** The Uri of the picked image, or Uri.EMPTY when the result carries none. */
    @JvmStatic
    fun getPickImageResultUri(context: Context, data: Intent?): Uri = data?.data ?: Uri.EMPTY

    /**
     * True when the image can't be read as things stand and the storage permission, not yet
     * granted, may be what is missing.
     */
    @JvmStatic
    fun isReadExternalStoragePermissionsRequired(context: Context, uri: Uri): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            !canRead(context, uri)

    private fun canRead(context: Context, uri: Uri): Boolean =
        try {
            context.contentResolver.openInputStream(uri)?.use { true } ?: false
        } catch (e: Exception) {
            false
        }

    /** The crop result in the data of CropImageActivity's result, or null when there is none. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? {
        if (data == null || (!data.hasExtra(EXTRA_RESULT_URI) && !data.hasExtra(EXTRA_RESULT_ERROR))) return null
        return ActivityResult(
            data.getParcelableExtra(EXTRA_RESULT_URI),
            data.getSerializableExtra(EXTRA_RESULT_ERROR) as? Exception
        )
    }

    internal fun resultIntent(uri: Uri?, error: Exception?): Intent =
        Intent().apply {
            if (uri != null) putExtra(EXTRA_RESULT_URI, uri)
            if (error != null) putExtra(EXTRA_RESULT_ERROR, error)
        }

    class ActivityBuilder internal constructor(private val source: Uri?) {
        private var cropShape = CropImageView.CropShape.RECTANGLE
        private var aspectRatioX = 0
        private var aspectRatioY = 0
        private var requestedWidth = 0
        private var requestedHeight = 0

        fun setCropShape(cropShape: CropImageView.CropShape): ActivityBuilder {
            this.cropShape = cropShape
            return this
        }

        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int): ActivityBuilder {
            require(aspectRatioX > 0 && aspectRatioY > 0) { "Aspect ratio values must be positive" }
            this.aspectRatioX = aspectRatioX
            this.aspectRatioY = aspectRatioY
            return this
        }

        fun setRequestedSize(width: Int, height: Int): ActivityBuilder {
            this.requestedWidth = width
            this.requestedHeight = height
            return this
        }

        /** Starts CropImageActivity; its result reaches [activity] with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        fun start(activity: Activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }

        private fun getIntent(context: Context): Intent =
            Intent(context, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_CROP_SHAPE, cropShape.name)
                .putExtra(EXTRA_ASPECT_RATIO_X, aspectRatioX)
                .putExtra(EXTRA_ASPECT_RATIO_Y, aspectRatioY)
                .putExtra(EXTRA_REQUESTED_WIDTH, requestedWidth)
                .putExtra(EXTRA_REQUESTED_HEIGHT, requestedHeight)
    }

    /** What CropImageActivity handed back: the cropped image's Uri, or the error that stopped it. */
    class ActivityResult(val uri: Uri?, val error: Exception?) {
        val isSuccessful: Boolean
            get() = error == null
    }
}
