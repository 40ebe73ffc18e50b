package com.raltevo.android.vhbuildertools.login2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.ciam.LoginError
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.profiletopbar.MDKProfileTopAppBar
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState
import com.raltevo.android.vhbuildertools.profiletopbar.dayPartFor
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import java.time.LocalTime

/**
 * Composable lambdas shared by the login screen: the logged-out top app bar and the
 * login content with the error banner shown and hidden.
 */
internal object LoginScreenSingletons {

    val topAppBarLambda: @Composable () -> Unit = @Composable {
        // The greeting's day part is read from the clock at composition, so output depends on the
        // time it runs.
        val dayPart = dayPartFor(LocalTime.now())
        val greeting = stringResource(MfaResourceIds.greeting)
        // The scroll behavior is created per composition and only consumed by this bar.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        MDKProfileTopAppBar(
            profileTopAppBarState = ProfileTopBarState.LoggedOutState(
                greeting = dayPart,
                identifier = greeting,
            ),
            scrollBehavior = scrollBehavior,
            onNavigationClick = ::onNavigationClick,
            onProfileClick = ::onFirstActionClick,
            onVelocityPointsClick = ::onSecondActionClick,
            onMemberCardTap = ::noOpAction,
            onVelocityCountAnimFinished = ::onScrollOffsetChange,
            modifier = Modifier.padding(bottom = MDKTheme.spacing.bottomPadding),
        )
    }

    /**
     * Login content with the error banner visible, using a fixed message and load state NONE.
     */
    val errorBannerVisibleLambda: @Composable () -> Unit = @Composable {
        val context = LocalContext.current
        val previewErrorMessage =
            "Your Altair number or password is incorrect. " +
                "Your account will be temporarily locked after 3 invalid attempts."
        // The banner shows while the state holds an error; the hidden variant holds none.
        val errorState = LoginScreenState(
            loadingState = LoadState.NONE,
            error = LoginError(message = previewErrorMessage),
        )
        Column(
            modifier = Modifier
                .background(MDKTheme.colors.background)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header takes isBrandTheme true here and false in the hidden variant, so the two
            // differ in both header and banner.
            LoginScreenHeader(isBrandTheme = true)
            LoginContent(
                uiState = errorState,
                onAction = ::ignoreDismiss,
                onInputIncompleteFocus = ::noOpAction,
                context = context,
            )
        }
    }

    /**
     * Same layout as the visible variant, with no error and the non-brand header.
     */
    val errorBannerHiddenLambda: @Composable () -> Unit = @Composable {
        val context = LocalContext.current
        val noErrorState = LoginScreenState(
            loadingState = LoadState.NONE,
            error = null,
        )
        Column(
            modifier = Modifier
                .background(MDKTheme.colors.background)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoginScreenHeader(isBrandTheme = false)
            LoginContent(
                uiState = noErrorState,
                onAction = ::ignoreDismiss,
                onInputIncompleteFocus = ::noOpAction,
                context = context,
            )
        }
    }

    /**
     * Bar and link callbacks do nothing; they exist only to satisfy the required parameters.
     */
    private fun onNavigationClick() = Unit
    private fun onFirstActionClick() = Unit
    private fun onSecondActionClick() = Unit
    /**
     * The offset is accepted to match the callback signature and deliberately discarded.
     */
    private fun onScrollOffsetChange(@Suppress("unused") offset: Int) = Unit
    private fun ignoreDismiss(@Suppress("unused") action: LoginAction) = Unit
    private fun noOpAction() = Unit
}
