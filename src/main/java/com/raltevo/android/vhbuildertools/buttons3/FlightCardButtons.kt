/*
 * Builds the flight card's check-in and boarding-pass buttons on primaryButton, each with its own
 * icon. Every button passes its enabled flag to primaryButton as loading. So when enabled is true
 * the button gets an empty label and a loading state, and when it is false it shows its label
 * without loading.
 */
package com.raltevo.android.vhbuildertools.buttons3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.raltevo.android.vhbuildertools.buttons.MdkButtons.primaryButton
import com.raltevo.android.vhbuildertools.DurationPluralIds
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds

object FlightCardButtons {
    @Composable
    fun qatarCheckInButton(
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        // With enabled true, the text is empty and loading is true; with false, the text is the
        // localized check-in string and loading is false.
        primaryButton(
            text = if (enabled) "" else stringResource(ResourceIds.checkIn),
            startIcon = ImageVector.vectorResource(IdIds.qatarCheckInIcon),
            loading = enabled,
            onClick = onClick
        )
    }

    @Composable
    fun defaultCheckInButton(
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        // This variant uses a fixed English label rather than a string resource, so it is not
        // localized.
        primaryButton(
            text = if (enabled){ "" }else{ "Check In" },
            startIcon = ImageVector.vectorResource(IdIds.checkInIcon),
            loading = enabled,
            onClick = onClick
        )
    }

    @Composable
    fun defaultBoardingPassButton(
        count: Int,
        enabled: Boolean,
        onClick: () -> Unit
    ){
        // The text stays empty when enabled is true, as in the check-in buttons while they are
        // loading.
        var text: String = ""
        if (!enabled){
            // The count only picks the plural quantity form; no format arguments are passed to the
            // resource. The string is looked up only when the button is not loading.
            text = pluralStringResource(DurationPluralIds.boardingPassCount, count)
        }

        // For example, with count 3 and enabled false, the label is the plural form chosen for
        // quantity 3, and loading is false.
        primaryButton(
            text = text,
            startIcon = ImageVector.vectorResource(IdIds.boardingPassIcon),
            loading = enabled,
            onClick = onClick
        )
    }
}
