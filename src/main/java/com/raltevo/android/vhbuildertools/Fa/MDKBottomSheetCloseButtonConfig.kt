package com.raltevo.android.vhbuildertools.Fa

import androidx.compose.runtime.Immutable
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant

/**
 * Configuration class for the close button in the bottom sheet.
 *
 * @property isVisible Defines whether the close button should be visible in the bottom sheet.
 * Defaults to `true`.
 *
 * @property buttonType Specifies the type/style of the close button. Defaults to [ButtonVariant.Normal].
 */
@Immutable
data class MDKBottomSheetCloseButtonConfig(
    val isVisible: Boolean = true,
    val buttonType: ButtonVariant = ButtonVariant.Normal,
)
