/*
 * Builds composable lambdas for two spacers and three MDKBottomSheet previews. Each spacer is a
 * Spacer padded by MDKTheme.spacing.spacing. Each preview follows the same steps. It creates a
 * standard sheet state that starts Expanded with skipHiddenState true, so the sheet cannot reach
 * the hidden state. It reads the context from LocalContext and remembers no-op callbacks so the
 * same lambda instances survive recomposition. It then builds an MDKSheetConfig subtype and passes
 * that config, its bodyContent and a no-op close callback to MDKBottomSheet. The config itself is
 * not remembered, so it is rebuilt on every recomposition. Taps, text edits and close requests do
 * nothing.
 */
package com.raltevo.android.vhbuildertools.bottomsheet2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.sheets.MDKBottomSheet

/**
 * Holds the composable lambdas used by the sheet configs.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletons {

    // region Spacers
    val defaultSpacer: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.padding(MDKTheme.spacing.spacing)
        )
    }

    /**
     * Same padding as defaultSpacer, so both spacers render identically unless MDKTheme.spacing.spacing
     * is changed for one of them.
     */
    val secondarySpacer: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.padding(MDKTheme.spacing.spacing)
        )
    }
    // endregion

    // region Sheets with no-op callbacks
    val okBookFlightAltPreview: @Composable () -> Unit = {
        val state = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = true
        )
        val context = LocalContext.current
        val primaryAction = remember { {} }
        val secondaryAction = remember { {} }
        val state2: MDKSheetConfig = MDKSheetConfig.OkBookFlightAltSheet(
            context,
            primaryAction,
            secondaryAction
        )
        val bodyContent = state2.bodyContent
        val bs = remember<(Boolean) -> Unit> { {} }
        MDKBottomSheet(
            modalBottomSheetState = state,
            config = state2,
            closeBottomSheet = bs,
            bodyContent = bodyContent
        )
    }

    /**
     * Like the flight preview, but EconomyXCheckedIn also takes one (String) -> Unit callback
     * after the two actions. Here it is a remembered no-op, so typed text is discarded.
     */
    val economyXCheckedInPreview: @Composable () -> Unit = {
        val state = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = true
        )
        val context = LocalContext.current
        val primaryAction = remember { {} }
        val secondaryAction = remember { {} }
        val textChange = remember<(String) -> Unit> { {} }
        val state2: MDKSheetConfig = MDKSheetConfig.EconomyXCheckedIn(
            context,
            primaryAction,
            secondaryAction,
            textChange
        )
        val bodyContent = state2.bodyContent
        val bs = remember<(Boolean) -> Unit> { {} }
        MDKBottomSheet(
            modalBottomSheetState = state,
            config = state2,
            closeBottomSheet = bs,
            bodyContent = bodyContent
        )
    }

    /**
     * EconXNoEligibleBooking takes two text callbacks, in the order textChange then textChange2,
     * after the primary and secondary actions. Swapping them changes nothing here because both are
     * no-ops.
     */
    val econXNoEligibleBookingPreview: @Composable () -> Unit = {
        val state = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = true
        )
        val context = LocalContext.current
        val primaryAction = remember { {} }
        val secondaryAction = remember { {} }
        val textChange = remember<(String) -> Unit> { {} }
        val textChange2 = remember<(String) -> Unit> { {} }
        val state2: MDKSheetConfig = MDKSheetConfig.EconXNoEligibleBooking(
            context,
            primaryAction,
            secondaryAction,
            textChange,
            textChange2
        )
        val bodyContent = state2.bodyContent
        val bs = remember<(Boolean) -> Unit> { {} }
        MDKBottomSheet(
            modalBottomSheetState = state,
            config = state2,
            closeBottomSheet = bs,
            bodyContent = bodyContent
        )
    }
    // endregion
}
