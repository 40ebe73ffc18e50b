/*
 * Draws a flight path across the parent view and animates a plane bitmap along it while a dashed
 * stroke grows behind the plane. setTier picks one of three path shapes sized from the parent's
 * current width and height. setupPathData then measures that path and builds an animator that
 * drives phase from the path length down to zero. Each animation frame invalidates the view, and
 * onDraw uses phase both as the dash phase and to find the plane's position and heading. Call
 * addYOffset before setTier, call setTier after the parent has been laid out, and call
 * animatePlane last.
 */
package com.telmebex.vaapp.legacy.common.views

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

@StabilityInferred(parameters = 0)
@Instrumented
class PlaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var measure: PathMeasure
    private lateinit var animator: ObjectAnimator

    private var path: Path? = null

    private var offsetY: Float = 0f     // Extra offset for view positioning vs path

    private val paint = Paint()

    private var pathLength: Float = 0f
    private var pathLengthOffset: Float = 1f    // Fraction of the path length drawn as the visible dash

    private val pathCorner = resources.getDimension(DimenIds.pathCorner)
    private val cornerPathEffect = CornerPathEffect(pathCorner)

    // Animated by the ObjectAnimator from the path length down to 0
    @Suppress("MemberVisibilityCanBePrivate")
    protected var phase: Float = 0f

    private val plane: Bitmap = BitmapFactoryInstrumentation.decodeResource(resources, IdIds.planeImage)
    private val planeMatrix = Matrix()
    private var pos = FloatArray(2)
    private var tan = FloatArray(2)
    /**
     * -1.0 marks that no heading has been drawn yet, so the first frame snaps straight to the path
     * tangent. Later frames close 1/4.5 of the gap, so going from 0 toward 0.9 rad the first step
     * lands at 0.2.
     */
    private var planeRotation: Double = 0.0

    private var alignX = 0f
    private var alignY = 0f

    init {
        paint.color = ContextCompat.getColor(context, ColorIds.colorRef50)
        paint.strokeWidth = resources.getDimension(DimenIds.strokeWidth)
        paint.style = Paint.Style.STROKE

        planeRotation = -1.0
    }

    /**
     * A level line at 44% of the parent height that ends at 85% of its width.
     */
    private fun createGoldPath(): Path {
        val path = Path()
        pathLengthOffset = 0.9f
        val w = (parent as View).width
        val h = (parent as View).height
        val levelStart = h * .44f + offsetY
        path.moveTo(0f, levelStart)
        path.lineTo(w * .85f, levelStart)

        return path
    }

    /**
     * A diagonal from 90% down to 40% of the parent height, so it rises on screen.
     */
    private fun createRedPath(): Path {
        val path = Path()
        pathLengthOffset = 0.9f
        val w = (parent as View).width
        val h = (parent as View).height
        val levelStart = h * .90f + offsetY
        path.moveTo(0f, levelStart)
        path.lineTo(w * .85f, h * .4f + offsetY)
        return path
    }

    /**
     * A level run at 65% of the height, then a vertical climb to 45% at 85% of the width; for a
     * 1000×800 parent that is (0,520)→(850,520)→(850,360), 1010 long.
     */
    private fun createSilverPath(): Path {
        val path = Path()
        pathLengthOffset = 0.87f
        val w = (parent as View).width
        val h = (parent as View).height
        val levelStart = h * .65f + offsetY
        path.moveTo(0f, levelStart)
        path.lineTo(w * .85f, levelStart)
        path.lineTo(w * .85f, h * .45f + offsetY)
        return path
    }

    /**
     * Returns without touching the previous measure or animator when there is no path. Starting
     * phase at the full length means the first draw shows no stroke and puts the plane at the path
     * start.
     */
    private fun setupPathData() {
        val safePath = path ?: return
        measure = PathMeasure(safePath, false)
        pathLength = measure.length
        phase = pathLength
        // ObjectAnimator reaches phase by its name through the property's setter, which is why
        // phase is not private.
        animator = ObjectAnimator.ofFloat(this, "phase", pathLength, 0f)
        animator.duration = 2000
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            AppLogger.d(PlaneView::class.java.simpleName, "*** $phase")
            invalidate()
        }
    }

    // Offset added to the y-coordinates of paths created afterwards
    fun addYOffset(y: Float) {
        offsetY = y
    }

    fun animatePlane() {
        if (path != null) animator.start()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If we don't have a path then we can't draw, early out
        val safePath = path ?: return

        // With phase p and length L, the stroke covers distance 0 to L·pathLengthOffset − p and
        // the plane sits at L − p, so the plane leads the line by (1 − pathLengthOffset)·L; with
        // L=1000 and 0.9 the gap is 100. The 1.2·L gap keeps a second dash off the path.
        val dashPath = DashPathEffect(
            floatArrayOf(pathLength * pathLengthOffset, pathLength * 1.2f),
            phase
        )
        // The inner corner effect rounds the path before the dash cuts it.
        paint.pathEffect = ComposePathEffect(dashPath, cornerPathEffect)
        canvas.drawPath(safePath, paint)
        // Get the position and tangent at the current point along the path
        measure.getPosTan(pathLength - phase, pos, tan)

        // Use the tangent to rotate the plane to follow the path
        val rotation = atan2(tan[1].toDouble(), tan[0].toDouble()) + PI / 2

        // Ease the rotation towards the target angle
        planeRotation = if (planeRotation == -1.0) rotation
        else planeRotation - (planeRotation - rotation) / 4.5

        // Create a center that ensures geometric rotation is about plane's center
        alignX = -(plane.width / 2) * cos(planeRotation).toFloat()
        // For a 40-pixel-wide bitmap at angle 0, alignX is −20 and alignY is 0.
        alignY = -(plane.height / 2) * sin(planeRotation).toFloat()

        canvas.translate(pos[0] + alignX, pos[1] + alignY)
        // Canvas takes degrees and turns about the translated origin, which is the bitmap's
        // top-left corner.
        canvas.rotate(Math.toDegrees(planeRotation).toFloat())
        canvas.drawBitmap(plane, planeMatrix, null)
    }

    /**
     * Any tier other than the three mapped ones, including null, clears the path, so onDraw draws
     * nothing and animatePlane does nothing.
     */
    fun setTier(tier: VelocityTier?) {
        path = when (tier) {
            VelocityTier.SILVER -> createSilverPath()
            VelocityTier.RED -> createRedPath()
            VelocityTier.GOLD -> createGoldPath()
            else -> null
        }
        setupPathData()
    }

}
