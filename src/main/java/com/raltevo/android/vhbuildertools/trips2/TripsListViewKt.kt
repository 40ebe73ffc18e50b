/*
 * Renders the trips list screen as a scaffold with a toolbar, a pull-to-refresh box and a lazy
 * column whose contents depend on which TripsScreenState subtype is passed in. The screen keeps no
 * state of its own. Every user action goes to a lambda supplied by the caller, and the refresh
 * spinner follows the state's isRefreshing flag. Empty and Loading each show a single centred
 * item, while UpcomingTrips shows an optional login banner, one card per trip and a trailing
 * spacer.
 */
package com.raltevo.android.vhbuildertools.trips2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.raltevo.android.vhbuildertools.pulltorefresh.VAPullToRefreshBox
import com.raltevo.android.vhbuildertools.bannercard.TripsLoginSignUp
import com.raltevo.android.vhbuildertools.emptytrip.EmptyTrip
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.tripscard.TripCardView
import com.raltevo.android.vhbuildertools.tripslisttoolbar.TripsListToolbar

/**
 * Emits the banner only when the user is logged out and the state asks for it. For example,
 * isLoggedIn=false with shouldShowLoginBanner=true shows it, and any other combination emits
 * nothing.
 */
@Composable
private fun LoginAndSignUpBanner(isLoggedIn: Boolean, shouldShowLoginBanner: Boolean, onLoginSignUpClick: () -> Unit) {
    if (!isLoggedIn && shouldShowLoginBanner) {
        TripsLoginSignUp(onCTAButtonClicked = onLoginSignUpClick)
    }
}

/**
 * To change what is shown, the caller passes a new TripsScreenState. The five-string click
 * callback is handed unchanged to each TripCardView as its onJourneyClick.
 */
@Composable
fun TripsListScreen(
    upcomingTripsViewState: TripsScreenState,
    modifier: Modifier = Modifier,
    onFetchTripClick: () -> Unit,
    onLoginSignUpClick: () -> Unit,
    onTripCardViewClick: (String, String, String, String, String) -> Unit,
    onEmptyPrimaryClick: () -> Unit,
    onEmptySecondaryClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    Scaffold(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .semantics {
                // Exposes Compose test tags as Android resource ids, so UI automation tools
                // outside Compose can find nodes by tag.
                this.testTagsAsResourceId = true
            },
        topBar = {
            TripsListToolbar(
                onClick = onFetchTripClick,
            )
        },
        containerColor = MDKTheme.colors.background,
    ) { padding ->
            VAPullToRefreshBox(
                modifier = Modifier.padding(top = padding.calculateTopPadding()),
                isRefreshing = upcomingTripsViewState.isRefreshing,
                onRefresh = onRefresh,
                content = {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = when (upcomingTripsViewState) {
                            is TripsScreenState.Empty -> Arrangement.Center
                            is TripsScreenState.Loading -> Arrangement.Center
                            else -> Arrangement.Top
                        },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This when is a statement, so any subtype not matched below adds no items
                        // and leaves the column empty.
                        when (upcomingTripsViewState) {
                            is TripsScreenState.Empty -> {
                                item {
                                    // The login-or-join action forwards only while logged out, so
                                    // a signed-in user tapping it triggers nothing.
                                    EmptyTrip(isSignedIn = upcomingTripsViewState.isLoggedIn,
                                        onRetrieveBooking = onEmptyPrimaryClick,
                                        onLoginOrJoin = {
                                            if (!upcomingTripsViewState.isLoggedIn)
                                                onEmptySecondaryClick()
                                        }
                                    )
                                }
                            }
                            is TripsScreenState.Loading -> {
                                item {
                                    // Sits alone in a column arranged to the centre, so the
                                    // spinner appears in the middle of the screen.
                                    CircularProgressIndicator()
                                }
                            }

                            is TripsScreenState.UpcomingTrips -> {
                                // The banner is always added as a list item, even when it emits
                                // nothing, so it scrolls together with the cards.
                                item {
                                    LoginAndSignUpBanner(
                                        isLoggedIn = upcomingTripsViewState.isLoggedIn,
                                        shouldShowLoginBanner = upcomingTripsViewState.shouldShowLoginBanner,
                                        onLoginSignUpClick = onLoginSignUpClick
                                    )
                                }
                                // Each trip item begins with its own medium spacer, so there is
                                // also a gap above the first card. Three trips give three spacers
                                // and three cards.
                                items(items = upcomingTripsViewState.data) {
                                    Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
                                    TripCardView(it, onJourneyClick = onTripCardViewClick)
                                }
                                // A large spacer after the last card leaves room at the bottom of
                                // the scrolled list.
                                item {
                                    Spacer(modifier = Modifier.height(MDKTheme.spacing.large))
                                }
                            }
                        }
                    }
                },
            )
    }
}
