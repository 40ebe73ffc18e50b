/*
 * Shows one string in the theme's body style turned semi-bold, pushed down by the theme's vertical
 * spacing.
 */
package com.raltevo.android.vhbuildertools.multipax

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applySemiBold

/**
 * The value beside an entitlement label on a passenger's bag card ("2 x 23 kg", "30 kg"): the
 * label's body style in semi-bold, on the label's top line.
 */
@Composable
fun EntitlementValueText(text: String, modifier: Modifier = Modifier) {
    // The padding is chained after the caller's modifier, so it sits inside any padding the caller
    // adds and the caller cannot remove it.
    Text(
        text = text,
        modifier = modifier.padding(top = MDKTheme.spacing.verticalSpacing),
        style = MDKTheme.typography.body.applySemiBold(),
    )
}
