/*
 * Shows a full-screen error for a PinError. An icon, the error's title in red and its description
 * in white are stacked at the top of a column. A dismiss button is pinned to the bottom center of
 * the enclosing box. Tapping it finishes the hosting activity found through the composition's
 * context, or does nothing if no activity is found. Each element carries a test tag so UI tests
 * can find it.
 */
package com.raltevo.android.vhbuildertools.assurance.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.connection.PinError
import com.raltevo.android.vhbuildertools.icon.AssuranceErrorIcon
import com.raltevo.android.vhbuildertools.resources.AssuranceStringIds
import com.raltevo.android.vhbuildertools.theme.ThemeTokens
import com.raltevo.android.vhbuildertools.util.findActivity

@Composable
internal fun AssuranceErrorScreen(assuranceConnectionError: PinError) {
    // The Box lets the dismiss button align to the bottom on its own, apart from the column's
    // flow. Because the column also fills the whole size, the button draws on top of the column's
    // lower area.
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(ThemeTokens.backgroundColor)
            .padding(horizontal = ThemeTokens.dimensions.padding.horizontal),
        contentAlignment = Alignment.TopStart,
    ) {
        // spacedBy puts the same fixed vertical gap between the icon, the title and the
        // description, taken from the theme tokens.
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .testTag("errorView"),
            verticalArrangement = Arrangement.spacedBy(ThemeTokens.dimensions.spacing.vertical),
            horizontalAlignment = Alignment.Start,
        ) {
            AssuranceErrorIcon()
            // fillMaxWidth followed by wrapContentSize(Center) measures the text at its own width
            // and then centers that block across the full row.
            Text(
                text = assuranceConnectionError.title,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .testTag("errorTitle"),
                style =
                TextStyle(
                    color = Color.Red,
                    fontSize = 24.sp,
                    fontFamily = FontFamily.SansSerif,
                    fontWeight = FontWeight.SemiBold,
                ),
            )

            // TextAlign.Justify works inside the block that wrapContentSize centers. A description
            // that wraps gets justified lines, while a one-line description just sits centered.
            Text(
                text = assuranceConnectionError.description,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .testTag("errorDescription"),
                style =
                TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily.SansSerif,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Justify,
                ),
            )
        }
        // The activity is looked up during composition because LocalContext can only be read
        // there, not inside the onClick lambda. The result is nullable, so the click does nothing
        // when no activity is found.
        val activity = LocalContext.current.findActivity()
        TextButton(
            onClick = { activity?.finish() },
            modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .testTag("dismissButton"),
            content = {
                Text(
                    text = stringResource(AssuranceStringIds.dismissButtonLabel),
                    fontFamily = FontFamily.SansSerif,
                    style =
                    TextStyle(
                        color = Color.White,
                        fontSize = 24.sp,
                    ),
                )
            },
        )
    }
}
