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
import com.raltevo.android.vhbuildertools.headers.CardIcon
import com.raltevo.android.vhbuildertools.headers.CardTextTheme
import com.raltevo.android.vhbuildertools.headers.VACard
import com.raltevo.android.vhbuildertools.headers.createVACardAttributes
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Card that asks the user to turn on location services, with one action to enable them and one to
 * dismiss the card. Both callbacks are required and are passed straight through to the card's two
 * options.
 */
@Composable
fun HomeSpecialsEnableLocationCardView(
    modifier: Modifier = Modifier,
    onPrimaryOptionAction: () -> Unit,
    onSecondaryOptionAction: () -> Unit,
) {
    // The caller's modifier goes on this outer Column, while the card inside always fills the
    // Column's width, so sizing is controlled from outside.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Theme and typography are read during composition, so the colors and text styles follow
        // the current MDKTheme values.
        val atomicTheme = MDKTheme.appTheme()
        val typography = MDKTheme.typography()
        val attr = createVACardAttributes(
            /******** Enable location services Icon attributes ********/
            cardIcon = CardIcon(
                icon = Icons.Default.Info,
                iconTint = atomicTheme.titleColor
            ),

            /******** Enable location services Text title attributes ********/
            titleText = "Enable location services",
            titleTextTheme = CardTextTheme(
                textStyle = typography.title,
                textColor = atomicTheme.titleColor
            ),

            /******** Enable location services Text body attributes ********/
            bodyText = "Enable location services and start exploring exclusive flight offers near you.",
            bodyTextTheme = CardTextTheme(
                textStyle = typography.body,
                textColor = atomicTheme.bodyColor
            ),

            /******** Turn locations on Button attributes ********/
            primaryOptionAction = onPrimaryOptionAction,

            /******** Turn locations on Option Text attributes ********/
            primaryOptionText = "Turn locations on",
            primaryOptionTextTheme = CardTextTheme(
                textStyle = typography.title,
                textColor = atomicTheme.buttonColor
            ),

            /******** Dismiss Button attributes ********/
            secondaryOptionAction = onSecondaryOptionAction,

            /******** Dismiss Option Text attributes ********/
            secondaryOptionText = "Dismiss",
            secondaryOptionTextTheme = CardTextTheme(
                textStyle = typography.title,
                textColor = atomicTheme.buttonColor
            )
        )
        // The container color comes from a second appTheme() lookup rather than atomicTheme; both
        // read the same theme source in this composition.
        VACard(
            attributes = attr,
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MDKTheme.appTheme().containerColor
            )
        )
    }
}
