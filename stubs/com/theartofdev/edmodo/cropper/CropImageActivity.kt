// Stand-in for the image cropper library's crop screen
// (com.theartofdev.edmodo.cropper.CropImageActivity), which no package registry serves. It shows
// nothing: on start it crops the source image the way CropImage.ActivityBuilder asked (centre crop to
// the aspect ratio, scaled to fit the requested size, oval mask for CropShape.OVAL), writes the result
// to a file in the app's cache dir (PNG for an oval, to keep the corners transparent; JPEG otherwise)
// and finishes with RESULT_OK and the file's Uri, which CropImage.getActivityResult reads. If the
// image can't be read it finishes with an error result instead. The app manifest must declare it.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val result = crop()
            setResult(RESULT_OK, CropImage.resultIntent(result, null))
        } catch (e: Exception) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, CropImage.resultIntent(null, e))
        }
        finish()
    }

    private fun crop(): Uri {
        val source: Uri = intent.getParcelableExtra(CropImage.EXTRA_SOURCE)
            ?: throw IOException("No image to crop")
        val oval = intent.getStringExtra(CropImage.EXTRA_CROP_SHAPE) == CropImageView.CropShape.OVAL.name
        val aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0)
        val aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0)
        val requestedWidth = intent.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0)
        val requestedHeight = intent.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0)

        val image = rotate(decode(source, max(requestedWidth, requestedHeight)), readRotation(source))

        // Centre crop to the aspect ratio, if one was asked for.
        var cropWidth = image.width
        var cropHeight = image.height
        if (aspectX > 0 && aspectY > 0) {
            val ratio = aspectX.toFloat() / aspectY
            if (image.width.toFloat() / image.height > ratio) {
                cropWidth = max(1, (image.height * ratio).roundToInt())
            } else {
                cropHeight = max(1, (image.width / ratio).roundToInt())
            }
        }
        val left = (image.width - cropWidth) / 2
        val top = (image.height - cropHeight) / 2

        // Scale the crop to fit inside the requested size (its exact size when the ratios match).
        var scale = 1f
        if (requestedWidth > 0 && requestedHeight > 0) {
            scale = min(requestedWidth.toFloat() / cropWidth, requestedHeight.toFloat() / cropHeight)
        }
        val outWidth = max(1, (cropWidth * scale).roundToInt())
        val outHeight = max(1, (cropHeight * scale).roundToInt())

        val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val toOutput = Matrix().apply {
            setTranslate(-left.toFloat(), -top.toFloat())
            postScale(outWidth.toFloat() / cropWidth, outHeight.toFloat() / cropHeight)
        }
        if (oval) {
            paint.shader = BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(toOutput)
            }
            canvas.drawOval(RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), paint)
        } else {
            canvas.drawBitmap(image, toOutput, paint)
        }
        image.recycle()

        val file = File.createTempFile("cropped", if (oval) ".png" else ".jpg", cacheDir)
        FileOutputStream(file).use {
            output.compress(if (oval) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
        }
        output.recycle()
        return Uri.fromFile(file)
    }

    /**
     * Decodes the image, halving it while its short side stays at least [neededSize] (and, with no
     * size asked for, until its long side is at most MAX_DECODE_SIZE).
     */
    private fun decode(source: Uri, neededSize: Int): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(source).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Not an image: $source")

        var sampleSize = 1
        val shortSide = min(bounds.outWidth, bounds.outHeight)
        val longSide = max(bounds.outWidth, bounds.outHeight)
        while ((neededSize > 0 && shortSide / (sampleSize * 2) >= neededSize) ||
            longSide / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return open(source).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Could not decode image: $source")
    }

    private fun readRotation(source: Uri): Int =
        try {
            open(source).use { ExifInterface(it).rotationDegrees }
        } catch (e: Exception) {
            0
        }

    private fun rotate(image: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return image
        val rotated = Bitmap.createBitmap(image, 0, 0, image.width, image.height, Matrix().apply { setRotate(degrees.toFloat()) }, true)
        if (rotated != image) image.recycle()
        return rotated
    }

    private fun open(source: Uri) =
        contentResolver.openInputStream(source) ?: throw IOException("Could not open $source")

    private companion object {
        const val MAX_DECODE_SIZE = 4096
    }
}
