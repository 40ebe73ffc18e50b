/*
 * Draws one passenger card for a lazy list row, picked by index from the passenger list given at
 * construction. The card's border colour and its trailing selection icon both read the passenger's
 * shouldTrackBag flag. Tapping the card flips that flag on the Passenger object itself and then
 * calls the caller's callback. The class holds only the list and the callback. Because the flag
 * lives on each Passenger, any other code holding the same Passenger objects sees the change.
 */
package com.raltevo.android.vhbuildertools.baggagetracking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.passenger2.Passenger
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.modifiers.ShapeModifiers
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.bindings.AppLogger

class PassengerListItems(
    private val passengers: List<Passenger>,
    private val onPassengerTap: () -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within passengers. An out-of-range index throws from this lookup
        // before anything is drawn.
        val passenger = passengers[index]
        // Tracked passengers get the teal border and untracked ones the grey border. The selection
        // icon at the end of the row reads the same flag, so the border and the icon switch
        // together.
        val borderColor = if (passenger.shouldTrackBag)
            ButtonPalette.TealScale.shade5
        else ButtonPalette.GreyScale.shade3
        Card(
            colors = CardDefaults.cardColors(containerColor = MDKTheme.colors.surface),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MDKTheme.spacing.medium,
                    end = MDKTheme.spacing.medium,
                    bottom = MDKTheme.spacing.small
                )
                .border(
                    BorderStroke(1.dp, borderColor),
                    RoundedCornerShape(MDKTheme.spacing.cornerRadius)
                )
                .testTag("bag_tracking_passenger_list_view_card")
                .clickable {
                    // The flag is flipped before onPassengerTap runs, so the callback already sees
                    // the new value. The index in the log line is the one captured when this card
                    // was composed.
                    passenger.shouldTrackBag = !passenger.shouldTrackBag
                    AppLogger.d("####", "PassengerListView tapped $index")
                    onPassengerTap()
                }
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MDKTheme.spacing.medium,
                        vertical = MDKTheme.spacing.itemSpacing
                    ), verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier.size(MDKTheme.spacing.extraLarge),
                        contentAlignment = Alignment.Center
                    ) {
                        // The circle is filled from the passenger's tier colour resource, and the
                        // initials are drawn in the theme's onAccent colour.
                        drawTextInCircle(
                            text = passenger.initials,
                            circleColor = colorResource(id = passenger.tierColorRes),
                            textColor = MDKTheme.colors.onAccent
                        )
                    }
                    Spacer(modifier = Modifier.padding(horizontal = MDKTheme.spacing.itemSpacing))
                    GlaMasker {
                        Text(
                            text = passenger.surname,
                            color = ButtonPalette.GreyScale.shade7,
                            style = MDKTheme.typographyV2.bodyLarge,
                            modifier = Modifier.testTag(passenger.surname)
                        )
                    }
                }
                // This is the only weighted child of the outer Row, so it takes all leftover width
                // whatever the weight value is, and pushes the selection icon to the far end.
                Spacer(modifier = Modifier.weight(4f))
                // selectionState receives the flag as it stood during this composition. The icon
                // therefore shows the tracked or untracked state from when the card was last
                // composed.
                drawImage(
                    resId = IdIds.selectionIcon,
                    modifier = ShapeModifiers.selectionState(Modifier, passenger.shouldTrackBag)
                )
            }
        }
    }

}
