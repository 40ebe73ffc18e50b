/*
 * Draws a tier-specific line across the parent view and animates it growing while a plane bitmap
 * moves just ahead of its tip, turned to follow the line. setTier builds the path from the
 * parent's current size and offsetY, measures it and creates the animator. animatePlane runs the
 * animator, and each frame invalidates the view so onDraw reads phase to set both the dash that
 * reveals the line and the plane's position. Parent layout and addYOffset must come before
 * setTier, because both are read only while the path is built.
 */
package com.telmebex.vaapp.profile

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.telmebex.vaapp.R
import o.`Dimension$Type` as Type
import o.binderDied
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class PlaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * Animated from pathLength down to 0; it is the distance the plane still has to travel.
     */
    protected var phase = 0f
    private val paint: Paint = Paint()
    private var path: Path? = null
    private lateinit var measure: PathMeasure
    private var pathLength: Float = 0f
    private lateinit var animator: ObjectAnimator
    private var pos: FloatArray = FloatArray(2)
    private var tan: FloatArray = FloatArray(2)
    private var offsetY = 0F
    /**
     * Fraction of the path that is drawn once phase reaches 0.
     */
    private var pathLengthOffset = 1F
    private val pathCorner = resources.getDimension(R.dimen.pathCorner)
    private val cornerPathEffect = CornerPathEffect(pathCorner)
    private val plane: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.plane)
    private var alignX: Float = 0F
    private var alignY: Float = 0F
    private val planeMatrix = Matrix()
    private var pathLengthOffsetOutVal: TypedValue = TypedValue()
    /**
     * -1.0 marks that no frame has set a rotation yet, so the first frame snaps straight to the
     * tangent.
     */
    private var planeRotation = -1.0



    init {
        paint.color = ContextCompat.getColor(context, R.color.orange)
        paint.strokeWidth = resources.getDimension(R.dimen.animatedPathStroke)
        paint.style = Paint.Style.STROKE
    }

    fun setTier(tier: binderDied?) {
        // Null, or any tier other than these three, clears the path, so animatePlane and onDraw
        // then do nothing.
        path = when (tier) {
            binderDied.RED -> { createRedPath() }
            binderDied.SILVER -> { createSilverPath() }
            binderDied.GOLD -> { createGoldPath() }
            else -> { null }
        }
        setupPathData()
    }

    fun animatePlane() {
        path?.let {
            animator.start()
        }
    }

    fun addYOffset(offset: Float) {
        this.offsetY = offset
    }



    private fun setupPathData() {
        path?.let {
            measure = PathMeasure(it, false)
            pathLength = measure.length
            phase = pathLength
            // Starting at pathLength hides the whole line, and ending at 0 shows it up to
            // pathLengthOffset of its length.
            animator = ObjectAnimator.ofFloat(this, "phase", pathLength, 0.0f)
            animator.let { anim ->
                anim.duration = 2_000
                anim.interpolator = DecelerateInterpolator()
                anim.addUpdateListener { _ ->
                    Type.setDefaultImpl("*** $phase")
                    invalidate()
                }
            }
        }
    }

    private fun createRedPath(): Path {
        val path = Path()
        pathLengthOffset = 0.9F
        // Size at call time; before layout both are 0 and the path collapses to a point.
        val width = (parent as View).width
        val height = (parent as View).height
        path.moveTo(0f, height * 0.9F + offsetY)
        path.lineTo(width * 0.85f, height * 0.4f + offsetY)
        return path
    }

    private fun createSilverPath(): Path {
        val path = Path()
        pathLengthOffset = 0.87F
        val width = (parent as View).width
        val height = (parent as View).height
        path.moveTo(0f, height * 0.65f + offsetY)
        path.lineTo(width * 0.85f, height * 0.65f + offsetY)
        path.lineTo(width * 0.85f, height * 0.45f + offsetY)
        return path
    }

    private fun createGoldPath(): Path {
        val path = Path()
        pathLengthOffset = 0.9F
        val width = (parent as View).width
        val height = (parent as View).height
        path.moveTo(0f, height * 0.44f + offsetY)
        path.lineTo(width * 0.85f, height * 0.44f + offsetY)
        return path
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val path = this.path
        if (path != null) {
            // With pathLength 1000 and pathLengthOffset 0.9, the dash is 900 on and 1200 off. At
            // phase 1000 the whole path falls in the gap. At phase p it shows 900 - p, while the
            // plane sits at 1000 - p, so the plane stays 100 ahead of the line.
            paint.pathEffect = ComposePathEffect(
                DashPathEffect(floatArrayOf(pathLength * pathLengthOffset, pathLength * 1.2f), phase),
                cornerPathEffect
            )
            canvas?.drawPath(path, paint)
            measure.getPosTan(pathLength - phase, pos, tan)
            // The tangent direction plus a quarter turn gives the angle the plane is drawn at.
            val angle = atan2(tan[1].toDouble(), tan[0].toDouble()) + PI/2
            // Ease the rotation towards the path's tangent instead of snapping to it
            if (planeRotation == -1.0) {
                planeRotation = angle
            } else {
                // Each frame closes 1/4.5 of the remaining gap; from 0 toward 0.9 rad, the
                // rotation moves to 0.2.
                planeRotation -= (planeRotation - angle)/4.5
            }

            // Half the bitmap size, scaled by cos and sin of the rotation, shifts the bitmap's
            // corner back from the path point.
            alignX = cos(planeRotation).toFloat() * (-plane.width / 2)
            alignY = sin(planeRotation).toFloat() * (-plane.height / 2)

            canvas?.translate(pos[0] + alignX, pos[1] + alignY)
            canvas?.rotate(Math.toDegrees(planeRotation).toFloat())

            // planeMatrix is only constructed, never changed, so the bitmap is placed solely by
            // the translate and rotate above.
            canvas?.drawBitmap(plane, planeMatrix,null)

        }
    }
}
