/*
 * Holds an icon vector and its description, then draws them as a Material3 Icon when Content is
 * composed.
 */
package com.raltevo.android.vhbuildertools.chips

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class PasswordVisibilityIcon(private val icon: ImageVector, private val description: String) {

    @Composable
    fun Content() {
        Icon(icon, description)
    }
}
