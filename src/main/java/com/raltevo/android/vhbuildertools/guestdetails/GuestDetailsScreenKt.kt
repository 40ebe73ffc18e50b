/*
 * Builds the guest details screen: a scaffold with a centred top bar and back button hosts
 * SetGuestDetails, which shows nothing while loading and, once loaded, a one-item lazy list of
 * guest content plus an optional modal sheet of SSRs. The list content and the sheet share two
 * remembered values, sheet visibility and a selected guest index. These are passed as State
 * objects, so the list can write them and the sheet reads them on recomposition. Host callbacks
 * pass through unchanged, except that dismissing the sheet hides it locally before calling
 * onDismissSheet.
 */
package com.raltevo.android.vhbuildertools.guestdetails

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.passenger.PassengerIdNamePair
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.ssrs.SsrsBottomSheet

/**
 * The modifier applies only to the Scaffold, and SetGuestDetails is called with its default
 * modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GuestDetailsScreen(
    guestDetailsViewState: TripUiState,
    isEditMode: Boolean,
    modifier: Modifier = Modifier,
    onSheetShown: () -> Unit,
    onDismissSheet: () -> Unit,
    onEditClick: (passengers: Array<PassengerIdNamePair>, selectedId: String) -> Unit,
    onSSRClick: () -> Unit,
    onSSRLearnMoreClickEvent: (uri: Uri?) -> Unit,
    onBackIconClick: () -> Unit,
) {
    // The scaffold's padding values are applied to the inner column so the content starts below
    // the top bar.
    Scaffold(
        modifier = modifier.background(color = colorResource(id = ColorIds.colorRef03)),
        topBar = {
            CenterAlignedTopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MDKTheme.colors.surface,
                    navigationIconContentColor = colorResource(id = ColorIds.colorRef58),
                ),
                title = ComposableSingletons.titleLambda,
                navigationIcon = { BackButtonContent(
                    onClick = onBackIconClick,
                )() },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .background(color = MDKTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No modifier is passed here, so the LazyColumn inside uses a plain Modifier.
            SetGuestDetails(
                guestDetailsViewState = guestDetailsViewState,
                isEditMode = isEditMode,
                onSheetShown = onSheetShown,
                onDismissSheet = onDismissSheet,
                onEditClick = onEditClick,
                onSSRClick = onSSRClick,
                onSSRLearnMoreClickEvent = onSSRLearnMoreClickEvent,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SetGuestDetails(
    guestDetailsViewState: TripUiState,
    isEditMode: Boolean,
    modifier: Modifier = Modifier,
    onSheetShown: () -> Unit,
    onDismissSheet: () -> Unit,
    onEditClick: (passengers: Array<PassengerIdNamePair>, selectedId: String) -> Unit,
    onSSRClick: () -> Unit,
    onSSRLearnMoreClickEvent: (uri: Uri?) -> Unit,
) {
    // The sheet and index state are remembered only inside the Loaded branch, so leaving Loaded
    // drops them, and returning starts with the sheet hidden and the index at 0.
    when (guestDetailsViewState) {
        is TripUiState.Loading -> {
            // Nothing is shown while loading
        }

        is TripUiState.Loaded -> {
            /**
             *bottom sheet state
             */
            val sheetVisibleState = remember { mutableStateOf(value = false) }
            // Reading and writing isSheetVisible goes through the same State object that
            // GuestDetailsListContent receives, so a change from either side recomposes this
            // branch.
            var isSheetVisible by sheetVisibleState
            // The index starts at 0, so unless the list content sets it, the sheet shows the first
            // guest's SSRs.
            val selectedIndexState = remember { mutableIntStateOf(value = 0) }
            val selectedIndex by selectedIndexState

            // This scope is tied to this branch of the composition and is cancelled when the
            // branch leaves it.
            val coroutineScope = rememberCoroutineScope()
            // skipPartiallyExpanded = true means the sheet moves only between hidden and fully
            // expanded.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


            //  Bottom Sheet
            if (isSheetVisible) {
                // Keyed on Unit, this runs once each time the sheet enters composition, that is,
                // each time isSheetVisible turns true, and not on every recomposition.
                LaunchedEffect(Unit) {
                    onSheetShown()
                }

                // The SSRs come from the guest at selectedIndex, so an index of 2 shows
                // guestItems[2].ssrs. The sheet clears local visibility before notifying the host.
                SsrsBottomSheet(scope = coroutineScope,
                    modalBottomSheetState = sheetState,
                    ssrs = guestDetailsViewState.data.guestItems[selectedIndex].ssrs,
                    onSSRLearnMoreClickEvent = onSSRLearnMoreClickEvent,
                    onDismiss = {
                        isSheetVisible = false
                        onDismissSheet()
                    })
            }


            // The list holds a single item, and the whole guest list is drawn inside it.
            LazyColumn(
                modifier = modifier
                    .fillMaxHeight()
                    .background(color = MDKTheme.colors.background)
                    .padding(
                        horizontal = MDKTheme.spacing.screenPadding,
                        vertical = MDKTheme.spacing.screenPadding
                    ),
                content = {
                    item {
                        // The builder returns a lambda that is invoked on this item scope. It
                        // receives the State objects themselves, so it can open the sheet and
                        // choose the index. Its guest selection is wired to onSSRClick, and
                        // isEditMode enables it.
                        GuestDetailsListContent(
                            tripUiState = guestDetailsViewState,
                            onSubmit = onEditClick,
                            onGuestSelected = onSSRClick,
                            isEnabled = isEditMode,
                            sheetVisible = sheetVisibleState,
                            selectedIndex = selectedIndexState
                        ).invoke(this)
                    }
                }
            )
        }
    }
}
