/*
 * Reads the current screen size inside a composable, taking the dp values from the Configuration
 * and the pixel values from the context's display metrics.
 */
package com.raltevo.android.vhbuildertools.display

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun screenSizeSpec(): ScreenSizes {
    val configuration = LocalConfiguration.current
    val displayMetrics = LocalContext.current.resources.displayMetrics

    // Because the values come from composition locals, callers see new values after configuration
    // changes such as rotation.
    return ScreenSizes(
        configuration.screenWidthDp.dp,
        configuration.screenHeightDp.dp,
        displayMetrics.widthPixels,
        displayMetrics.heightPixels
    )
}
