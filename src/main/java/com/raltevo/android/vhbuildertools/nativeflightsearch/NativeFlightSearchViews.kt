/*
 * Compose UI for a single-line airport, city or country search field with an underline, a hint
 * while empty and an optional error row below. The caller owns the text: searchInput shows the
 * value it is given and passes each edit to onValueChange, so the field changes only when the
 * caller supplies a new value. Both containers set testTagsAsResourceId, so the test tags inside
 * them are exposed as resource ids to UI automation tools. Unless auto focus is disabled, the
 * field asks for focus once, after its first frame.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.resources.R
import androidx.compose.runtime.withFrameNanos
import com.raltevo.android.vhbuildertools.strings.ViewIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyTextFontFeatures

/**
 * Full-width row on the error container colour that shows a fixed localized error string;
 * searchInput places it under the field when showError is true.
 */
@Composable
fun errorMessage(modifier: Modifier = Modifier) {

    Row(
        modifier
            .fillMaxWidth()
            .background(MDKTheme.colors.errorContainer)
            .padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.small,
            )
            .semantics { applyErrorTestTags() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This tag is reported as a resource id because the enclosing row's semantics enable
        // testTagsAsResourceId.
        Text(
            modifier = Modifier.testTag("airport_country_city_input_error"),
            text = stringResource(R.string.nfs_port_search_error),
            color = MDKTheme.colors.errorAccent,
            style = MDKTheme.typography.caption,
        )
    }
}

/**
 * The opt-in is needed because testTagsAsResourceId is marked as an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.applyErrorTestTags() {
    testTagsAsResourceId = true
}

/**
 * Height of the decoration row while the field has text. It keeps the row from collapsing when the
 * hint is hidden, and the underline position depends on that row height.
 */
val spacerHeight: Dp = 28.dp
/**
 * Applies only to the typed text; the hint uses the theme body style instead.
 */
private val inputFontSize = 22.sp

/**
 * Text input for an airport, city or country, with an optional error message below it.
 */
@Composable
fun searchInput(
    modifier: Modifier = Modifier,
    showError: Boolean = false,
    value: String = "",
    disableAutoFocus: Boolean,
    onValueChange: (input: String) -> Unit
) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = MDKTheme.spacing.large)
            .semantics { applySearchTestTags() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered so the same requester survives recomposition, which also keeps the focus
        // effect's key stable.
        val focusRequester = remember { FocusRequester() }

        // The text is fully controlled: edits are forwarded unchanged, and nothing is stored here.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .testTag("airport_country_city_input"),
            singleLine = true,
            maxLines = 1,
            textStyle = TextStyle(
                color = MDKTheme.colors.textPrimary,
                fontSize = inputFontSize,
                fontFamily = FontFamily(Font(ViewIds.inputFont))
            ).applyTextFontFeatures(),
            cursorBrush = SolidColor(MDKTheme.colors.textPrimary),
            decorationBox = { innerTextField ->
                val bottomSpacerHeight = MDKTheme.spacing.small
                val fieldLineColor = MDKTheme.colors.textPrimary
                Row(
                    Modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // The line is drawn below the row's own bounds, at row height plus
                            // small spacing. For example, with text present the row is 28dp tall,
                            // so the line sits at 28dp plus the small spacing.
                            drawLine(
                                color = fieldLineColor,
                                start = Offset(0f, size.height + bottomSpacerHeight.toPx()),
                                end = Offset(size.width, size.height + bottomSpacerHeight.toPx()),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                ) {
                    // The hint is shown only while the value is empty.
                    if (value.isEmpty()) {
                        Text(
                            text = stringResource(R.string.nfs_port_search_hint),
                            color = MDKTheme.colors.textPrimary,
                            style = MDKTheme.typography.body,
                        )
                    } else Spacer(Modifier.height(spacerHeight))
                }
                innerTextField()
            },
        )
        // The error row is added under the field after a small gap, inside the same column.
        if (showError) {
            Spacer(Modifier.height(MDKTheme.spacing.small))
            errorMessage()
        }
        // The key is the remembered requester, so this effect starts once when the field enters
        // composition. A later change to disableAutoFocus does not run it again.
        LaunchedEffect(focusRequester) {
            if (disableAutoFocus.not()) {
                // Focus is requested only after the next frame, because a FocusRequester
                // must already be attached through focusRequester on the text field before
                // requestFocus can succeed.
                withFrameNanos { }
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * Applies to the whole search column, so the input's tag and the tag of any error row under it are
 * both exposed as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.applySearchTestTags() {
    testTagsAsResourceId = true
}
