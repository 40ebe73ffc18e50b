/*
 * Provides one shared composable for a tooltip close icon: the filled Close vector at the theme's
 * large spacing size, with a localized description and a test tag that UI tests can find.
 */
package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal object ShareTooltipPopupSingletons {
    /**
     * As a val, every caller passes the same lambda instance.
     */
    internal val closeIconContent: @Composable () -> Unit =
        { ->
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(ResourceIds.closeIconDescription),
                modifier = Modifier
                    .size(MDKTheme.spacing.large)
                    .testTag("tooltip_close_button")
            )
        }
}
