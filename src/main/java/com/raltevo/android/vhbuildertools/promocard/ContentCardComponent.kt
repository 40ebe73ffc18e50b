/*
 * Shows a promo content card for a PromoResultState and turns user taps into ViewModelAction
 * values, all sent through one callback. AdobeContentCardView picks a layout for each state: an
 * empty column on error, a loading card on idle, and a SuccessCard for web-view or API cards on
 * success. The private dispatch helpers build the actions. Web-view buttons send
 * PrimaryButtonClicked, API buttons send TriggerApiCall, and link taps on either card send
 * OnTermsClicked. On entering composition the view also sends GetTrendingData, so whoever owns the
 * callback must handle that action.
 */
package com.raltevo.android.vhbuildertools.promocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.actions.ViewModelAction
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.adobecontent2.AdobeContentLoadingCard
import com.raltevo.android.vhbuildertools.adobecontent2.SuccessCard

@Composable
fun AdobeContentCardView(
    contentCardViewState: PromoResultState,
    modifier: Modifier = Modifier,
    onAdobeContentCardUIEvent: (ViewModelAction?) -> Unit,
) {
    when (contentCardViewState) {
        PromoResultState.Error -> {
            // The error state shows an empty Column that still takes the modifier, so any size or
            // padding from the caller still applies but nothing is drawn.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {}
        }

        PromoResultState.Idle -> {
            AdobeContentLoadingCard(modifier = modifier)
        }

        is PromoResultState.Success -> {
            val trendingDataValue = contentCardViewState.data

            // A Success with null data draws nothing, just like a bottom-sheet card.
            if (trendingDataValue != null) {
                when (trendingDataValue) {
                    is ContentCard.BottomSheetContentCard -> {
                        // Nothing is rendered inline for this card type
                    }

                    is ContentCard.WebViewContentCard -> {
                        // Both card types share SuccessCard and the same field mapping; only the
                        // button and link callbacks differ between them.
                        SuccessCard(
                            modifier = modifier,
                            imageUrl = trendingDataValue.imageUrl,
                            title = trendingDataValue.title,
                            subtitle = trendingDataValue.subtitle,
                            buttonText = trendingDataValue.ctaText,
                            linkText = trendingDataValue.termsText,
                            linkUrl = trendingDataValue.termsLink,
                            onButtonClick = {
                                dispatchLinkClick(onAdobeContentCardUIEvent, trendingDataValue)
                            },
                            onLinkClick = { text ->
                                dispatchLinkTextEvent(onAdobeContentCardUIEvent, text)
                            })
                    }

                    is ContentCard.ApiContentCard -> {
                        SuccessCard(
                            modifier = modifier,
                            imageUrl = trendingDataValue.imageUrl,
                            title = trendingDataValue.title,
                            subtitle = trendingDataValue.subtitle,
                            buttonText = trendingDataValue.ctaText,
                            linkText = trendingDataValue.termsText,
                            linkUrl = trendingDataValue.termsLink,
                            onButtonClick = {
                                dispatchFormSubmit(onAdobeContentCardUIEvent, trendingDataValue)
                            },
                            onLinkClick = { text ->
                                dispatchFormTextEvent(onAdobeContentCardUIEvent, text)
                            })
                    }
                }
            }
        }
    }
    // Requests the trending data once when the view enters composition
    LaunchedEffect( Unit ) {
        // The key is the constant Unit, so this does not run again when contentCardViewState
        // changes. Leaving and re-entering composition sends the request again.
        onAdobeContentCardUIEvent(ViewModelAction.GetTrendingData)
    }
}

private fun dispatchLinkClick(
    onEvent: (ViewModelAction?) -> Unit,
    card: ContentCard.WebViewContentCard,
) {
    // Only the card's campaign destination and title go into the action; its other fields are not
    // passed on.
    onEvent(
        ViewModelAction.PrimaryButtonClicked(
            link = card.campaignDestination,
            title = card.title,

            )
    )
}

private fun dispatchLinkTextEvent(
    onEvent: (ViewModelAction?) -> Unit,
    text: String,
) {
    onEvent(
        ViewModelAction.OnTermsClicked(text)
    )
}

private fun dispatchFormSubmit(
    onEvent: (ViewModelAction?) -> Unit,
    card: ContentCard.ApiContentCard,

    ) {
    // Copies the card's fields onto the action under different names: offerId becomes code and
    // internalDestination becomes vamaInternalDestination.
    onEvent(
        ViewModelAction.TriggerApiCall(
            title = card.title,
            enabled = card.enabled,
            apiName = card.apiName,
            code = card.offerId,
            internalCampaignId = card.internalCampaignId,
            provider = card.provider,
            vamaInternalDestination = card.internalDestination,
            campaignDestination = card.campaignDestination,
            campaignExpiry = card.campaignExpiry,
        )
    )
}

/**
 * Builds the same action as dispatchLinkTextEvent, so a terms tap looks the same to the receiver
 * whichever card type it came from.
 */
private fun dispatchFormTextEvent(
    onEvent: (ViewModelAction?) -> Unit,
    text: String,
) {
    onEvent(
        ViewModelAction.OnTermsClicked(text)
    )
}
