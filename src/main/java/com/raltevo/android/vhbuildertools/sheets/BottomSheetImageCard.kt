/*
 * Draws a full-width card 200dp tall that shows an image with optional white title text pinned to
 * its bottom-left corner. Box stacks its children in order, so the image is drawn first and the
 * text sits on top of it.
 */
package com.raltevo.android.vhbuildertools.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles

@Composable
public fun BottomSheetImageCard(
    modifier: Modifier = Modifier,
    imagePainter: Painter,
    text: String? = null,
) {
    // The height stays fixed at 200dp whatever the image's aspect ratio. ContentScale.Crop then
    // scales the image to cover the whole box and clips whatever spills over.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp),
    ) {
        // 1. The Background Image
        Image(
            painter = imagePainter,
            contentDescription = null,

            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // 2. The Text Overlay
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = MDKTheme.spacing.small,top = MDKTheme.spacing.small, end = MDKTheme.spacing.small, bottom = MDKTheme.spacing.large),
        ) {
            // When text is null the inner Box stays empty, so only the image shows. Large bottom
            // padding keeps the text further from the bottom edge than from the sides.
            text?.let {
                Text(
                    text = it,

                    style = DefaultTextStyles.titleLarge.copy(color = ButtonPalette.white),
                )
            }
        }
    }
}
