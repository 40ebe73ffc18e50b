/*
 * Shows the home-screen login and sign-up prompt as a BannerCard, with its heading, body and
 * button text taken from ResourceIds strings and drawn over the MDKTheme background colour.
 * onCTAButtonClicked is passed on as the card's onClick and does nothing by default.
 */
package com.raltevo.android.vhbuildertools.bannercard

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun HomeLoginSignUp(
    modifier: Modifier = Modifier,
    onCTAButtonClicked: () -> Unit = {},
) {
    BannerCard(
        heading = stringResource(ResourceIds.home_login_sign_up_title),
        body = stringResource(ResourceIds.home_login_sign_up_body),
        buttonText = stringResource(ResourceIds.home_login_sign_up_cta),
        modifier = modifier
            .background(MDKTheme.colors.background),
        onClick = onCTAButtonClicked,
    )
}
