package com.telmebex.vaapp.screen.home

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel
import com.raltevo.android.vhbuildertools.bottomsheet.MenuAction
import com.raltevo.android.vhbuildertools.bottomsheet.VABottomSheet
import com.raltevo.android.vhbuildertools.bottomsheet2.SheetConfig
import com.raltevo.android.vhbuildertools.collections.ButtonListFactory
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.icons.RDrawables
import com.raltevo.android.vhbuildertools.membership.PointsScreenEvent
import com.raltevo.android.vhbuildertools.res.RStrings
import com.raltevo.android.vhbuildertools.sheets.MDKBottomSheet
import com.raltevo.android.vhbuildertools.staffpriority.staffPriorityBottomSheet
import com.raltevo.android.vhbuildertools.tooltip.ShareTripBottomSheet

/**
 * Renders every home bottom sheet from one state snapshot; each child draws nothing while its
 * state is Hide/Default, so several may show at once if several states are Show.
 */
@Composable
fun HomeBottomSheets(
    bottomSheets: HomeViewModel.UiState.BottomSheetsState,
    onVelocityPointsBottomSheetEvent: (PointsScreenEvent) -> Unit,
    shareTripHolder: ShareTripStateHolder,
    dismissUpgradeBottomSheet: (BottomSheetDataModel) -> Unit,
    dismissPriorityListBottomSheet: () -> Unit,
    dismissMDKBottomSheet: (Boolean, SheetConfig) -> Unit,
) {
    // Dismiss callbacks receive the shown data so the caller can tell which sheet closed.
    UpgradeBottomSheet(bottomSheets.upgradeBottomSheetViewState, dismissUpgradeBottomSheet)
    SetPriorityListBottomSheet(
        viewState = bottomSheets.priorityListBottomSheetViewState,
        closePriorityListBottomSheetViewState = dismissPriorityListBottomSheet,
    )
    VelocityPointsBottomSheet(
        bottomSheets.velocityPointsBottomSheetViewState,
        onVelocityPointsBottomSheetEvent,
    )
    // Dismissal reports whether a CTA closed the sheet, along with its config.
    BottomSheet(
        bottomSheets.mdkBottomSheetViewState, dismissMDKBottomSheet
    )

    ShareTripBottomSheet(
        stateHolder = shareTripHolder,
    )
}

@Composable
private fun BottomSheet(
    viewState: MdkSheetState,
    closeMDKBottomSheetViewState: (isCtaTap: Boolean, sheetConfig: SheetConfig) -> Unit
) {
    // Created before the when so the state survives Default/Show switches; skipping partial
    // expansion makes the sheet open fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    when (viewState) {
        is MdkSheetState.Default -> Unit

        is MdkSheetState.Show -> {
            val sheetConfig = viewState.config
            MDKBottomSheet(
                sheetState = sheetState,
                sheetConfig = sheetConfig,
                scrollType = sheetConfig.scrollType,
                onDismiss = remember(closeMDKBottomSheetViewState, viewState) {
                    { isCtaTap ->
                        closeMDKBottomSheetViewState(
                            isCtaTap,
                            viewState.config
                        )
                    }
                },
                content = { sheetConfig.bodyContent() }
            )
        }
    }
}

@Composable
private fun SetPriorityListBottomSheet(
    viewState: LoginScreenRoute,
    closePriorityListBottomSheetViewState: () -> Unit
) {
    // Scope tied to this composable, handed to the sheet so it can animate its own show/hide.
    val coroutineScope = rememberCoroutineScope()
    // Partial expansion is allowed here, unlike the MDK and upgrade sheets.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    when (viewState) {
        is LoginScreenRoute.Hide -> Unit

        is LoginScreenRoute.Show -> {
            viewState.data.let { bottomSheetData ->
                staffPriorityBottomSheet(
                    data = bottomSheetData,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState,
                    dismissBottomSheet = closePriorityListBottomSheetViewState
                )
            }
        }
    }
}

@Composable
private fun UpgradeBottomSheet(
    viewState: UpgradeSheetState,
    closeUpgradeBottomSheetViewState: (bottomSheetDataModel: BottomSheetDataModel) -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    when (viewState) {
        is UpgradeSheetState.Hide -> Unit
        is UpgradeSheetState.Show -> {
            val bottomSheetData = viewState.data
            VABottomSheet(
                sheetState = sheetState,
                data = bottomSheetData,
                onDismiss = remember(closeUpgradeBottomSheetViewState, bottomSheetData) {
                    {
                        closeUpgradeBottomSheetViewState(bottomSheetData)
                    }
                }
            )
        }
    }
}

@Composable
private fun VelocityPointsBottomSheet(
    viewState: VelocityPointsSheetState,
    sendVelocityPointsToggle: (PointsScreenEvent) -> Unit
) {
    when (viewState) {
        is VelocityPointsSheetState.Hide -> Unit

        is VelocityPointsSheetState.Show -> {
            // Sheet state is remembered only while Show is active, so each new Show starts a
            // fresh, partially expandable sheet; the other sheets keep one state across Hide/Show
            // because theirs sits above the when.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            // The model is rebuilt on every recomposition while shown; only the click lambdas are
            // remembered.
            val bottomSheetData = BottomSheetDataModel(
                stringResource(id = RStrings.velocity_points_title),
                menuAction = ButtonListFactory.createActionList(
                    MenuAction(
                        title = stringResource(id = RStrings.validate_points_announce_error_button_text),
                        null,
                        null,
                        trailingIcon = RDrawables.ic_ro_chevron_right_24,
                        onClick = remember(sendVelocityPointsToggle) {
                            { sendVelocityPointsToggle(PointsScreenEvent.ActivityStatementClick) }
                        }
                    ),
                    MenuAction(
                        title = stringResource(id = RStrings.redeem_points_title),
                        null,
                        null,
                        trailingIcon = RDrawables.ic_ro_chevron_right_24,
                        onClick = remember(sendVelocityPointsToggle) {
                            { sendVelocityPointsToggle(PointsScreenEvent.RedeemPointsClick) }
                        }
                    ),
                    MenuAction(
                        title = stringResource(id = RStrings.ways_to_earn_points_title),
                        null,
                        null,
                        trailingIcon = RDrawables.ic_ro_chevron_right_24,
                        onClick = remember(sendVelocityPointsToggle) {
                            { sendVelocityPointsToggle(PointsScreenEvent.WaysToEarnPointsClick) }
                        }
                    ),
                ),
            )

            VABottomSheet(
                sheetState = sheetState,
                data = bottomSheetData,
                onDismiss = remember(sendVelocityPointsToggle) {
                    { isCtaTap ->
                        sendVelocityPointsToggle(PointsScreenEvent.Dismiss(isCtaTap))
                    }
                }
            )
        }
    }
}
