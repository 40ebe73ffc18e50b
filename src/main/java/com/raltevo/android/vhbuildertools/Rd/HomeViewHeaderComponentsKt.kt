/*
 * Composables for the home header. The top bar turns login state into a UI model and maps its
 * clicks to ClickEvent values. A banner is shown only for logged-out users under set flags.
 */
package com.raltevo.android.vhbuildertools.Rd

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.profiletopbar.MDKProfileTopAppBar
import com.raltevo.android.vhbuildertools.home.LoginState
import com.raltevo.android.vhbuildertools.membership.ClickEvent
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.bannercard.HomeLoginSignUp

@Composable
@Suppress("FunctionName")
fun HomeProfileTopBar(
    state: LoginState,
    scrollBehavior: TopAppBarScrollBehavior,
    onProfileTopBarUIEvent: (ClickEvent) -> Unit,
    onVelocityCountAnimFinished: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val noCreditsString = stringResource(ResourceIds.no_credits)
    // The model is rebuilt only when state changes.
    val topBarState = remember(state) { state.toUiModel(noCreditsString) }

    // The bar's profile click sends ProfileClick, and its velocity-points click sends PointsClick.
    val onLogin = remember(onProfileTopBarUIEvent) { { onProfileTopBarUIEvent(ClickEvent.ProfileClick) } }
    val onSignUp = remember(onProfileTopBarUIEvent) { { onProfileTopBarUIEvent(ClickEvent.PointsClick) } }
    val onProfile = remember(onProfileTopBarUIEvent, state) {
        {
            val loggedIn = state as? LoginState.LoggedIn
            // tierColor is null unless the user is logged in, so MemberCardClick then carries
            // null.
            val tierColor = loggedIn?.data?.tierColor
            onProfileTopBarUIEvent(ClickEvent.MemberCardClick(tierColor))
        }
    }

    MDKProfileTopAppBar(
        profileTopAppBarState = topBarState,
        scrollBehavior = scrollBehavior,
        onProfileClick = onLogin,
        onVelocityPointsClick = onSignUp,
        onMemberCardTap = onProfile,
        onVelocityCountAnimFinished = onVelocityCountAnimFinished,
        modifier = modifier
    )
}

@Composable
@Suppress("FunctionName")
fun LoginAndSignUpBanner(
    homeHeaderViewState: LoginState.LoggedOut,
    onLoginOrSignUpClick: () -> Unit
) {
    // Shown only when the banner flag is on and login is off.
    if (homeHeaderViewState.isLoginAndSignUpBannerEnabled && !homeHeaderViewState.isLoginEnabled) {
        HomeLoginSignUp(
            onCTAButtonClicked = onLoginOrSignUpClick
        )
    }
}
