/*
 * Holds the composable pieces of the past-trips list as stored lambdas: a loading spinner and a
 * spacer typed as lazy-list items, plus a header icon and a title. The object holds each lambda as
 * one instance that callers pass in directly.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

object PastTripsListComposables {

    /**
     * The LazyItemScope receiver lets this be handed straight to a lazy list's item builder.
     */
    val loadingItemLambda: @Composable (LazyItemScope.() -> Unit) = {
        CircularProgressIndicator()
    }

    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IdIds.pastTripsIcon),
            contentDescription = stringResource(ResourceIds.pastTripsIconDescription)
        )
    }

    /**
     * Gives a fixed 20dp gap spanning the full row width between list items.
     */
    val spacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth()
        )
    }

    /**
     * Colour and typography are read from MDKTheme during composition, so the title follows the
     * active theme.
     */
    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.pastTripsTitle),
            color = MDKTheme.colors.onSurface,
            style = MDKTheme.typography.title,
        )
    }
}
