/*
 * Shows the multi-city search link as underlined text. The text sits at the right end of a
 * full-width row that has the theme's vertical padding. Tapping the text calls onLinkClick.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun NFSMultiCityLink(
    modifier: Modifier = Modifier,
    linkTextColor: Color = MDKTheme.colors.link,
    onLinkClick: () -> Unit,
) {
    // The caller's modifier goes on the text, not the row, so it cannot change the row's width,
    // padding or alignment.
    Row(
            modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MDKTheme.spacing.vertical),
            horizontalArrangement = Arrangement.End
        ) {
            // ClickableText passes the offset of the tapped character, and the code ignores it, so
            // a tap anywhere on the text fires onLinkClick.
            ClickableText(
                text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                linkTextColor,
                textDecoration = TextDecoration.Underline,
            ),
        ) {
        append(stringResource(StringRes2.multiCityLink))
    }
    },
                modifier = modifier,
            style = MDKTheme.defaultTypography.bodyLarge,
                onClick = { onLinkClick() },
        )
    }
}
