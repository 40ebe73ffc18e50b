package com.raltevo.android.vhbuildertools.Fa

import androidx.compose.runtime.Immutable

/**
 * A placeholder class for bottom sheet subtitles.
 */
@Immutable
class BottomSheetPlaceholder
