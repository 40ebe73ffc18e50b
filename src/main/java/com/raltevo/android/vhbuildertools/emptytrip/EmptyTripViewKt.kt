/*
 * Builds the empty-trips screen: an image, a title, a message, a retrieve-booking button and a
 * login-or-join button, stacked in one centred column. The caller's isSignedIn and isMember flags
 * choose which string resources appear and whether the second button shows. Both button clicks go
 * straight to the caller's lambdas, so the screen keeps no state of its own.
 */
package com.raltevo.android.vhbuildertools.emptytrip

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.buttons.MDKButton
import com.raltevo.android.vhbuildertools.buttons.MDKPrimaryButton
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.modifiers.visibleIf
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds

/**
 * isMember is nullable, and every check reads isMember == true, so null falls back to the
 * non-member strings just as false does. The empty default lambdas let callers leave out handlers
 * without a crash.
 */
@Composable
fun EmptyTrip(
    modifier: Modifier = Modifier,
    isSignedIn: Boolean = false,
    isMember: Boolean? = false,
    onRetrieveBooking: () -> Unit = {},
    onLoginOrJoin: () -> Unit = {},
) {
    // Theme spacing is read once here for the column padding; later rows read MDKTheme.spacing
    // again directly.
    val spacing = MDKTheme.spacing

    // The caller's modifier comes first, so its size and other settings apply before the theme
    // background and padding added here.
    Column(
        modifier = modifier
            .background(MDKTheme.colors.background)
            .padding(horizontal = spacing.contentPadding, vertical = spacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(IdIds.empty_trip_image),
            contentDescription = stringResource(ResourceIds.empty_trip_image_description),
            modifier = Modifier
        )

        Row(modifier = Modifier.padding(vertical = MDKTheme.spacing.itemSpacing)) {
            // Only the title depends on membership alone; signed-in status does not change it.
            Text(
                text = if (isMember == true) stringResource(id = ResourceIds.empty_trip_title_member) else
                    stringResource(id = ResourceIds.empty_trip_title),
                color = MDKTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.title
            )
        }
        Row(modifier = Modifier) {
            // Four messages come from two flags, e.g. isSignedIn = true with isMember = null gives
            // empty_trip_message_signed_in, while isSignedIn = false with isMember = true gives
            // empty_trip_message_member.
            Text(
                text = if (isSignedIn)
                    if (isMember == true) stringResource(id = ResourceIds.empty_trip_message_signed_in_member)
                    else stringResource(id = ResourceIds.empty_trip_message_signed_in)
                else
                    if (isMember == true) stringResource(id = ResourceIds.empty_trip_message_member)
                    else stringResource(id = ResourceIds.empty_trip_message),
                color = ColorPalette.slateGray,
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.body
            )
        }
        Spacer(modifier = Modifier.height(height = MDKTheme.spacing.sectionSpacing))
        // The primary button is always part of the layout and fixed at 48 dp tall; its test tag
        // lets UI tests find it.
        MDKPrimaryButton(
            text = stringResource(id = ResourceIds.retrieve_booking_button),
            modifier = Modifier
                .height(height = 48.dp)
                .testTag("trips_retrieve_booking_button"),
            onClick = onRetrieveBooking
        )
        Spacer(modifier = Modifier.height(height = MDKTheme.spacing.itemSpacing))
        // This button is passed through visibleIf(!isSignedIn), tying its visibility to the user
        // not being signed in. Its disabled colours match its enabled ones, so a disabled state
        // looks the same.
        MDKButton(
            text = if (isMember == true) stringResource(id = ResourceIds.login_or_join_button_member) else stringResource(
                id = ResourceIds.login_or_join_button
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorPalette.rosewater,
                contentColor = ColorPalette.tertiaryTone,
                disabledContainerColor = ColorPalette.rosewater,
                disabledContentColor = ColorPalette.tertiaryTone,
            ),
            modifier = Modifier
                .visibleIf(!isSignedIn)
                .height(height = 48.dp)
                .fillMaxWidth()
                .testTag("trips_login_or_join_button"),
            onClick = onLoginOrJoin
        )
    }
}
