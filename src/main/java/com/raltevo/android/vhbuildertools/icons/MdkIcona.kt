/*
 * Maps named icons to Material vectors and draws one through Compose's Icon.
 */
package com.raltevo.android.vhbuildertools.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The design system's named icons. */
enum class Icona(val imageVector: ImageVector) {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts.
     */
    BACK(Icons.AutoMirrored.Filled.ArrowBack),
}

/** Draws a named icon; the surrounding button gives its size and click handling. */
object MdkIcona {

    /**
     * The content description defaults to null, so accessibility services treat the icon as
     * decorative unless the caller passes text.
     */
    @Composable
    fun iconButton(icona: Icona, modifier: Modifier = Modifier, contentDescription: String? = null) =
        Icon(imageVector = icona.imageVector, contentDescription = contentDescription, modifier = modifier)
}
