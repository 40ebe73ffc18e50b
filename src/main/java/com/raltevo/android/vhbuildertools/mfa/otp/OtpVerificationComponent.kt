/*
 * Renders a one-time-code input as a row of fixed-size bordered cells, with one digit in each
 * cell, over a hidden text field that takes the keyboard input. The caller owns the current value
 * and receives each accepted edit through onValueChange. OtpVerificationComponent filters edits,
 * reports completeness, and tracks focus locally. It then draws one OtpText cell per position from
 * the value it was passed, so the cells only change when the caller passes back the updated value.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import android.text.TextUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

// A single bordered cell showing one OTP digit, followed by a spacer
@Composable
fun RowScope.OtpText(
    otpDigit: String,
    height: Dp,
    width: Dp,
    spacerWidth: Dp,
    modifier: Modifier = Modifier,
    color: Color = MDKTheme.colors.divider,
) {
    // The fixed height plus wrapContentHeight centres the glyph vertically inside the bordered box
    // instead of pinning it to the top.
    Text(
        text = otpDigit,
        modifier = modifier
            .height(height)
            .width(width)
            .border(
                1.dp,
                color, RoundedCornerShape(MDKTheme.dimens.cornerRadius)
            )
            .wrapContentHeight(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
        style = MDKTheme.typography.title
    )
    // The spacer follows every cell, including the last, so the row always ends with a trailing
    // gap of spacerWidth.
    Spacer(modifier = Modifier.width(spacerWidth))
}

/**
 * Stateless about the code itself, because otpValue must be hoisted and written back by the caller
 * from onValueChange. Otherwise the field and cells never show what was typed.
 */
@Composable
fun OtpVerificationComponent(
    modifier: Modifier = Modifier,
    otpComplete: (Boolean) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onDoneClicked: () -> Unit,
    otpValue: TextFieldValue,
    height: Dp = 48.dp,
    width: Dp = 50.dp,
    maxLength: Int = 6,
    spacing: Dp = MDKTheme.spacing.small,
    isEnabled: Boolean = true,
) {
    // Focus is kept locally and used only to decide which cell gets the highlight border.
    val isFocused = remember { mutableStateOf(false) }

    val finalModifier = modifier
        .onFocusChanged { focusState ->
            isFocused.value = focusState.isFocused
        }
        .semantics(mergeDescendants = false) {
            // Lets UI automation find the field by its test tag as a resource id.
            testTagsAsResourceId = true
        }
        .testTag("otp_input_box")

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )
    val keyboardActions = KeyboardActions(onDone = { onDoneClicked() })

    BasicTextField(
        value = otpValue,
        onValueChange = {
            if (it.text.length <= maxLength && TextUtils.isDigitsOnly(it.text)) {
                // An edit is forwarded only if it is all digits and no longer than maxLength.
                // Rejected edits are dropped whole, so with maxLength 6, pasting "1234567" changes
                // nothing rather than being truncated. Clearing to empty text passes the check.
                onValueChange(it)
                // Runs on every accepted edit. It reports true only at exactly maxLength, so
                // deleting from 6 digits to 5 reports false again.
                otpComplete(it.text.length == maxLength)
            }
        },
        modifier = finalModifier,
        enabled = isEnabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = { inner ->
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clipToBounds(),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    for (i in 0 until maxLength) {
                        val char = when {
                            // Positions past the typed text show a space, so every cell keeps its
                            // size and border.
                            i >= otpValue.text.length -> " "
                            else -> otpValue.text[i].toString()
                        }
                        // Highlight the cell where the next digit will be typed
                        val boxColor = if (isFocused.value && i == otpValue.text.length) {
                            // Once all maxLength digits are typed, the text length equals
                            // maxLength and matches no index, so no cell is highlighted.
                            Color.Black
                        } else {
                            MDKTheme.colors.divider
                        }
                        OtpText(
                            char,
                            height,
                            width,
                            spacing,
                            color = boxColor
                        )
                    }
                }
                // The real editable field sits in this 1dp strip below the cells, so it still
                // receives focus and keystrokes while the cells above display the digits.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .alpha(0f),  // Make TextField invisible but still functional
                    contentAlignment = Alignment.TopStart
                ) {
                    inner()
                }
            }
        }
    )
}
