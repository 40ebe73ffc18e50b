package com.raltevo.android.vhbuildertools.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Blocking dialog which can only be dismissed by a specified confirm action.
 * <br>
 * This Composable can only be used to show a blocking dialog.
 * <br>
 * The dialog will be a Material3 [AlertDialog].
 *
 * @param title the dialog title
 * @param description the text to show in the description box
 * @param confirmButtonText the button text
 * @param confirmAction action to perform when the button is pressed
 */
@Composable
fun MdlConfirmDialog(
    title: String,
    description: String,
    confirmButtonText: String,
    confirmAction: () -> Unit
) {
    // The empty onDismissRequest ignores back presses and taps outside the dialog, so the only way
    // out is the confirm button; the dialog stays shown until the caller stops composing it.
    AlertDialog(onDismissRequest = {}, confirmButton = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Pressing the button only runs confirmAction and does not hide the dialog itself, so
            // confirmAction must change the state that composes this dialog.
            TextButton(
                onClick = { confirmAction.invoke() }
            ) {
                // The full-width row with End arrangement pushes the label to the right edge, and
                // the theme end padding keeps it off the border.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = MDKTheme.spacing.buttonEndPadding),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label takes its color from the app theme's button text rather than the
                    // Material default, so it matches other buttons in the app.
                    Text(
                        text = confirmButtonText,
                        color = MDKTheme.colors.primary
                    )
                }
            }
        }
    }, title = {
        Text(text = title)
    }, text = {
        Text(text = description)
    })
}
