/*
 * Renders a vertical stack of cards, one per mishandled baggage entry, all sharing the text,
 * icons, colours and themes of a single MishandledBaggageCardData, so only the baggage handed back
 * on a tap differs. Each card's two options go through onReportClick or onDismissClick. These turn
 * a tap into a Report or Dismiss action for that card's baggage, and which action each option
 * sends depends on secondaryVisibility. The caller receives every action through the one callback.
 */
package com.raltevo.android.vhbuildertools.mishandledbaggage2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.designsystem.R
import com.raltevo.android.vhbuildertools.headers.VACardIcon
import com.raltevo.android.vhbuildertools.headers.VACard
import com.raltevo.android.vhbuildertools.headers.createVACardAttributes
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Draws nothing inside the Column when the list is empty, and cards appear in list order.
 */
@Composable
fun MishandledBaggageCard(
    mishandledBaggageList: ImmutableList<IndividualMishandledBaggage>,
    mishandledBaggageCard: MishandledBaggageCardData,
    modifier: Modifier = Modifier,
    onMishandledBaggageCardEvent: (MishandledBaggageAction) -> Unit
) {
    // Cards are stacked top-down and aligned to the start. Each card has medium spacing on its
    // start, top and end and none at the bottom, so the gap between cards comes only from the next
    // card's top padding.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is unused. Each iteration captures its own individualBaggage, so a tap reports
        // the baggage of the card that was tapped. The primary icon is always the arrow drawable,
        // tinted with primaryOptionTextTheme's textColor, or Transparent when that theme is null.
        mishandledBaggageList.forEachIndexed { _, individualBaggage ->
            VACard(
                createVACardAttributes(
                    cardIcon = VACardIcon(
                        mishandledBaggageCard.titleIcon,
                        mishandledBaggageCard.titleIconTintColor
                    ),
                    titleText = mishandledBaggageCard.title,
                    titleTextTheme = mishandledBaggageCard.titleTextTheme,
                    bodyText = mishandledBaggageCard.body,
                    bodyTextTheme = mishandledBaggageCard.bodyTextTheme,
                    primaryOptionText = mishandledBaggageCard.primaryOptionText,
                    primaryOptionTextTheme = mishandledBaggageCard.primaryOptionTextTheme,
                    primaryOptionAction = {
                        onReportClick(
                            mishandledBaggageCard,
                            onMishandledBaggageCardEvent,
                            individualBaggage
                        )
                    },
                    primaryOptionIcon = VACardIcon(
                        ImageVector.vectorResource(R.drawable.ic_arrow_forward_ios),
                        mishandledBaggageCard.primaryOptionTextTheme?.textColor
                            ?: Color.Transparent
                    ),
                    secondaryOptionText = mishandledBaggageCard.secondaryOptionText,
                    secondaryOptionTextTheme = mishandledBaggageCard.secondaryOptionTextTheme,
                    secondaryOptionIcon = mishandledBaggageCard.secondaryOptionIcon,
                    secondaryOptionAction = {
                        onDismissClick(
                            mishandledBaggageCard,
                            onMishandledBaggageCardEvent,
                            individualBaggage
                        )
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MDKTheme.spacing.medium,
                        top = MDKTheme.spacing.medium,
                        end = MDKTheme.spacing.medium,
                        bottom = 0.dp
                    ),
                colors = CardDefaults.cardColors(containerColor = mishandledBaggageCard.backgroundColor)
            )
        }
    }
}

/**
 * Handler for the primary option. With secondaryVisibility false it sends Dismiss, otherwise
 * Report, in both cases for the given baggage.
 */
private fun onReportClick(
    mishandledBaggageCard: MishandledBaggageCardData,
    onMishandledBaggageCardEvent: (MishandledBaggageAction) -> Unit,
    individualBaggage: IndividualMishandledBaggage
) {
    if (mishandledBaggageCard.secondaryVisibility.not()) {
        onMishandledBaggageCardEvent(MishandledBaggageAction.Dismiss(individualBaggage))
    } else {
        onMishandledBaggageCardEvent(MishandledBaggageAction.Report(individualBaggage))
    }
}

/**
 * Handler for the secondary option, the mirror of onReportClick: false sends Report and true sends
 * Dismiss. For any one card, the two options therefore never send the same action.
 */
private fun onDismissClick(
    mishandledBaggageCard: MishandledBaggageCardData,
    onMishandledBaggageCardEvent: (MishandledBaggageAction) -> Unit,
    individualBaggage: IndividualMishandledBaggage
) {
    if (mishandledBaggageCard.secondaryVisibility.not()) {
        onMishandledBaggageCardEvent(MishandledBaggageAction.Report(individualBaggage))
    } else {
        onMishandledBaggageCardEvent(MishandledBaggageAction.Dismiss(individualBaggage))
    }
}
