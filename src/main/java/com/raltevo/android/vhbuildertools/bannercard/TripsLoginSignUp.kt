/*
 * Shows the trips-screen login and sign-up prompt as a BannerCard, with its text taken from
 * ResourceIds strings and its background from a colour resource. onCTAButtonClicked is passed on
 * as the card's onClick.
 */
package com.raltevo.android.vhbuildertools.bannercard

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds

@Composable
fun TripsLoginSignUp(
    modifier: Modifier = Modifier,
    onCTAButtonClicked: () -> Unit = {},
) {
    BannerCard(
        heading = stringResource(ResourceIds.trips_login_sign_up_title),
        body = stringResource(ResourceIds.trips_login_sign_up_body),
        buttonText = stringResource(ResourceIds.trips_login_sign_up_cta),
        modifier = modifier.background(colorResource(ColorIds.trips_login_sign_up_background))
            .testTag(LocalContext.current.resources.getResourceEntryName(IdIds.trips_login_sign_up_cta_tag)),
        onClick = onCTAButtonClicked,
    )
}
