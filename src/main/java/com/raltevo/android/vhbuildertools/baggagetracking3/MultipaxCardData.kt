/*
 * Holds one passenger's name, the composable content for their card, and two display flags.
 */
package com.raltevo.android.vhbuildertools.baggagetracking3

import androidx.compose.runtime.Composable

data class MultipaxCardData(
    val firstName: String,
    val lastName: String,
    val content: @Composable () -> Unit,
    val isFullSize: Boolean,
    val shouldShowTrack: Boolean,
)
