/*
 * Shows a themed Material 3 alert dialog with a title, optional body text, a confirm button and an
 * optional dismiss button. NFSAlertDialog builds the dialog and draws its confirm button with the
 * private DialogPrimaryButton, which takes its colors from the theme's enabled Normal button
 * variant. The dismiss button, a back press and a tap outside the dialog all call the same
 * onDismissRequest. The confirm button calls only onConfirmationRequest.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import com.raltevo.android.vhbuildertools.buttons.MDKSecondaryButton
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayMode.ButtonMode
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Draws a filled button whose shape and minimum height come from buttonMode and whose minimum
 * width comes from the theme, with an optional single-line label centred inside.
 */
@Composable
private fun DialogPrimaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    buttonMode: ButtonMode = ButtonDisplayModels.standard,
    colors: ButtonColors,
    onClick: () -> Unit
) {
    val shape: Shape = buttonMode.shape()
    // The caller's modifier comes first in the chain, so a fixed height set there limits the
    // widthIn and heightIn minimums added after it.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .widthIn(min = MDKTheme.spacing.minButtonMinWidth)
            .heightIn(min = buttonMode.dimens().firstValue),
        shape = shape,
        colors = colors,
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        Box(
            Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null text leaves the Row empty, so the button shows only its container at its
                // minimum size.
                if (text != null) {
                    // The non-filling weight lets the label shrink to the width left in the
                    // button, so a long label ends in an ellipsis on one line instead of wrapping.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f, fill = false),
                        style = MDKTheme.typography.buttonText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun NFSAlertDialog(
    modifier: Modifier = Modifier,
    dialogTitle: String,
    dialogText: String,
    confirmationButtonText: String,
    dismissButtonText: String? = null,
    onConfirmationRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The name says button, but this shape goes to the dialog itself and rounds the corners of its
    // container.
    val buttonShape = RoundedCornerShape(MDKTheme.spacing.dialogCornerRadius)
    val containerColor = MDKTheme.colors.dialogContainer

    // Neither callback closes the dialog here, so the caller must stop composing it, usually from
    // both onConfirmationRequest and onDismissRequest.
    AlertDialog(
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            val buttonModifier = Modifier
                .height(MDKTheme.spacing.minButtonHeight)
            val colors = MDKTheme.colors.shapeScheme.getVariantsFor(ButtonVariant.Normal).enabled.getButtonColors()
            DialogPrimaryButton(
                modifier = buttonModifier,
                text = confirmationButtonText,
                colors = colors,
                onClick = { onConfirmationRequest() }
            )
        },
        dismissButton = {
            // The dismiss button is only shown when a label is given
            dismissButtonText?.let {
                // Uses the same fixed height as the confirm button so the two buttons line up.
                val buttonModifier = Modifier
                    .height(MDKTheme.spacing.minButtonHeight)
                MDKSecondaryButton(
                    onClick = { onDismissRequest() },
                    modifier = buttonModifier,
                    text = it
                )
            }
        },
        title = {
            Text(
                dialogTitle,
                style = MDKTheme.typography.dialogTitle,
                color = ButtonPalette.TealScale.shade5,
            )
        },
        text = {
            if (dialogText.isNotEmpty()) {
                // An empty dialogText leaves the body slot blank, and the title still shows.
                Text(
                    dialogText,
                    style = MDKTheme.typography.dialogText,
                    color = ButtonPalette.GreyScale.shade7,
                )
            }
        },
        shape = buttonShape,
        containerColor = containerColor
    )
}
