/*
 * Renders one calendar day as themed text centered in a box. The caller's modifier sizes and
 * places the box, and the text keeps its own vertical padding.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

@Composable
fun calendarDayItem(
    day: String,
    modifier: Modifier = Modifier,
) {
    // The box aligns children top-start, but the text overrides this with its own center
    // alignment.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = MDKTheme.spacing.top),
            text = day,
            color = MDKTheme.colors.textColor,
            style = MDKTheme.defaultTypography.bodySmall.applyMedium(),
        )
    }
}
