/*
 * Thin composable wrappers that forward text, click handler and modifier straight to the MDK
 * primary, secondary and tertiary buttons. Only the primary and tertiary wrappers take an enabled
 * flag and pass it on; the secondary wrapper passes none.
 */
package com.raltevo.android.vhbuildertools.buttons3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.raltevo.android.vhbuildertools.buttons.MDKPrimaryButton
import com.raltevo.android.vhbuildertools.buttons.MDKSecondaryButton
import com.raltevo.android.vhbuildertools.buttons.MDKTertiaryButton
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun appButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    MDKPrimaryButton(text = text, onClick = onClick, modifier = modifier, enabled =enabled )
}

@Composable
fun outlinedRoundedButton(
    text: String,
    onClick: () -> Unit,
    textStyle: TextStyle ,
    modifier: Modifier = Modifier
) {
    // The caller must supply the text style here, because this wrapper has no default for it,
    // unlike the tertiary one.
    MDKSecondaryButton(text = text, onClick = onClick, modifier = modifier, style = textStyle)
}

/**
 * When the caller omits a style, it defaults to MDKTheme.typography.buttonText, read at each call.
 */
@Composable
fun tertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle =MDKTheme.typography.buttonText
) {
    MDKTertiaryButton(text = text, onClick = onClick, modifier = modifier, style = style, enabled = enabled)
}
