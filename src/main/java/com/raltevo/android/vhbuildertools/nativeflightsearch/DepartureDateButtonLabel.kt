/*
 * Renders one centered text label asking the user to select a departure date, shaped as a RowScope
 * composable so it can serve as button content. Calling the object passes the row scope to
 * RenderLabel, which takes its color and medium-weight button typography from MDKTheme.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.airportsearch.R
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

internal object DepartureDateButtonLabel : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        rowScope.RenderLabel()
    }

    @Composable
    fun RowScope.RenderLabel() {
        val appTheme = MDKTheme
        // Vertical centering uses RowScope's align modifier, which is only reachable inside a
        // RowScope, so the label must be rendered as a RowScope extension.
        Text(
            text = stringResource(R.string.select_departure_date),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = appTheme.colors.onButton,
            textAlign = TextAlign.Center,
            style = appTheme.typography.buttonText.applyMedium()
        )
    }
}
