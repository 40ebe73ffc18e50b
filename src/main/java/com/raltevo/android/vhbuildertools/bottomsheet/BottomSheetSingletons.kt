/*
 * Holds one close-icon composable lambda, created once with the object, whose tint is read from
 * the theme each time it is composed.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

object BottomSheetSingletons {

    // Close icon tinted with the theme's content colour.
    val composableLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = MDKTheme.colors.contentColor
        )
    }
}
