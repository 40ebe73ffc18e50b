/*
 * One test fixes OffsetCalculator's arithmetic by worked examples.
 */
package com.raltevo.android.vhbuildertools.ui2

import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.model.Popup
import org.junit.Assert.assertEquals
import org.junit.Test

/** A popup's offset is a percent of the screen, pointing inward from the edge it is placed on. */
class PopupPlacementTest {

    @Test
    fun offsetsPointInwardFromTheEdgeAndCentreIgnoresThePercent() {
        // 10 percent of 400 is 40: LEFT gives +40.dp, RIGHT gives −40.dp, and CENTER or TOP give 0
        // horizontally.
        assertEquals(40.dp, OffsetCalculator.horizontalOffset(Popup.Position.LEFT, 10, 400f))
        assertEquals((-40).dp, OffsetCalculator.horizontalOffset(Popup.Position.RIGHT, 10, 400f))
        assertEquals(0.dp, OffsetCalculator.horizontalOffset(Popup.Position.CENTER, 10, 400f))
        assertEquals(0.dp, OffsetCalculator.horizontalOffset(Popup.Position.TOP, 10, 400f))
        // 5 percent of 800 is 40: TOP gives +40.dp, BOTTOM gives −40.dp, and a side position gives
        // 0 vertically.
        assertEquals(40.dp, OffsetCalculator.verticalOffset(Popup.Position.TOP, 5, 800f))
        assertEquals((-40).dp, OffsetCalculator.verticalOffset(Popup.Position.BOTTOM, 5, 800f))
        assertEquals(0.dp, OffsetCalculator.verticalOffset(Popup.Position.LEFT, 5, 800f))
    }
}
