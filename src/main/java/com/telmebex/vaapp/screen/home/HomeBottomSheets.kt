/*
 * Shows the home screen's modal bottom sheets, driven by the sheet states in one BottomSheets UI
 * state. Each private composable switches on its own sealed show/hide state and draws nothing in
 * the hidden case. In the shown case it builds a sheet and sends dismissals and taps back to the
 * caller through the matching callback. The share-trip sheet takes a state holder instead of a
 * value from the UI state.
 */
package com.telmebex.vaapp.screen.home

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel
import com.raltevo.android.vhbuildertools.bottomsheet.MenuAction
import com.raltevo.android.vhbuildertools.bottomsheet.VABottomSheet
import com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig
import kotlinx.collections.immutable.persistentListOf
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.membership.PointsScreenEvent
import com.raltevo.android.vhbuildertools.sheets.MDKBottomSheet
import com.raltevo.android.vhbuildertools.staffpriority.StaffPriorityBottomSheet
import com.raltevo.android.vhbuildertools.tooltip.ShareTripBottomSheet
import com.telmebex.vaapp.R

/**
 * Calls every sheet composable on each composition and lets each one decide from its own state
 * whether anything appears, so several sheets can be shown at once.
 */
@Composable
fun HomeBottomSheets(
    bottomSheets: HomeViewModel.UiState.BottomSheets,
    onVelocityPointsBottomSheetEvent: (PointsScreenEvent) -> Unit,
    shareTripHolder: ShareTripStateHolder,
    dismissUpgradeBottomSheet: (BottomSheetDataModel) -> Unit,
    dismissPriorityListBottomSheet: () -> Unit,
    dismissMDKBottomSheet: (Boolean, MDKSheetConfig) -> Unit,
) {
    UpgradeBottomSheet(bottomSheets.upgradeBottomSheetViewState, dismissUpgradeBottomSheet)
    SetPriorityListBottomSheet(
        viewState = bottomSheets.priorityListBottomSheetViewState,
        closePriorityListBottomSheetViewState = dismissPriorityListBottomSheet,
    )
    VelocityPointsBottomSheet(
        bottomSheets.velocityPointsBottomSheetViewState,
        onVelocityPointsBottomSheetEvent,
    )
    // The MDK sheet's dismiss callback receives both the CTA flag and the sheet config.
    BottomSheet(
        bottomSheets.mdkBottomSheetViewState, dismissMDKBottomSheet
    )

    ShareTripBottomSheet(
        shareTripHolder = shareTripHolder,
    )
}

/**
 * Shows an MDK sheet whose body, scroll direction and content all come from the config carried by
 * ConfigState.Show.
 */
@Composable
private fun BottomSheet(
    viewState: ConfigState,
    closeMDKBottomSheetViewState: (isCtaTap: Boolean, sheetConfig: MDKSheetConfig) -> Unit
) {
    // Remembered outside the when, so the same sheet state persists across Default/Show switches;
    // skipPartiallyExpanded = true opens the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    when (viewState) {
        is ConfigState.Default -> Unit

        is ConfigState.Show -> {
            val sheetConfig = viewState.config
            // The close lambda is remembered on both the callback and viewState, so it is rebuilt
            // only when either changes. It reports the config of the Show state it was built from.
            MDKBottomSheet(
                modalBottomSheetState = sheetState,
                config = sheetConfig,
                scrollDirection = sheetConfig.scrollType,
                closeBottomSheet = remember(closeMDKBottomSheetViewState, viewState) {
                    { isCtaTap: Boolean ->
                        closeMDKBottomSheetViewState(
                            isCtaTap,
                            viewState.config
                        )
                    }
                },
                bodyContent = { sheetConfig.bodyContent() }
            )
        }
    }
}

/**
 * Shows the staff priority list while the state is OverlayState.Show and hands it the caller's
 * dismiss callback unchanged.
 */
@Composable
private fun SetPriorityListBottomSheet(
    viewState: OverlayState,
    closePriorityListBottomSheetViewState: () -> Unit
) {
    // Scope tied to this composable's lifetime, passed to the staff sheet so it can launch its own
    // sheet animations.
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = false lets this sheet stop at a partially expanded height before
    // full expansion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    when (viewState) {
        is OverlayState.Hide -> Unit

        is OverlayState.Show -> {
            viewState.data.let { bottomSheetData ->
                StaffPriorityBottomSheet(
                    staffPriorityContent = bottomSheetData,
                    scope = coroutineScope,
                    modalBottomSheetState = sheetState,
                    onDismiss = closePriorityListBottomSheetViewState
                )
            }
        }
    }
}

/**
 * Shows the upgrade sheet for PanelState.Show and, on close, returns the shown data model to the
 * caller.
 */
@Composable
private fun UpgradeBottomSheet(
    viewState: PanelState,
    closeUpgradeBottomSheetViewState: (bottomSheetDataModel: BottomSheetDataModel) -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    when (viewState) {
        is PanelState.Hide -> Unit
        is PanelState.Show -> {
            val bottomSheetData = viewState.data
            // The Boolean passed to closeBottomSheet is ignored here. The caller only gets back
            // the same BottomSheetDataModel that was displayed.
            VABottomSheet(
                modalBottomSheetState = sheetState,
                bottomSheetContent = bottomSheetData,
                closeBottomSheet = remember(closeUpgradeBottomSheetViewState, bottomSheetData) {
                    { _: Boolean ->
                        closeUpgradeBottomSheetViewState(bottomSheetData)
                    }
                }
            )
        }
    }
}

/**
 * Builds the points menu locally from string resources and turns every tap or dismissal into a
 * PointsScreenEvent.
 */
@Composable
private fun VelocityPointsBottomSheet(
    viewState: VisibilityEvent,
    sendVelocityPointsToggle: (PointsScreenEvent) -> Unit
) {
    when (viewState) {
        is VisibilityEvent.Hide -> Unit

        is VisibilityEvent.Show -> {
            // Created only inside the Show branch, unlike the other sheets, so the state is
            // dropped on Hide and a fresh one starts on the next Show.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            // Rebuilt whenever this branch recomposes. Each of the three menu entries sends a
            // different PointsScreenEvent through the same callback, and remember keyed on that
            // callback keeps the click lambdas stable.
            val bottomSheetData = BottomSheetDataModel(
                stringResource(id = R.string.velocity_points_title),
                menuAction = persistentListOf(
                    MenuAction(
                        title = stringResource(id = R.string.validate_points_announce_error_button_text),
                        null,
                        null,
                        trailingIcon = R.drawable.ic_arrow_forward_right,
                        onClick = remember(sendVelocityPointsToggle) {
                            { sendVelocityPointsToggle(PointsScreenEvent.ActivityStatementClick) }
                        }
                    ),
                    MenuAction(
                        title = stringResource(id = R.string.redeem_points_title),
                        null,
                        null,
                        trailingIcon = R.drawable.ic_arrow_forward_right,
                        onClick = remember(sendVelocityPointsToggle) {
                            { sendVelocityPointsToggle(PointsScreenEvent.RedeemPointsClick) }
                        }
                    ),
                    MenuAction(
                        title = stringResource(id = R.string.ways_to_earn_points_title),
                        null,
                        null,
                        trailingIcon = R.drawable.ic_arrow_forward_right,
                        onClick = remember(sendVelocityPointsToggle) {
                            { sendVelocityPointsToggle(PointsScreenEvent.WaysToEarnPointsClick) }
                        }
                    ),
                ),
            )

            // The dismiss wraps the CTA flag in PointsScreenEvent.Dismiss, so the caller can tell
            // a CTA tap from any other close.
            VABottomSheet(
                modalBottomSheetState = sheetState,
                bottomSheetContent = bottomSheetData,
                closeBottomSheet = remember(sendVelocityPointsToggle) {
                    { isCtaTap: Boolean ->
                        sendVelocityPointsToggle(PointsScreenEvent.Dismiss(isCtaTap))
                    }
                }
            )
        }
    }
}
