/*
 * Draws the baggage-tracking screen for several passengers in two forms: a loading placeholder and
 * the filled screen. loadingMultipaxScreen shows a fixed layout of a title bar, a loading port
 * view and four placeholder cards, and takes no data. multipaxScreen takes port information and a
 * list of passenger cards, lays them out inside a Scaffold, and sends clicks back through the
 * callbacks it is given. Neither function keeps any state besides a remembered scroll state.
 */
package com.raltevo.android.vhbuildertools.baggagetracking3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.bagtracking.NativeBagTrackingPortInformation
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.headers.VACard
import com.raltevo.android.vhbuildertools.headers.VACardIcon
import com.raltevo.android.vhbuildertools.headers.VACardTextTheme
import com.raltevo.android.vhbuildertools.headers.createVACardAttributes
import com.raltevo.android.vhbuildertools.headers.TopBarWithBackButton
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun loadingMultipaxScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    // Remembered, so the scroll position survives recomposition of this placeholder.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MDKTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithBackButton(onBackPressed, title = stringResource(id = ResourceIds.screenTitle))
        LoadingPortView()
        // weight(1f) gives this column all the height left under the title bar and port view, so
        // its surface background fills the rest of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .scrollable(scrollState, Orientation.Vertical)
                .background(MDKTheme.colors.surface)
                .padding(top = MDKTheme.spacing.medium)
                .padding(horizontal = MDKTheme.spacing.medium),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Four placeholders are drawn with a small gap between each pair and no gap after the
            // last.
            LoadingBaggageTrackingMultipaxCard()
            Spacer(Modifier.height(MDKTheme.spacing.small))
            LoadingBaggageTrackingMultipaxCard()
            Spacer(Modifier.height(MDKTheme.spacing.small))
            LoadingBaggageTrackingMultipaxCard()
            Spacer(Modifier.height(MDKTheme.spacing.small))
            LoadingBaggageTrackingMultipaxCard()
        }
    }
}

@Composable
fun multipaxScreen(
    portInformation: NativeBagTrackingPortInformation,
    onBackPressed: () -> Unit,
    cards: ImmutableList<MultipaxCardData>,
    modifier: Modifier = Modifier,
    footer: (@Composable () -> Unit)? = null,
    bottomBarContent: (@Composable () -> Unit)? = null,
    bottomBarExtra: (@Composable () -> Unit)? = null,
    onCardClicked: (Int) -> Unit = {},
    showBanner: Boolean,
    onEnableClicked: () -> Unit,
    onDismissClicked: () -> Unit,

    ) {
    val scrollState = rememberScrollState()
    // The top and bottom bars are Scaffold slots, so they stay in place while only the body
    // scrolls between them.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column(
                modifier = Modifier.background(MDKTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopBarWithBackButton(onBackPressed, title = stringResource(id = ResourceIds.screenTitle))
                PortView(
                    portInformation.departurePortName,
                    portInformation.departurePortCode,
                    portInformation.arrivalPortName,
                    portInformation.arrivalPortCode
                )
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .padding(horizontal = MDKTheme.spacing.medium)
                    .padding(bottom = MDKTheme.spacing.medium)
                    .background(MDKTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When bottomBarContent is null, nothing is drawn here and only the spacer or the
                // extra content below fills the bar.
                bottomBarContent?.invoke()
                // Without extra content, a spacer keeps the bottom gap
                if (bottomBarExtra == null) {
                    Spacer(Modifier.height(MDKTheme.spacing.medium))
                } else {
                    bottomBarExtra()
                }
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .background(MDKTheme.colors.surface)
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = MDKTheme.spacing.medium)
                .padding(top = MDKTheme.spacing.medium)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Nothing in this function changes showBanner. The banner stays visible until the
            // caller passes false, for example from its handling of onEnableClicked or
            // onDismissClicked.
            if (showBanner) {
                val cardIcon = VACardIcon(Icons.Default.Info, MDKTheme.colors.onSurface)
                val cardTitleText = stringResource(ResourceIds.bannerTitle)
                val cardTitleTheme = VACardTextTheme(MDKTheme.typography.title, MDKTheme.colors.onSurface)
                val cardBodyText = stringResource(ResourceIds.bannerBody)
                val cardOption1 = stringResource(ResourceIds.enableOptionLabel)
                val cardOption2 = stringResource(ResourceIds.dismissOptionLabel)
                // The primary option runs onEnableClicked and the secondary option runs
                // onDismissClicked. Both labels come from string resources.
                VACard(
                    createVACardAttributes(
                        cardIcon,
                        cardTitleText,
                        cardTitleTheme,
                        cardBodyText,
                        primaryOptionText = cardOption1,
                        primaryOptionAction = {
                            onEnableClicked()
                        },
                        secondaryOptionText = cardOption2,
                        secondaryOptionAction = {
                            onDismissClicked()
                        },
                    ),
                    colors = CardDefaults.cardColors(containerColor = MDKTheme.colors.infoContainer)
                )

                Spacer(Modifier.height(MDKTheme.spacing.medium))

            }
            // Cards are drawn in list order, each followed by a small spacer.
            for (i in cards) {
                // Joins the names with one space, so a firstName of "A" and a lastName of "B" give
                // "A B". An empty part still leaves the space in place.
                val paxName = "${i.firstName} ${i.lastName}"
                // MultipaxContentLambda(i) returns a function, which is called inside the card's
                // content slot each time that slot is composed.
                BaggageTrackingMultipaxCard(
                    paxName,
                    { MultipaxContentLambda(i)() },
                    i.isFullSize,
                    i.shouldShowTrack,
                    onChangeClick = { onCardClicked(cards.indexOf(i)) }
                )
                Spacer(Modifier.height(MDKTheme.spacing.small))
            }

            // Together with the spacer after the last card, this leaves two small spacings above
            // the footer, or above the end of the content when there is no footer.
            Spacer(Modifier.height(MDKTheme.spacing.small))

            // The footer sits inside the scrolling column, so it scrolls with the cards and is not
            // pinned like the bottom bar.
            footer?.invoke()

        }
    }
}
