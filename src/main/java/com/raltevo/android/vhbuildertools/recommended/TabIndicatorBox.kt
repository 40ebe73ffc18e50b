/*
 * Draws the selected tab's indicator for a tab row as a thin bar in the primary color, with its
 * offset and width taken from the tab at the stored index.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal class TabIndicatorBox(
    private val tabIndex: Int
) : @Composable (List<TabPosition>) -> Unit {

    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        val indicatorModifier = with(TabRowDefaults) {
            // tabPositions.get throws IndexOutOfBoundsException when tabIndex is outside the list,
            // so the index must point to an existing tab.
            Modifier.tabIndicatorOffset(tabPositions.get(tabIndex))
        }.fillMaxWidth()
        Box(
            modifier = indicatorModifier
                .height(MDKTheme.spacing.borderWidth)
                .background(color = MDKTheme.colors.primary)
        )
    }
}
