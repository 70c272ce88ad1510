// Stand-in for the letter-avatar drawable library (com.amulyakhare.textdrawable.TextDrawable), which
// no package registry serves. A Drawable that fills its bounds with a coloured circle (buildRound) or
// rectangle (buildRect) and draws the text centred on it in white. Only the builder calls the app uses.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import kotlin.math.min

class TextDrawable private constructor(
    val text: String,
    val color: Int,
    val isRound: Boolean
) : Drawable() {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@TextDrawable.color
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        if (isRound) canvas.drawOval(rect, shapePaint) else canvas.drawRect(rect, shapePaint)
        textPaint.textSize = min(rect.width(), rect.height()) / 2
        val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, rect.centerX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        shapePaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder internal constructor() {
        fun buildRound(text: String, color: Int): TextDrawable = TextDrawable(text, color, true)

        fun buildRect(text: String, color: Int): TextDrawable = TextDrawable(text, color, false)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
