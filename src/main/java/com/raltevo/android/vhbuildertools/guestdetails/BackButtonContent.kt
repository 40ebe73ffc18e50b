/*
 * Adapts a click callback into a composable function object that draws an icon button showing the
 * auto-mirrored back arrow, with no content description.
 */
package com.raltevo.android.vhbuildertools.guestdetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onClick,
            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) })
    }
}
