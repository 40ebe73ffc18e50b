/*
 * A Compose single-line text input that checks each edit against a length limit and a regex, can
 * uppercase accepted text, and reports the resulting text to the caller. The remembered
 * TextFieldValue is the single source of what is shown: the filtering lambda writes it and
 * TextField reads it back. A remembered focus flag, set by onFocusChanged, picks the label style.
 * A labelResId other than -1 turns on a red border and tint and shows that string resource as a
 * message under the field.
 */
package com.raltevo.android.vhbuildertools.retrievebooking2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

/**
 * labelResId of -1 means no message; any other value is passed to stringResource and must be a
 * valid resource id.
 */
@Composable
fun TextEntryField(
    modifier: Modifier = Modifier,
    label: String,
    initialValue: String? = "",
    labelResId: Int,
    maxLength: Int,
    regex: Regex,
    uppercase: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit
) {
    // Has no remember keys, so initialValue is read only on first composition and later changes to
    // it are ignored; null starts the field empty.
    val textFieldValue = remember {
        mutableStateOf(TextFieldValue(initialValue ?: ""))
    }
    val isFocused = remember { mutableStateOf(false) }

    // Both colours switch on the same -1 check as the message text below, so the red styling and
    // the message always appear together.
    val borderColor =
        if (labelResId != -1) ButtonPalette.RedScale.darkest else ButtonPalette.GreyScale.shade1
    val backgroundColor =
        if (labelResId != -1) ButtonPalette.RedScale.darkest.copy(alpha = 0.1f) else Color.Transparent

    // Keyed on the filter inputs and the callback, so a new maxLength, regex or lambda rebuilds
    // the handler instead of keeping the old ones.
    val textChangeStateChange = remember(
        maxLength,
        regex,
        uppercase,
        onValueChange,
    ) {
        { it: TextFieldValue ->
            // Rejected input keeps the previous value, but the current text is still reported.
            if (it.text.length <= maxLength && it.text.matches(regex)) {
                // matches needs the whole text to match, and clearing the field is kept only if
                // the regex accepts an empty string; with maxLength 6, a seventh character is
                // rejected.
                textFieldValue.value = if (uppercase) {
                    // copy keeps the edit's selection and composition, and only the text is
                    // uppercased, using the current locale.
                    it.copy(text = it.text.toUpperCase(Locale.current))
                } else {
                    it
                }
            }
            // Reads the stored value after any update, so the caller gets the uppercased text, or
            // the previous text again when the edit was rejected.
            onValueChange(textFieldValue.value.text)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tinted background sits behind the padded field, and testTagsAsResourceId exposes the
        // label test tag as a resource id.
        Box(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(MDKTheme.spacing.cornerRadius)
                )
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.Center
        ) {
            // The built-in borders are transparent, so the visible outline is the 1dp modifier
            // border, drawn inside the padding.
            TextField(
                value = textFieldValue.value,
                onValueChange = textChangeStateChange,
                modifier = Modifier
                    .padding(MDKTheme.spacing.medium)
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        borderColor,
                        RoundedCornerShape(MDKTheme.spacing.medium)
                    )
                    .onFocusChanged { focusState: FocusState ->
                        isFocused.value = focusState.isFocused
                    }
                    .testTag(label),
                label = {
                    val style = if (isFocused.value || textFieldValue.value.text.isNotEmpty()) {
                        // Focused or non-empty fields use medium-weight bodyLarge.
                        MDKTheme.typographyV2.bodyLarge.applyMedium()
                    } else {
                        // The caption style applies only when the field is both unfocused and
                        // empty.
                        MDKTheme.typography.caption
                    }
                    Text(
                        text = label,
                        color = ButtonPalette.GreyScale.shade5,
                        style = style
                    )
                },
                keyboardOptions = keyboardOptions,
                singleLine = true,
                shape = RoundedCornerShape(MDKTheme.spacing.medium),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = ButtonPalette.GreyScale.shade7,
                    unfocusedTextColor = ButtonPalette.GreyScale.shade7,
                    focusedContainerColor = MDKTheme.colors.surface,
                    unfocusedContainerColor = MDKTheme.colors.surface,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent
                )
            )
        }
        // Draws the message in the same red as the border, under the tinted box.
        if (labelResId != -1) {
            Text(
                text = stringResource(labelResId),
                modifier = Modifier
                    .padding(top = MDKTheme.spacing.small)
                    .padding(horizontal = MDKTheme.spacing.medium),
                color = ButtonPalette.RedScale.darkest,
                style = MDKTheme.typographyV2.labelSmall
            )
        }
    }
}
