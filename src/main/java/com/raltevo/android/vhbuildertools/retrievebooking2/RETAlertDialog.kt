/*
 * Shows a themed Material 3 alert dialog with a primary confirm button, an optional secondary
 * dismiss button, a title and optional body text. Confirming calls onConfirmationRequest. Closing
 * the dialog outside the buttons, or pressing the dismiss button, calls onDismissRequest.
 */
package com.raltevo.android.vhbuildertools.retrievebooking2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttons.MDKPrimaryButton
import com.raltevo.android.vhbuildertools.buttons.MDKSecondaryButton
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Both buttons use this fixed width, so the confirm and dismiss buttons line up at the same size.
 */
private val dialogWidth = 120.dp

/**
 * The modifier parameter is accepted but never applied to the AlertDialog. Callers own the
 * visibility state and must stop composing this dialog in their callbacks.
 */
@Composable
fun RETAlertDialog(
    modifier: Modifier = Modifier,
    dialogTitle: String,
    dialogText: String,
    confirmationButtonText: String,
    dismissButtonText: String? = null,
    onConfirmationRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The corner radius comes from the theme's medium spacing value, not from a dedicated shape
    // token.
    val shape = RoundedCornerShape(MDKTheme.spacing.medium)
    val containerColor = MDKTheme.colors.surface
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            MDKPrimaryButton(
                onClick = { onConfirmationRequest() },
                modifier = Modifier
                    .width(dialogWidth)
                    .height(MDKTheme.spacing.large),
                text = confirmationButtonText,
                style = MDKTheme.typography.button,
            )
        },
        dismissButton = {
            dismissButtonText?.let {
                // This button shows only when dismissButtonText is non-null. A null value gives a
                // single-button dialog that can still be dismissed by tapping outside it.
                MDKSecondaryButton(
                    onClick = { onDismissRequest() },
                    modifier = Modifier
                        .width(dialogWidth)
                        .height(MDKTheme.spacing.large),
                    text = it,
                    style = MDKTheme.typography.button,
                )
            }
        },
        title = {
            Text(
                text = dialogTitle,
                color = if (dialogText.isNotEmpty()) MDKTheme.colors.onSurface else MDKTheme.colors.onSurfaceVariant,
                style = if (dialogText.isNotEmpty()) MDKTheme.typography.headline else MDKTheme.typography.button,
            )
        },
        text = {
            if (dialogText.isNotEmpty()) {
                // An empty dialogText leaves out the body. The title then switches from
                // headline/onSurface to button/onSurfaceVariant styling, for example in a
                // title-only prompt.
                Text(
                    text = dialogText,
                    color = MDKTheme.colors.onSurfaceVariant,
                    style = MDKTheme.typography.body,
                )
            }
        },
        shape = shape,
        containerColor = containerColor,
    )
}
