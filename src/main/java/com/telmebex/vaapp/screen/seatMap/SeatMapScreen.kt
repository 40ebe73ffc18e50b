/*
 * Builds a full-size seat map Scaffold with a centered top bar holding a back button, a
 * placeholder body and a bottom bar with a save button. The caller supplies the SeatMapState and
 * both click callbacks, so this code only draws them and never changes state itself. The save
 * button shows its loading look only for ProcessingState.
 */
package com.telmebex.vaapp.screen.seatMap

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.icons.Icona
import com.raltevo.android.vhbuildertools.icons.MdkIcona
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
private fun SeatMapBottomBar(
    state: SeatMapState,
    onSaveAndExitClicked: () -> Unit
) = Row(
    modifier = Modifier.padding(MDKTheme.spacing.contentPadding),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // The button label is hidden while the request is in progress
    val processing = state == SeatMapState.ProcessingState
    // The label and the loading flag both come from the single `processing` check, so Standby,
    // Success and Error all show "Save and exit". The click callback stays attached in every
    // state.
    MdkButtons.primaryButton(
        text = if (processing) "" else "Save and exit",
        onClick = onSaveAndExitClicked,
        loading = processing
    )
}

/**
 * Hands bottomSheetViewState to the bottom bar unchanged and passes both callbacks straight
 * through.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun SeatMapScreen(
    bottomSheetViewState: SeatMapState,
    onSaveAndExitClicked: () -> Unit,
    onBackIconClick: () -> Unit
) = Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = { SeatMapTopBar(onBackIconClick = onBackIconClick) },
    bottomBar = {
        SeatMapBottomBar(
            state = bottomSheetViewState,
            onSaveAndExitClicked = onSaveAndExitClicked,
        )
    }, containerColor = MDKTheme.colors.background
) {
    // `it` is the Scaffold's inner padding, which keeps the body from being drawn under the top
    // and bottom bars.
    SeatMapScreenContent(modifier = Modifier.padding(it))
}

/**
 * The caller's modifier goes on the Box, while the label gets its own Modifier that centers it.
 */
@Composable
internal fun SeatMapScreenContent(
    modifier: Modifier = Modifier
) = Box(modifier = modifier) {
    Text(
        text = "Seat Map Screen",
        modifier = Modifier.align(Alignment.Center)
    )
}

/**
 * The bar colors are built first and then given to CenterAlignedTopAppBar through `let`.
 */
@Composable
private fun SeatMapTopBar(onBackIconClick: () -> Unit) =
    TopAppBarDefaults.topAppBarColors(
        containerColor = MDKTheme.colors.surface,
        navigationIconContentColor = MDKTheme.colors.onSurface
    ).let { colors ->
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = "Seat Map",
                    style = MDKTheme.typographyV2.headlineSmall,
                )
            },
            navigationIcon = {
                IconButton(onClick = { onBackIconClick() }) {
                    // Taps are handled by the surrounding IconButton.
                    MdkIcona.iconButton(
                        icona = Icona.BACK,
                        modifier = Modifier
                    )
                }
            }, colors = colors
        )
    }
