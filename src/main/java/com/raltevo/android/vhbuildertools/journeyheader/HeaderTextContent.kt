/*
 * Renders one string as a BadgeTextView with the default badge style and the theme's heading style
 * with applyMedium. The class is itself a composable function, so callers construct it and then
 * invoke it.
 */
package com.raltevo.android.vhbuildertools.journeyheader

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.badge.BadgeTextView
import com.raltevo.android.vhbuildertools.badges.BadgeTextViewStyle

internal class HeaderTextContent(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composeText()
    }

    @Composable
    private fun composeText() {
        // wrapContentWidth lets the badge measure at its text's own width instead of being forced
        // to a wider minimum from incoming constraints.
        BadgeTextView(
            modifier = Modifier.wrapContentWidth(),
            text = text,
            textStyle = MDKTheme.typography.heading.applyMedium(),
            style = BadgeTextViewStyle.default
        )
    }
}
