/*
 * Two controlled Compose text fields that share one look: theme surface fill in every state, no
 * indicator line, and the theme corner radius. The caller owns the text and must feed each edit
 * back through the value parameter. The password field keeps its own show or hide flag, and that
 * flag switches the masking and the trailing icon together. The username field can drop edits that
 * contain non-digits before they reach the caller.
 */
package com.raltevo.android.vhbuildertools.chips

import android.text.TextUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Shows passwordValue as given, so with the default no-op onValueChange the text never changes.
 * The label always comes from the password label string, and placeholder shows only while the
 * value is empty.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    placeholder: String = "",
    passwordValue: String,
    onValueChange: (String) -> Unit = { },
    actions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
    style: TextStyle = MDKTheme.typography.body
) {
    // Starts hidden. rememberSaveable keeps the flag across recreation of the screen, but each
    // field keeps its own flag, so the caller can't read or set it.
    var isVisible by rememberSaveable { mutableStateOf(false) }
    // Setting all four container colours to the same surface colour stops the fill from changing
    // on focus, error or disable. Transparent indicators remove the underline.
    val color = TextFieldDefaults.colors(
        unfocusedContainerColor = MDKTheme.colors.surface,
        focusedContainerColor = MDKTheme.colors.surface,
        errorContainerColor = MDKTheme.colors.surface,
        disabledContainerColor = MDKTheme.colors.surface,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // The keyboard is a Password keyboard with a Done action, and actions decides what Done does.
    // singleLine keeps that action from inserting a newline.
    TextField(
        modifier = modifier
            .fillMaxWidth(),
        value = passwordValue,
        onValueChange = { newText -> onValueChange(newText) },
        placeholder = {
            Text(
                text = placeholder
            )
        },
        trailingIcon = {
            val icon = if (isVisible) ImageVector.vectorResource(
                id = DrawableIds.passwordVisibleIcon
            ) else ImageVector.vectorResource(
                id = DrawableIds.passwordHiddenIcon
            )
            val contentDescription = if (isVisible) stringResource(StringIds.passwordVisibleDescription) else stringResource(
                StringIds.passwordHiddenDescription
            )
            IconButton(onClick = { isVisible = !isVisible }) {
                // isVisible drives the icon and its description, so they always describe the
                // current state. A click flips the flag, and the recomposition also swaps the
                // visualTransformation.
                Icon(
                    imageVector = icon,
                    contentDescription = contentDescription
                )
            }
        },

        isError = false,
        visualTransformation = if (isVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = actions,
        singleLine = true,
        label = {
            Text(
                text = stringResource(id = StringIds.passwordLabel),
                color = MDKTheme.colors.textSecondary,
                style = style
            )
        },
        enabled = enabled,
        shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius),
        colors = color,
        textStyle = style
    )

}

/**
 * Unlike the password field, this one draws a 1dp divider-coloured border, allows several lines,
 * and takes its keyboard options from the caller. digitsOnly filters input but doesn't change the
 * keyboard type.
 */
@Composable
fun UsernameTextField(
    title: String,
    usernameValue: String,
    onValueChangeAction: (String) -> Unit,
    modifier: Modifier = Modifier,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions(),
    digitsOnly: Boolean = false,
    enabled: Boolean = true,
    style: TextStyle = MDKTheme.typography.body
) {
    // Same colour set as the password field. The visible edge comes from the border modifier, not
    // from an indicator.
    val colorUsername = TextFieldDefaults.colors(
        unfocusedContainerColor = MDKTheme.colors.surface,
        focusedContainerColor = MDKTheme.colors.surface,
        errorContainerColor = MDKTheme.colors.surface,
        disabledContainerColor = MDKTheme.colors.surface,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    TextField(
        value = usernameValue,
        onValueChange = {
            if (digitsOnly.not()) {
                onValueChangeAction(it)
            } else {
                // TextUtils.isDigitsOnly is true for an empty string, so clearing the field still
                // gets through. For example, "12" becomes "" and is passed on.
                if (TextUtils.isDigitsOnly(it)) {
                    onValueChangeAction(it)
                } else {
                    // A rejected edit never reaches the caller, so usernameValue stays the same
                    // and the field keeps showing the old text. For example, typing "a" after "12"
                    // leaves "12".
                    return@TextField
                }
            }
        },
        modifier = modifier.fillMaxWidth()
            .border(width = 1.dp, color = MDKTheme.colors.divider, shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius)),
        label = {
            Text(
                text = title,
                color = MDKTheme.colors.textSecondary,
                style = style
            )
        },
        singleLine = false,
        isError = false,
        keyboardOptions = options,
        keyboardActions = actions,
        enabled = enabled,
        shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius),
        colors = colorUsername,
        textStyle = style
    )
}
