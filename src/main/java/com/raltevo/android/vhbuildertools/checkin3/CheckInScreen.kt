/*
 * Shows a placeholder screen: a box filling all available space with the literal label
 * "CheckInScreen" centred inside it.
 */
package com.raltevo.android.vhbuildertools.checkin3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CheckInScreen() {
    Box(Modifier.fillMaxSize()) {
        Text("CheckInScreen", Modifier.align(Alignment.Center))
    }
}
