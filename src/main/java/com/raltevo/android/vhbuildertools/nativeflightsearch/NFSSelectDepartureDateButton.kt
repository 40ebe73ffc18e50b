/*
 * Draws a full-width outlined button, at least 44 dp tall and labelled with the
 * select-departure-date string, that calls onClick when pressed. It holds no state and leaves
 * choosing a date to the caller.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun selectDepartureDateButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp),
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MDKTheme.colors.surface
        ),
        border = BorderStroke(1.dp, MDKTheme.colors.divider),
        content = {
            Text(
                text = stringResource(StringRes2.selectDepartureDate),
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.defaultTypography.bodyLarge
            )
        }
    )
}
