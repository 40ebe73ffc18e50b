/*
 * Renders the native flight search screen for a fragment as a composable. It reads the points
 * balance and builds a state holder from the fragment's view model, view type, pricing flag,
 * book-flight URL model, router and context. Inside a Scaffold, the holder's NfsState flow drives
 * both the top bar and the NativeFlightSearch body. When the fragment's top-bar flag is true, a
 * back-button bar sends an analytics event for the current review state and then finishes the
 * activity. Otherwise a plain bar shows a new-search button only during review, and the content
 * padding follows whichever bar is used.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.surface.SurfaceBackground
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.ButtonClickAction
import com.raltevo.android.vhbuildertools.headers.TopBarWithBackButton
import com.raltevo.android.vhbuildertools.nativeflightsearch.NativeFlightSearch
import com.raltevo.android.vhbuildertools.nativeflightsearch.TopBarWithoutBackButton
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.ReviewState
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction

internal class NativeFlightSearchScreenContent(
    private val fragment: NativeFlightSearchFragment
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {

        // Collecting as state makes Content recompose when the balance changes, and readLongValue
        // below reads its current value, which may be null.
        val pointsState = fragment.getPointsBalanceState().collectAsState()
        // A null view type from the fragment falls back to NfsViewType.NFS_SCREEN.
        val uiState = rememberNFSStateHolder(
            fragment.nfsViewModel,
            fragment.getNfsViewType() ?: NfsViewType.NFS_SCREEN,
            fragment.isCalendarPricingEnabled(),
            readLongValue(pointsState),
            bookFlightUrlModel = fragment.getBookFlightUrlModel(
                fragment.arguments?.getString("deeplinkOriginUrl")?.also {
                    // The search is tracked only when the arguments carry a deeplinkOriginUrl.
                    // Because `also` returns the same string, getBookFlightUrlModel gets the URL
                    // or null either way.
                    fragment.nfsViewModel.trackNfsSearch()
                }
            ),
            router = fragment.router,
            context = fragment.requireContext()
        )
        // The top bar lambdas read this state's value, so the bar recomposes when the screen view
        // state moves between InitialState and Review.
        val nfsState = uiState.nfsState.collectAsState()

        Scaffold(
            modifier = Modifier,
            topBar = {
                val statusBarHeight = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
                if (fragment.isTopBarEnabled == true) {
                    // The top system-bar inset is applied as padding so the bar sits below the
                    // status bar. The flag is compared to true, so a null flag takes the else
                    // branch.
                    Column (
                        modifier = Modifier
                            .padding(top = statusBarHeight)
                            .background(MDKTheme.colors.background),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Back sends one analytics event, LANDING_SCREEN_BACK from InitialState or
                        // SEARCH_REVIEW_SCREEN_BACK from Review, and then finishes the host
                        // activity in every case.
                        TopBarWithBackButton(
                            onBackPressed = {
                                when (getNfsState(nfsState).viewState.screenViewState) {
                                    is ReviewState.InitialState -> {
                                        uiState.sendEvent(
                                            OnTrackAnalyticsAction(
                                                Screen.LANDING,
                                                SearchAnalyticAction.LANDING_SCREEN_BACK
                                            )
                                        )
                                    }
                                    is ReviewState.Review -> {
                                        uiState.sendEvent(
                                            OnTrackAnalyticsAction(
                                                Screen.REVIEW,
                                                SearchAnalyticAction.SEARCH_REVIEW_SCREEN_BACK
                                            )
                                        )                                    }
                                }
                                fragment.requireActivity().finish()
                            },
                            title = fragment.getString(R.string.vh_flight_search_search_for_flight_title)
                        )
                    }
                } else {
                    // This bar is used when isTopBarEnabled is false or null. The new-search
                    // button shows only while the screen view state is Review, and a click sends
                    // ButtonClickAction through the state holder.
                    TopBarWithoutBackButton(
                        title = fragment.getString(R.string.vh_flight_search_search_for_flight_title),
                        showNewSearchButton = getNfsState(nfsState).viewState.screenViewState is ReviewState.Review,
                        onNewSearchClick = {
                            uiState.sendEvent(ButtonClickAction)
                        },
                        topPadding = statusBarHeight
                    )
                }
            },
            content = ({ paddings ->
                val contentPaddings = if(fragment.isTopBarEnabled == true) paddings else PaddingValues(top = paddings.calculateTopPadding())
                // With the back-button bar, the full Scaffold paddings apply. Otherwise only the
                // Scaffold's top padding is kept, so bottom and side insets are dropped.
                NativeFlightSearch(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPaddings),
                    nfsStateHolder = uiState
                )
            })
        )
        // This is called after the Scaffold as a sibling in the same composition, with the theme's
        // background colour.
        SurfaceBackground.Background(MDKTheme.colors.background)
    }

    /**
     * It is a plain read of State.value during composition, so the calling lambda recomposes when
     * the state changes.
     */
    private fun getNfsState(nfsState: State<NfsState>): NfsState {
        return nfsState.value
    }

    /**
     * It reads the current balance, which may be null, during composition, and that registers
     * Content as a reader of the collected state.
     */
    private fun readLongValue(value: State<Long?>): Long? {
        return value.value
    }
}
