/*
 * Wraps Android APIs whose call differs by OS version, plus small theme-color helpers, in nested
 * singleton objects grouped by area. Each helper checks Build.VERSION.SDK_INT itself and picks the
 * matching overload, so callers need no version checks. Version reads package info through the
 * app-wide Timp.context.
 */
package com.beldavik.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.text.SpannedString
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.beldavik.Timp

import kotlin.math.roundToInt

object CompatUtils {

    object ActivityManager {

        fun getActivityManagerTaskDescription(context: Context?, label: String,
                                              iconRes: Int, colorPrimary: Int): android.app.ActivityManager.TaskDescription {
            // Below P the icon is decoded to a Bitmap from resources; from P on, the resource id
            // is passed directly.
            return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                // TaskDescription(String label, Bitmap icon, int colorPrimary)
                android.app.ActivityManager.TaskDescription(label, BitmapFactory.decodeResource(context?.resources, iconRes), colorPrimary)
            } else {
                // TaskDescription(String label, int iconRes, int colorPrimary)
                android.app.ActivityManager.TaskDescription(label, iconRes, colorPrimary)
            }
        }

    }

    object Color {
        /**
         * Resolves a theme attribute, following references, rather than a color resource id, and
         * returns the resolved raw data, which is the ARGB value for a color attribute.
         */
        fun getColor(context: Context, id: Int): Int {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(id, typedValue, true)
            return typedValue.data
        }

        fun getColorStateListByAttr(context: Context, id: Int): ColorStateList {
            return ColorStateList.valueOf(getColor(context, id))
        }

        fun getColorStateListByColorRes(context: Context, id: Int): ColorStateList {
            return ColorStateList.valueOf(ContextCompat.getColor(context, id))
        }

        fun adjustAlpha(color: Int, factor: Float): Int {
            // Only alpha is scaled: alpha 255 with factor 0.5 gives 127.5, which rounds to 128,
            // and the RGB channels are kept.
            val alpha = (android.graphics.Color.alpha(color) * factor).roundToInt()
            val red = android.graphics.Color.red(color)
            val green = android.graphics.Color.green(color)
            val blue = android.graphics.Color.blue(color)
            return android.graphics.Color.argb(alpha, red, green, blue)
        }
    }

    object Drawable {

        fun setColorFilter(drawable: android.graphics.drawable.Drawable?, color: Int?) {
            // Does nothing if either argument is null; both branches tint with SRC_ATOP, using
            // BlendModeColorFilter from Q on.
            if (drawable != null && color != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                } else {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

    }

    object Spanned {

        /**
         * A NullPointerException during parsing yields an empty Spanned instead of propagating.
         */
        fun getFromHtmlString(htmlString: String?): android.text.Spanned {
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(htmlString, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(htmlString)
                }
            } catch (e: NullPointerException) {
                // htmlString is null
                SpannedString("") as android.text.Spanned
            }
        }

    }

    object Version {

        val versionName: String get() {
            // If the package is not found, a fixed version string is returned.
            return try {
                val packageInfo = Timp.context.packageManager.getPackageInfo(Timp.context.packageName, 0)
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "5.0.0"
            }
        }

        val versionCode: Long get() {
            return try {
                val packageInfo = Timp.context.packageManager.getPackageInfo(Timp.context.packageName, 0)
                // From P on, longVersionCode is used; on earlier versions the int versionCode is
                // widened to Long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    packageInfo.longVersionCode
                else
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                // The fixed fallback literal is returned as a Long.
                221
            }
        }

    }

}
