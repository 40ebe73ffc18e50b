/*
 * Two top-level functions return fixed Dp sizes, the same value on every call.
 */
package com.raltevo.android.vhbuildertools.guestdetails.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The guest row's avatar circle and name width, as GuestItem draws them, for the sheets that show a guest's row.
fun getAvatarSize(): Dp = 40.dp

/**
 * Changing the value here changes every caller at once.
 */
fun getNameWidth(): Dp = 227.dp
