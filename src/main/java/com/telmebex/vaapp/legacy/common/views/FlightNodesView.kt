/*
 * Lays out a chain of flight-node items that wraps across rows, and draws the lines that connect
 * them. Assigning flightNodes inflates one item per node, styles it and wraps it in a NodeLayout
 * that records whether lines enter or leave it. onMeasure derives the column and row counts from
 * the widest child. onLayout places each item in a grid cell and fills the NodeLayout rectangles
 * from the placed circle centres, and onDraw paints those rectangles. nodesAllLanded is read
 * inside the flightNodes setter, so it must be assigned before the list.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.unspecifiedMeasureSpec
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.databinding.FlightNodeItemBinding
import com.raltevo.android.vhbuildertools.flightfilter.FlightNode
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.resources.DrawableIds
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.resources.StyleableIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import kotlin.math.ceil
import kotlin.math.roundToInt

class FlightNodesView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    var nodesAllLanded: Boolean = false

    /**
     * Rebuilds every child from scratch on each assignment; the previous items and their
     * NodeLayouts are discarded, so no item view is reused.
     */
    var flightNodes: List<FlightNode> = emptyList()
        set(value) {
            field = value

            removeAllViews()
            nodes.clear()

            // Each item is attached to this view as it is inflated, so children and nodes stay in
            // the same order, and index n of one matches index n of the other.
            nodes += value.mapIndexed { index, node ->
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.flight_node_item, this, true)
                // The key is the pair (nodesAllLanded, isMain), and edgeColours holds all four
                // combinations, so the fallback is not reached with the current map.
                val background = edgeColours[nodesAllLanded to node.isMain] ?: DrawableIds.not_landed_main

                // Mutated so that changes to this item's background are not shared with other
                // drawables loaded from the same resource.
                val juniperBackground = resources.requireDrawable(background).mutate()

                if (nodesAllLanded) {
                    binding.flightNodeLabel.setTextColor(resources.resolveColor(ColorIds.colorRef46))
                }

                binding.flightNodeLabel.visibility = if (showLabels) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.flightNodeCircle.background = juniperBackground
                binding.flightNodeLabel.text = node.portCode
                // With three or more nodes the first circle hugs the start of its item, the last
                // hugs the end and the rest are centred; with one or two nodes each circle sits at
                // the start.
                if (value.size > 2) {
                    if (index == 0) {
                        (binding.flightNodeCircle.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
                    } else if (index == value.size - 1) {
                        (binding.flightNodeCircle.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.END
                    } else {
                        (binding.flightNodeCircle.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
                    }
                } else {
                    (binding.flightNodeCircle.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
                }
                // hasLeftEdge mirrors the previous node's hasEdge, so one flag yields a single
                // line: if node 1 has hasEdge true, node 2 gets hasLeftEdge true and draws the
                // segment from node 1's centre. The first node has no predecessor and gets false.
                NodeLayout(
                    binding.root,
                    binding.flightNodeCircle,
                    hasRightEdge = node.hasEdge,
                    hasLeftEdge = value.getOrNull(index - 1)?.hasEdge ?: false
                )
            }

            invalidate()
        }

    private val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.FlightNodesView, 0, 0)
    private val verticalSpacing: Float = styledAttributes.getDimension(StyleableIds.FlightNodesView_verticalSpacing, 0f)
    private val startInset = styledAttributes.getDimension(StyleableIds.FlightNodesView_startInset, 0f).roundToInt()
    private val endInset = styledAttributes.getDimension(StyleableIds.FlightNodesView_endInset, 0f).roundToInt()
    private val showLabels = styledAttributes.getBoolean(StyleableIds.FlightNodesView_showLabels, false)

    private var columnCount = 1
    private var rowCount = 1

    private var maxChildWidth = 0
    private var maxChildHeight = 0

    private val lineThickness = context.resources.getDimension(DimenIds.lineThickness)
    private val halfLineThickness = (lineThickness / 2).toInt()

    /**
     * The colour is resolved once, during construction, while nodesAllLanded still holds its
     * initial false, so the colorRef05 branch is the one taken.
     */
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val colourId = if (nodesAllLanded) ColorIds.colorRef22 else ColorIds.colorRef05
        color = resources.resolveColor(colourId)
    }

    private val nodes = mutableListOf<NodeLayout>()

    init {
        // ViewGroup skips onDraw by default; this enables the line drawing.
        setWillNotDraw(false)

        // Recycled only after the attribute reads above, which run in declaration order before
        // this block.
        styledAttributes.recycle()
    }

    /**
     * Reassigned for every inflated item, so after a setter call it refers to the last node's
     * item.
     */
    private lateinit var binding: FlightNodeItemBinding

    private val edgeColours = mapOf(
        (true to true) to DrawableIds.landed_main,
        (true to false) to DrawableIds.landed_not_main,
        (false to true) to DrawableIds.not_landed_main,
        (false to false) to DrawableIds.not_landed_not_main
    )

    /**
     * Rectangles left at zero size by onLayout draw nothing, so nodes without edges need no check
     * here.
     */
    override fun onDraw(canvas: Canvas) {
        nodes.forEach {
            canvas.drawRect(it.leftRect(), edgePaint)
            canvas.drawRect(it.rightRect(), edgePaint)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            // The content width available for placing items, excluding padding and both insets.
            val width = (r - l) - paddingLeft - paddingRight - startInset - endInset
            // Never more columns than children and never fewer than one, so the modulo and
            // divisions below never divide by zero.
            val columns = (if (childCount < columnCount) childCount else columnCount).let { if (it > 0) it else 1 }

            // Worked example: with a width of 600, maxChildWidth 100 and 3 columns, the column
            // slots start at startInset plus 0, 250 and 500.
            nodes.forEachIndexed { n, node ->
                val column = n % columns
                // Spreads columns evenly across the width and centres each child in a slot as wide
                // as the widest child; with a single column the divisor is held at one, and the
                // column term is zero.
                val left = startInset + (width - maxChildWidth) * column / (columns - 1).coerceAtLeast(1) + (maxChildWidth - node.root().measuredWidth) / 2
                // The row index is n / columns; with 3 columns, node 4 is in row 1 and sits one
                // child height plus verticalSpacing below paddingTop.
                val top = paddingTop + (n / columns) * (maxChildHeight + verticalSpacing.toInt())

                // Laying out the item also lays out its circle, so the centre values read below
                // reflect this pass.
                node.root().layout(left, top, left + node.root().measuredWidth, top + node.root().measuredHeight)

                // Cleared on every pass, so a node that is no longer at a row end, or no longer
                // linked, draws no leftover line.
                node.leftRect().set(0, 0, 0, 0)
                node.rightRect().set(0, 0, 0, 0)

                // Line from the previous node, or from the view's left edge at the start of a row
                if (node.hasLeftEdge()) {
                    if (column == 0) {
                        node.leftRect().left = l
                        node.leftRect().top = node.centerY() - halfLineThickness
                        node.leftRect().right = node.centerX()
                        node.leftRect().bottom = node.centerY() + halfLineThickness
                    } else {
                        // nodes[n - 1] was laid out earlier in this same loop, so its centre is
                        // already current; column above zero guarantees n is at least 1.
                        node.leftRect().left = nodes[n - 1].centerX()
                        node.leftRect().top = node.centerY() - halfLineThickness
                        node.leftRect().right = node.centerX()
                        node.leftRect().bottom = node.centerY() + halfLineThickness
                    }
                }

                // Line to the view's right edge when the row ends on this node
                if (node.hasRightEdge() && column == columns - 1) {
                    // Only the last node in a row draws a right line; a line between two nodes in
                    // the same row is drawn by the next node's left rectangle instead.
                    node.rightRect().left = node.centerX()
                    node.rightRect().top = node.centerY() - halfLineThickness
                    node.rightRect().right = r
                    node.rightRect().bottom = node.centerY() + halfLineThickness
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop at the failing node and is only logged, which leaves
            // later nodes at their previous positions and rectangles.
            AppLogger.d(FlightNodesView::class.java.simpleName, "onLayout Exception $e")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Children are measured without constraint, so each reports its natural size, and the
        // widest and tallest of them set the grid cell.
        measureChildren(unspecifiedMeasureSpec, unspecifiedMeasureSpec)

        maxChildWidth = children.maxByOrNull { it.measuredWidth }?.measuredWidth ?: 0
        maxChildHeight = children.maxByOrNull { it.measuredHeight }?.measuredHeight ?: 0

        val width = parentWidth - startInset - endInset

        // Each column is allotted twice the widest child, rounded to the nearest whole number: a
        // width of 1000 with maxChildWidth 100 gives 1000 / 200 + 0.5 = 5.5, so 5 columns.
        columnCount = if (maxChildWidth > 0) ((width.toFloat() / (maxChildWidth * 2)) + 0.5f).toInt() else 1
        // For example, 7 nodes in 5 columns need ceil(1.4) = 2 rows.
        rowCount = ceil(flightNodes.size.toFloat() / columnCount).toInt()

        // Spacing appears only between rows: 2 rows of height 40 with spacing 8 give 80 + 8, plus
        // the vertical padding.
        val totalHeight = (maxChildHeight * rowCount) + ((rowCount - 1) * verticalSpacing).roundToInt() + paddingTop + paddingBottom
        // The width is taken straight from the spec size, whatever its mode.
        setMeasuredDimension(parentWidth, totalHeight)
    }

    /**
     * Pairs an item with its circle and the two line rectangles that onLayout fills and onDraw
     * paints; each instance owns its own Rect objects, which are changed in place.
     */
    private class NodeLayout(
        private val root: View,
        private val circle: View,
        private val hasRightEdge: Boolean,
        private val rightRect: Rect = Rect(),
        private val hasLeftEdge: Boolean,
        private val leftRect: Rect = Rect()
    ) {

        /**
         * Positions add the circle's offset inside the item to the item's offset in this view, so
         * they are valid only after both have been laid out.
         */
        fun centerX(): Int = left() + (circle.width / 2)

        fun left(): Int = root.left + circle.left

        fun top(): Int = root.top + circle.top

        fun centerY(): Int = top() + (circle.height / 2)

        fun hasLeftEdge(): Boolean = hasLeftEdge

        fun hasRightEdge(): Boolean = hasRightEdge

        fun leftRect(): Rect = leftRect

        fun rightRect(): Rect = rightRect

        fun root() = root
    }
}
