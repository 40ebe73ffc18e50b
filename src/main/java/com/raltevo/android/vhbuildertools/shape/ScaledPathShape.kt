package com.raltevo.android.vhbuildertools.shape

import android.graphics.Matrix
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.raltevo.android.vhbuildertools.display.ScreenSizes

/**
 * A shape that scales an SVG path to the screen width and the outline height.
 */
internal class ScaledPathShape(pathStr: String, private val screenSize: ScreenSizes) : Shape {
    /**
     * The path is parsed once and kept unscaled; every scaling call transforms a copy of it.
     */
    private val path = PathParser().parsePathString(pathStr).toPath()

    /**
     * Returns a copy of the path scaled to the screen width and the given height in pixels.
     */
    fun scaledPath(
        drawHeightPx: Float,
    ): androidx.compose.ui.graphics.Path {
        val matrix = Matrix()
        // Scales by the ratio of screen width to current path width, e.g. a 100 wide path on a
        // 1080 px screen gives 10.8.
        val scaleX = screenSize.widthPx / path.getBounds().width
        val scaleY = drawHeightPx / path.getBounds().height

        matrix.postScale(scaleX, scaleY)
        // A copy is transformed, so paths returned earlier keep their own height.
        val scaled = android.graphics.Path(path.asAndroidPath())
        scaled.transform(matrix)

        return scaled.asComposePath()
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Only the outline height is used; width always comes from the screen, not from the given
        // size.
        return Outline.Generic(scaledPath(size.height))
    }
}
