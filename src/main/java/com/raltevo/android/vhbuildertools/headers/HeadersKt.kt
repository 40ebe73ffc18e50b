/*
 * Two Compose top bars that fill the available width on a themed background and pass taps to a
 * lambda supplied by the caller. The back bar stacks an icon button and an optional title in a
 * Box. The close bar places a single icon at the end of a Row. Neither bar keeps any state of its
 * own.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Colour and text style defaults are read from MDKTheme at the call site, so callers inside the
 * theme need not pass them.
 */
@Composable
fun TopBarWithBackButton(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    backgroundColor: Color = MDKTheme.colors.background,
    iconColor: Color = MDKTheme.colors.iconTint,
    titleColor: Color = MDKTheme.colors.textPrimary,
    textStyle: TextStyle = MDKTheme.typography.title
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        IconButton(onClick = { onBackPressed() }) {
            Icon(Icons.Default.ArrowBackIosNew, contentDescription = "Back", tint = iconColor)
        }
        // The title is only shown when one is given
        if (title != null) {
            // Center alignment in the Box centres the title across the full bar width, regardless
            // of how wide the back button is. Copying textStyle with titleColor means titleColor
            // replaces any colour set in the style.
            Text(text = title, modifier = Modifier.align(Alignment.Center), textAlign = TextAlign.Center, style = textStyle.copy(color = titleColor))
        }
    }
}

@Composable
fun TopBarWithCloseButton(
    onClosePressed: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MDKTheme.colors.background
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        horizontalArrangement = Arrangement.End, // Aligns the icon to the end (right side)
        verticalAlignment = Alignment.Top // Keeps it at the top
    ) {
        // The icon is made clickable through a modifier rather than an IconButton, so its touch
        // area is only the icon's own size. With no tint given, it uses the Icon default colour.
        Icon(
            Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.clickable { onClosePressed() }
        )
    }
}
