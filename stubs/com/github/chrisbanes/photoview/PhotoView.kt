// Stand-in for the zoomable image view library (com.github.chrisbanes.photoview.PhotoView), which no
// package registry serves. An AppCompatImageView that fits its image inside the view and zooms it
// through the image matrix: pinch to zoom (between 1x and MAX_SCALE), double tap to toggle between 1x
// and DOUBLE_TAP_SCALE at the tapped point, drag to pan while zoomed. While zoomed it keeps the parent
// (e.g. a ViewPager) from taking the touches; at 1x the parent may swipe as usual.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // The super constructor may set an image before these fields exist; `ready` guards that.
    private var ready = false
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val target = if (currentScale() > MIN_SCALE + 0.01f) MIN_SCALE else DOUBLE_TAP_SCALE
            zoomBy(target / currentScale(), e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentScale() <= MIN_SCALE + 0.01f || scaleDetector.isInProgress) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    init {
        super.setScaleType(ScaleType.MATRIX)
        ready = true
        resetMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) resetMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN || currentScale() > MIN_SCALE + 0.01f) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun currentScale(): Float {
        zoomMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val scale = currentScale()
        val target = (scale * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        val applied = target / scale
        zoomMatrix.postScale(applied, applied, focusX, focusY)
        applyMatrix()
    }

    /** Fits the image inside the view (centred) and drops any zoom. */
    private fun resetMatrix() {
        val image = drawable
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        baseMatrix.reset()
        zoomMatrix.reset()
        if (image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
                RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
    }

    /** Keeps the zoomed image over the view (centred where it is smaller) and shows it. */
    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        val image = drawable
        if (image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            val rect = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            val viewWidth = (width - paddingLeft - paddingRight).toFloat()
            val viewHeight = (height - paddingTop - paddingBottom).toFloat()
            val dx = when {
                rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2 - rect.left
                rect.left > 0 -> -rect.left
                rect.right < viewWidth -> viewWidth - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2 - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < viewHeight -> viewHeight - rect.bottom
                else -> 0f
            }
            zoomMatrix.postTranslate(dx, dy)
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(zoomMatrix)
        }
        imageMatrix = drawMatrix
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val DOUBLE_TAP_SCALE = 2.5f
        const val MAX_SCALE = 3f
    }
}
