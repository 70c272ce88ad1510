/*
 * Renders drawable resources into bitmaps, converts between dp and px using the horizontal dpi of
 * Timp.context's display metrics, and formats color ints as hex. The conversions read
 * Timp.context, so it must be set before they are called.
 */
package com.beldavik.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.beldavik.Timp

import kotlin.math.roundToInt

object DrawableUtils {

    @JvmOverloads
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int, color: Int? = null): Bitmap {
        var drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        // Wrapping and mutating gives this drawable its own state, so the color filter below does
        // not tint other users of the same resource.
        drawable = DrawableCompat.wrap(drawable!!).mutate()
        color?.let { CompatUtils.Drawable.setColorFilter(drawable, it) }

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun dpToPx(dp: Int): Int {
        val displayMetrics = Timp.context.resources.displayMetrics
        // Scales by xdpi over 160; with xdpi 320, for example, 10 dp gives 20 px.
        return (dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    fun pxToDp(px: Int): Int {
        val displayMetrics = Timp.context.resources.displayMetrics
        return (px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    fun colorIntToHex(intColor: Int): String {
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 becomes "#336699".
        return String.format("#%06X", 0xFFFFFF and intColor)
    }
}
