/*
 * Builds preset display modes from theme tokens; each token lookup is wrapped in a lambda so it
 * runs only inside a composable. The condensed preset takes the largeSize dimension, larger than
 * standard's mediumSize.
 */
package com.raltevo.android.vhbuildertools.buttons2

import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles

object ButtonDisplayModels {
    val standard = ButtonDisplayMode.ButtonMode(
        { MDKTheme.dimens.mediumSize },
        DefaultTextStyles.bodyLarge,
        { MDKTheme.spacing.standard },
    )
    val condensed = ButtonDisplayMode.ButtonMode(
        { MDKTheme.dimens.largeSize },
        DefaultTextStyles.labelLarge,
        { MDKTheme.spacing.condensed }
    )
    val iconButton = ButtonDisplayMode.IconButtonMode(
        { MDKTheme.dimens.smallSize },
    )
    private val largeIconButton = ButtonDisplayMode.IconButtonMode(
        { MDKTheme.dimens.mediumSize },
    )
}
