/*
 * Draws the past-trips screen as a scaffold with a centered top bar and back button over a lazy
 * column whose contents depend on the view state. The empty state shows one item built by
 * PastTripsStateItem, loading shows a single spinner, and the trips state shows one card row per
 * trip followed by a trailing spacer. Empty and loading content is centered vertically, while trip
 * lists start at the top. Every user action is passed up through the callbacks, and no state is
 * held here.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Top bar with a fixed title, whose container and navigation icon colors come from the theme
 * background and the navigation-icon color resource.
 */
@Composable
private fun ToolbarWithBackButton(modifier: Modifier = Modifier, onBackPressed: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = "Past trips") },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MDKTheme.colors.background,
            navigationIconContentColor = colorResource(ColorIds.navigationIcon)
        )
    )
}

@Composable
fun PastTripsListScreen(
    pastTripsViewState: PastTripsState,
    modifier: Modifier = Modifier,
    onTripCardClick: (String, String, String, String, String) -> Unit,
    onEmptyPrimaryClick: () -> Unit,
    onEmptySecondaryClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The scaffold's inner padding is applied to the column so list content is laid out below the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = { ToolbarWithBackButton(onBackPressed = onBackPressed) },
        containerColor = MDKTheme.colors.background
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = when (pastTripsViewState) {
                is PastTripsState.Empty, PastTripsState.Loading -> Arrangement.Center
                is PastTripsState.PastTrips -> Arrangement.Top
            }
        ) {
            when (pastTripsViewState) {
                is PastTripsState.Empty -> item {
                    // PastTripsStateItem casts the state to Empty, so it is only created inside
                    // this branch.
                    PastTripsStateItem(
                        pastTripsViewState,
                        onEmptyPrimaryClick,
                        onEmptySecondaryClick
                    ).ItemContent(this)
                }
                is PastTripsState.Loading -> item {
                    CircularProgressIndicator()
                }
                is PastTripsState.PastTrips -> {
                    val trips = pastTripsViewState.data
                    // The item count equals the trip count, and each index's content type comes
                    // from the trip at that index through PastTripsKeyLambda, which always returns
                    // null, so every row shares one content type; for three trips, indexes 0 to 2
                    // each yield null.
                    items(
                        count = trips.size,
                        contentType = PastTripsIndexLambda(PastTripsKeyLambda, trips)
                    ) { index ->
                        PastTripsItemContent(trips, onTripCardClick).invoke(this, index)
                    }
                    // Trailing space below the last trip card
                    item {
                        Spacer(Modifier.height(MDKTheme.spacing.itemSpacing))
                    }
                }
            }
        }
    }
}
