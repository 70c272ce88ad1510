/*
 * Keeps the app's primary and accent colors in LiveData, loaded from SharedPreferencesManager when
 * the object is first used, and derives darker, lighter and alpha-scaled variants of colors. Each
 * setter writes the preference first and then the LiveData, so the stored value and the observed
 * value stay the same. A null color means none has been chosen, and every getter then falls back
 * to black.
 */
package com.beldavik.model.repo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.beldavik.R
import com.beldavik.model.manager.SharedPreferencesManager
import kotlin.math.roundToInt

object ThemeRepository {

    /**
     * The single fraction used by both dark and light.
     */
    private const val darkerFactory = 0.1f
    /**
     * Public so callers can observe primary color changes. A null value makes the getters use
     * black.
     */
    val appPrimary = MutableLiveData<Int?>()
    private val appAccent = MutableLiveData<Int?>()

    init {
        appPrimary.value = SharedPreferencesManager.getInstance().primaryColor
        appAccent.value = SharedPreferencesManager.getInstance().accentColor
    }

    val defaultPrimary: Int
        @ColorInt
        get() = appPrimary.value ?: Color.BLACK

    /**
     * Takes 10% off each channel. For example, (200, 100, 0) becomes (180, 90, 0), and black stays
     * black.
     */
    val defaultPrimaryDark: Int
        @ColorInt
        get() = dark(appPrimary.value
                ?: Color.BLACK)

    val defaultAccent: Int
        @ColorInt
        get() = appAccent.value ?: Color.BLACK

    val defaultAccentDark: Int
        @ColorInt
        get() = dark(appAccent.value ?: Color.BLACK)

    /**
     * MutableLiveData.value must be set on the main thread, so this setter has to be called from
     * it.
     */
    fun setAppPrimaryColor(@ColorInt color: Int?) {
        SharedPreferencesManager.getInstance().primaryColor = color
        appPrimary.value = color
    }

    fun setAppAccentColor(@ColorInt color: Int?) {
        SharedPreferencesManager.getInstance().accentColor = color
        appAccent.value = color
    }

    @ColorInt
    fun dark(@ColorInt color: Int): Int {
        return darken(color, darkerFactory.toDouble())
    }

    @ColorInt
    fun light(@ColorInt color: Int): Int {
        return lighten(color, darkerFactory.toDouble())
    }

    @ColorInt
    fun alpha(@ColorInt color: Int, alpha: Float): Int {
        // Scales the existing alpha instead of replacing it. Alpha 255 with 0.5 gives 127.5, which
        // rounds to 128.
        return Color.argb((Color.alpha(color) * alpha).roundToInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color))
    }

    @ColorInt
    private fun lighten(@ColorInt color: Int, fraction: Double): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(Color.alpha(color),
                applyLightenFraction(red, fraction),
                applyLightenFraction(green, fraction),
                applyLightenFraction(blue, fraction))
    }

    @ColorInt
    private fun darken(@ColorInt color: Int, fraction: Double): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(Color.alpha(color),
                applyDarkenFraction(red, fraction),
                applyDarkenFraction(green, fraction),
                applyDarkenFraction(blue, fraction))
    }

    @ColorInt
    private fun applyDarkenFraction(@ColorInt color: Int, fraction: Double): Int {
        // Removes the fraction of the channel's own value, and toInt truncates the result. Channel
        // 15 with 0.1 gives 13.5, which becomes 13.
        return (color - (fraction * color)).coerceAtLeast(0.0).toInt()
    }

    @ColorInt
    private fun applyLightenFraction(@ColorInt color: Int, fraction: Double): Int {
        // Adds the fraction of the distance to 255: channel 100 with 0.1 gives 100 + 15.5 = 115.5,
        // truncated to 115.
        return (color + ((255 - color) * fraction)).coerceAtMost(255.0).toInt()
    }

    fun getColorStateList(context: Context): ColorStateList {
        // States are matched in order. A negative attribute means that state is absent, so enabled
        // views get the current primary color and disabled views get black_26.
        val checkedStates = arrayOf(intArrayOf(
                android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled))
        val checkedColors = intArrayOf(defaultPrimary, ContextCompat.getColor(context, R.color.black_26))
        return ColorStateList(checkedStates, checkedColors)
    }
}
