/*
 * Holds two prebuilt composable lambdas for the guest details screen: one draws the title text
 * with the theme's primary text color and title style, the other draws a tinted icon labelled by a
 * string resource.
 */
package com.raltevo.android.vhbuildertools.guestdetails

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Shared composable content for the guest details screen.
 */
object ComposableSingletons {
    /**
     * The string, colors and typography are read each time the lambda is composed, not when the
     * object is created.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.guestDetailsTitle),
            color = MDKTheme.colors.textPrimary,
            style = MDKTheme.typography.title
        )
    }

    val iconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(IdIds.guestDetailsIcon),
            stringResource(ResourceIds.iconContentDescription),
            tint = MDKTheme.colors.iconTint
        )
    }
}
