/*
 * The drawn image is fitMatrix, which fits and centres the image, followed by zoomMatrix, which
 * holds the user's pinch and drag. Every change goes through applyMatrix, which clamps zoomMatrix
 * and then composes the two. Touch events go to the scale detector first, then to the drag
 * handling. Both share state, so a pinch blocks dragging.
 */
package com.raltevo.android.vhbuildertools.resources

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that fits its image to the view and lets the user pinch to zoom (up to [MAX_SCALE])
 * and drag the zoomed image. It reports horizontal scrollability while the zoomed image still
 * extends past an edge, so a paging parent can leave the gesture to it.
 */
class ZoomableImageView(context: Context) : AppCompatImageView(context) {

    private val fitMatrix = Matrix()
    private val zoomMatrix = Matrix()
    /**
     * The running product of pinch factors, kept between MIN_SCALE and MAX_SCALE and reset to 1
     * with zoomMatrix on each refit.
     */
    private var scale = 1f
    private var state = GestureState.NONE
    private val lastTouch = PointF()
    private val scaleDetector = ScaleGestureDetector(context, PinchListener())

    init {
        // Without MATRIX scaling, the imageMatrix set in applyMatrix would be ignored.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed) fitImage()
        return changed
    }

    override fun setImageBitmap(bm: android.graphics.Bitmap?) {
        super.setImageBitmap(bm)
        fitImage()
    }

    private fun fitImage() {
        val image = drawable ?: return
        // Before layout, width and height are 0, and a drawable may have no intrinsic size. The
        // method returns, and setFrame refits once the view is sized.
        if (width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        // For a 1000x500 view and a 2000x2000 image, fit = min(0.5, 0.25) = 0.25. That gives
        // 500x500, shifted by (250, 0) to centre it.
        val fit = minOf(width.toFloat() / image.intrinsicWidth, height.toFloat() / image.intrinsicHeight)
        fitMatrix.setScale(fit, fit)
        fitMatrix.postTranslate((width - image.intrinsicWidth * fit) / 2f, (height - image.intrinsicHeight * fit) / 2f)
        // A refit drops any zoom or pan, since the old offsets belonged to the previous size.
        zoomMatrix.reset()
        scale = 1f
        applyMatrix()
    }

    private fun contentRect(): RectF? {
        val image = drawable ?: return null
        val rect = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        val matrix = Matrix(fitMatrix)
        matrix.postConcat(zoomMatrix)
        matrix.mapRect(rect)
        return rect
    }

    /**
     * Keeps the image centred along an axis where it is smaller than the view, and keeps its
     * edges at or beyond the view's edges where it is larger.
     */
    private fun keepInBounds() {
        val rect = contentRect() ?: return
        val dx = when {
            // For a 500-wide image in a 1000-wide view, dx centres it. For a 2000-wide image with
            // left = 100, dx = -100 pulls the edge back to 0.
            rect.width() <= width -> (width - rect.width()) / 2f - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2f - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        zoomMatrix.postTranslate(dx, dy)
    }

    private fun applyMatrix() {
        // Clamping runs on every change, so zoomMatrix never holds an out-of-bounds offset.
        keepInBounds()
        val matrix = Matrix(fitMatrix)
        matrix.postConcat(zoomMatrix)
        imageMatrix = matrix
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        val rect = contentRect() ?: return false
        // The half-pixel slop absorbs float rounding, so a fitted image never reports that it can
        // scroll.
        if (rect.width() <= width + EDGE_SLOP) return false
        return if (direction < 0) rect.left < -EDGE_SLOP else rect.right > width + EDGE_SLOP
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector must see every event, including the second finger going down, to start a
        // pinch.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch.set(event.x, event.y)
                state = GestureState.DRAG
            }
            MotionEvent.ACTION_MOVE -> if (state == GestureState.DRAG && !scaleDetector.isInProgress) {
                zoomMatrix.postTranslate(event.x - lastTouch.x, event.y - lastTouch.y)
                applyMatrix()
                lastTouch.set(event.x, event.y)
            }
            // Lifting any finger ends the drag, so the remaining finger does not jump from the
            // stale lastTouch; dragging resumes only on a new ACTION_DOWN.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> state = GestureState.NONE
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true
    }

    private inner class PinchListener : ScaleGestureDetector.SimpleOnScaleGestureListener(), ScaleListener {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            state = GestureState.ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // With scale 3.5 and a detector factor of 1.5, 5.25 is clamped to 4. The applied
            // factor is 4/3.5, about 1.14.
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = newScale / scale
            scale = newScale
            // Scaling about the focus point keeps the spot between the fingers fixed on screen.
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            state = GestureState.NONE
        }
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
        const val EDGE_SLOP = 0.5f
    }
}
