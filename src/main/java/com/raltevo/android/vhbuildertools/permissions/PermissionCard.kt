/*
 * Draws the card from the two enabled flags and a list of answered requests that lives as long as
 * the given Visible state. Each button sends an event carrying an action that adds the button's
 * key to that list. Once the screen runs the action, the row hides even if the permission is still
 * off. A new Visible value starts an empty list, which brings back every row whose permission is
 * still off.
 */
package com.raltevo.android.vhbuildertools.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.strings.StringIds

/** Whether Home shows its card asking for notifications and location; cardType names the card. */
sealed interface PermissionCardState {
    data object Hidden : PermissionCardState
    data class Visible(val cardType: String) : PermissionCardState
}

/**
 * A tap on one of the card's buttons. The screen asks the system for the permission and runs
 * action once the answer is back.
 */
sealed interface PermissionCardEvent {
    data class EnableNotifications(val action: () -> Unit) : PermissionCardEvent
    data class EnableLocation(val action: () -> Unit) : PermissionCardEvent
}

/**
 * Home's permission card: one row for each of notifications and location that is still off, with
 * the reason and a button to turn it on. A row leaves once its request was answered; with nothing
 * left to ask the card draws nothing.
 */
@Composable
fun PermissionCard(
    state: PermissionCardState.Visible,
    notificationsEnabled: Boolean,
    locationEnabled: Boolean,
    onEvent: (PermissionCardEvent) -> Unit,
) {
    // Holds the keys of requests already answered. Because remember is keyed on state, a different
    // Visible value (for example a new cardType) starts a fresh, empty list. mutableStateListOf
    // makes each addition recompose the card.
    val answered = remember(state) { mutableStateListOf<String>() }
    // A row asks only when its permission is off and its key is not yet in answered. With
    // notifications off and "notifications" in answered, askNotifications is false.
    val askNotifications = !notificationsEnabled && NOTIFICATIONS !in answered
    val askLocation = !locationEnabled && LOCATION !in answered
    // Returning before the Column means that, with both rows gone, no background, padding or test
    // tag is drawn at all.
    if (!askNotifications && !askLocation) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MDKTheme.spacing.large, vertical = MDKTheme.spacing.small)
            .background(MDKTheme.colors.surface, MDKTheme.shapes.medium)
            .padding(MDKTheme.spacing.medium)
            .testTag("home_permission_card"),
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.small),
    ) {
        // Only the action carried in the event hides this row. If the screen never runs it, the
        // row stays for as long as notifications are off.
        if (askNotifications) {
            Text(text = stringResource(StringIds.stringRefTrackSubtext), style = MDKTheme.typography.body, color = MDKTheme.colors.text)
            MdkButtons.primaryButton(
                text = stringResource(StringIds.stringRefEnableNotifications),
                onClick = { onEvent(PermissionCardEvent.EnableNotifications { answered += NOTIFICATIONS }) },
            )
        }
        if (askLocation) {
            Text(text = stringResource(StringIds.stringRefNfsFirstSubtext), style = MDKTheme.typography.body, color = MDKTheme.colors.text)
            MdkButtons.primaryButton(
                text = stringResource(StringIds.stringRefEnableLocation),
                onClick = { onEvent(PermissionCardEvent.EnableLocation { answered += LOCATION }) },
            )
        }
    }
}

/**
 * The keys stored in answered. They are private to this file, so only the two buttons above ever
 * add them.
 */
private const val NOTIFICATIONS = "notifications"
private const val LOCATION = "location"
