/*
 * Holds composable lambdas as single object-level values, so the bottom sheet receives the same
 * instances on every recomposition.
 */
package com.raltevo.android.vhbuildertools.staffpriority

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Composable content shared by the staff priority bottom sheet.
 */
object StaffPrioritySingletons {

    val emptyContent: @Composable () -> Unit = {}

    /**
     * Close icon tinted from the theme, with a fixed English content description.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = MDKTheme.colors.iconTint
        )
    }
}
