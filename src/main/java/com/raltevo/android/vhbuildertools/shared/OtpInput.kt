/*
 * Keeps the typed code itself, which survives recreation through rememberSaveable, and reports it
 * upward on every key press. The caller owns only whether the pad is visible.
 */
package com.raltevo.android.vhbuildertools.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * On-screen number pad for a code of [length] digits. Each key press hands the whole code typed so far
 * to [onValueChange]; once the code is complete the pad asks to be hidden through [updateShowKeyPad].
 * Nothing is drawn while [showKeypad] is false.
 */
@Composable
fun OtpInput(
    length: Int,
    onValueChange: (String) -> Unit,
    showKeypad: Boolean,
    updateShowKeyPad: (Boolean) -> Unit,
) {
    // Declared before the early return, so the saved code is kept while the pad is hidden and
    // carries on when the pad shows again.
    var code by rememberSaveable { mutableStateOf("") }
    if (!showKeypad) return

    fun press(key: String) {
        // Delete drops one digit and does nothing on an empty code, and take cuts off any digit
        // beyond the limit. Example with length 4: "123" plus "4" gives "1234", and "1234" plus
        // "5" stays "1234".
        code = if (key == DELETE) code.dropLast(1) else (code + key).take(length)
        // The code is reported even when it did not change, for example after delete on an empty
        // code.
        onValueChange(code)
        // Fires on every press that leaves the code full, not only the first such press. Delete
        // never fires it, because it shortens the code.
        if (code.length == length) updateShowKeyPad(false)
    }

    Column(modifier = Modifier.fillMaxWidth().testTag("otp_keypad")) {
        // Rows are drawn in KEYS order; the last row has only 0 and delete, so SpaceEvenly spreads
        // those two keys across its width.
        KEYS.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                row.forEach { key ->
                    TextButton(onClick = { press(key) }) {
                        Text(text = key, style = MDKTheme.typography.title)
                    }
                }
            }
        }
    }
}

private const val DELETE = "⌫"

/**
 * Each entry serves both as the button's label and as the value passed to press.
 */
private val KEYS = listOf(
    listOf("1", "2", "3"),
    listOf("4", "5", "6"),
    listOf("7", "8", "9"),
    listOf("0", DELETE),
)
