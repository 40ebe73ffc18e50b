/*
 * Shows the profile top app bar by choosing the logged-in or logged-out bar from the sealed state
 * and passing each the scroll behavior and an expanded fraction. The expanded fraction is one
 * minus the scroll state's collapsed fraction. Everything below is given a density whose font
 * scale is 1.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Density

@Composable
fun MDKProfileTopAppBar(
    profileTopAppBarState: ProfileTopBarState,
    scrollBehavior: TopAppBarScrollBehavior,
    onProfileClick: () -> Unit,
    onVelocityPointsClick: () -> Unit,
    onMemberCardTap: () -> Unit,
    onNavigationClick: () -> Unit = {},
    onVelocityCountAnimFinished: (Int) -> Unit,
    action: ProfileAction = ProfileAction.PROFILE,
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector? = null
) {
    val collapsedFraction = scrollBehavior.state.collapsedFraction
    // Keyed on the fraction read above, so the derived state is rebuilt whenever the collapse
    // changes; a collapsed fraction of 0.25 gives 0.75, and a fully open bar gives 1.
    val expandedFraction by remember(collapsedFraction) {
        derivedStateOf { 1.0f - scrollBehavior.state.collapsedFraction }
    }
    val density = LocalDensity.current
    // Font scale is pinned to 1 so the bar ignores the system text size
    val customDensity = Density(density.density, 1.0f)

    // Only the font scale is replaced; the screen's pixel density is kept, so dp sizes still match
    // the rest of the screen.
    CompositionLocalProvider(LocalDensity provides customDensity) {
        when (profileTopAppBarState) {
            is ProfileTopBarState.LoggedInState -> {
                // Only the logged-in bar receives the tap callbacks and the navigation icon; the
                // navigation click becomes the notification-center tap, and test tags are exposed
                // as resource ids.
                ProfileLoggedInTopAppBar(scrollBehavior, expandedFraction, profileTopAppBarState, profileIconType = action, onProfileIconClick = onProfileClick, onVelocityPointsClick = onVelocityPointsClick, onMemberCardTap = onMemberCardTap, onVelocityCountAnimFinished = onVelocityCountAnimFinished, modifier = modifier.semantics { testTagsAsResourceId = true }, statusCardIconVector = navigationIcon, onNotificationCenterTap = onNavigationClick)
            }
            is ProfileTopBarState.LoggedOutState -> {
                ProfileLoggedOutTopAppBar(scrollBehavior, expandedFraction, profileTopAppBarState, modifier = modifier)
            }
        }
    }
}
