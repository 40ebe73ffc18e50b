package com.raltevo.android.vhbuildertools.bannercard

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
        title = stringResource(ResourceIds.trips_login_sign_up_title),
        body = stringResource(ResourceIds.trips_login_sign_up_body),
        ctaButtonText = stringResource(ResourceIds.trips_login_sign_up_cta),
        modifier = modifier.background(colorResource(ColorIds.trips_login_sign_up_background)),
        onCTAButtonClicked = onCTAButtonClicked,
        ctaButtonTestTag = IdIds.trips_login_sign_up_cta_tag,
    )
}
