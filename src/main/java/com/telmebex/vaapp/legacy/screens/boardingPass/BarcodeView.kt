/*
 * Draws a grid barcode from a string of characters, one module per character, filling a black
 * square for each '1' on a white background. Text, column count and row count start from XML
 * attributes. Their setters rebuild the module list or the cell sizes, then request a redraw and a
 * new layout. onSizeChanged and the count setters keep cellWidth and cellHeight in step with the
 * view size, and onDraw uses the smaller of the two so modules stay square.
 */
package com.telmebex.vaapp.legacy.screens.boardingPass

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.resources.BarcodeViewStyleable

@StabilityInferred(parameters = 0)
class BarcodeView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {
    /**
     * Margin in cells left empty on every side: sizing adds 2 * quietZone to each cell count, and
     * drawing shifts every module by quietZone cells.
     */
    private val quietZone: Int = 2
    private val paint =
        Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }

    private var cellWidth = 0f
    private var cellHeight = 0f
    private var modules: List<Boolean> = emptyList()
    private val styledAttributes: TypedArray =
        context.theme.obtainStyledAttributes(
            attrs,
            BarcodeViewStyleable.STYLEABLE,
            0,
            0,
        )

    // Initial values are read straight into the backing fields; the setters are not run here.
    var codeText: String? = styledAttributes.getString(BarcodeViewStyleable.CODE_TEXT)
        set(value) {
            field = value
            modules = value?.map { it == '1' }.orEmpty()
            invalidate()
            requestLayout()
        }

    var columnCount: Int = styledAttributes.getInt(BarcodeViewStyleable.COLUMN_COUNT, -1)
        set(value) {
            field = value
            // Uses the width at the moment of the call, which is 0 before layout; onSizeChanged
            // recomputes it later. Example: 300 px with 26 columns gives 300 / (26 + 4) = 10 px
            // per cell.
            cellWidth = if (value > 0) width.toFloat() / (value + 2 * quietZone) else 0f
            invalidate()
            requestLayout()
        }

    var rowCount: Int = styledAttributes.getInt(BarcodeViewStyleable.ROW_COUNT, -1)
        set(value) {
            field = value
            cellHeight = if (value > 0) height.toFloat() / (value + 2 * quietZone) else 0f
            invalidate()
            requestLayout()
        }

    init {
        styledAttributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)

        // Taking the smaller side keeps modules square; cells 10 px wide and 8 px tall draw 8 px
        // squares.
        val maxSize = minOf(cellWidth, cellHeight)

        val columns = columnCount
        val left = quietZone
        val top = quietZone

        modules.forEachIndexed { index, isActive ->
            if (isActive) {
                // Modules fill rows left to right: with 25 columns, index 27 gives column 2, row
                // 1, drawn at cell (4, 3) after the quiet-zone offset.
                val column = index % columns
                val row = index / columns

                val cellX = left + column
                val cellY = top + row

                canvas.drawRect(
                    cellX * maxSize,
                    cellY * maxSize,
                    (cellX + 1) * maxSize,
                    (cellY + 1) * maxSize,
                    paint,
                )
            }
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        // Recomputes both cell sizes from the new dimensions, because the setters used whatever
        // width and height existed when they ran.
        cellWidth = if (columnCount > 0) w.toFloat() / (columnCount + 2 * quietZone) else 0f
        cellHeight = if (rowCount > 0) h.toFloat() / (rowCount + 2 * quietZone) else 0f
    }
}
