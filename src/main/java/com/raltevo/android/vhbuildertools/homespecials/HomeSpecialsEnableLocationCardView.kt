/*
 * Shows a card asking the user to enable location services, with a "Turn locations on" option and
 * a "Dismiss" option. It keeps no state: the two callbacks from the caller become the options'
 * actions, so the caller decides what each choice does. Colors and typography are read from
 * MDKTheme. The icon, title, body and option styles are bundled by createVACardAttributes, and the
 * result is drawn by VACard inside a Column.
 */
package com.raltevo.android.vhbuildertools.homespecials

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.headers.VACardIcon
import com.raltevo.android.vhbuildertools.headers.VACardTextTheme
import com.raltevo.android.vhbuildertools.headers.VACard
import com.raltevo.android.vhbuildertools.headers.createVACardAttributes
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * The caller's modifier goes only to the outer Column, while the card always gets its own
 * fillMaxWidth modifier. Padding or a size passed in therefore shapes the column around the card,
 * not the card itself.
 */
@Composable
fun HomeSpecialsEnableLocationCardView(
    modifier: Modifier = Modifier,
    onPrimaryOptionAction: () -> Unit,
    onSecondaryOptionAction: () -> Unit,
) {
    // The Column has a single child, so Top and Start only pin the card to the top-left of
    // whatever space the modifier gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val atomicTheme = MDKTheme.colors
        val typography = MDKTheme.typography
        // Title, body and icon all use the theme's text color. Both option labels use the title
        // style in the primary color, which sets them apart from the body copy.
        val attr = createVACardAttributes(
            /******** Enable location services Icon attributes ********/
            cardIcon = VACardIcon(
                titleIcon = Icons.Default.Info,
                titleIconTintColor = atomicTheme.text
            ),

            /******** Enable location services Text title attributes ********/
            titleText = "Enable location services",
            titleTextTheme = VACardTextTheme(
                textStyle = typography.title,
                textColor = atomicTheme.text
            ),

            /******** Enable location services Text body attributes ********/
            bodyText = "Enable location services and start exploring exclusive flight offers near you.",
            bodyTextTheme = VACardTextTheme(
                textStyle = typography.body,
                textColor = atomicTheme.text
            ),

            /******** Turn locations on Button attributes ********/
            primaryOptionAction = onPrimaryOptionAction,

            /******** Turn locations on Option Text attributes ********/
            primaryOptionText = "Turn locations on",
            primaryOptionTextTheme = VACardTextTheme(
                textStyle = typography.title,
                textColor = atomicTheme.primary
            ),

            /******** Dismiss Button attributes ********/
            secondaryOptionAction = onSecondaryOptionAction,

            /******** Dismiss Option Text attributes ********/
            secondaryOptionText = "Dismiss",
            secondaryOptionTextTheme = VACardTextTheme(
                textStyle = typography.title,
                textColor = atomicTheme.primary
            )
        )
        // The container color is read from the theme again rather than from atomicTheme; both read
        // the same theme source in this composition.
        VACard(
            cardAttributes = attr,
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MDKTheme.colors.surface
            )
        )
    }
}
