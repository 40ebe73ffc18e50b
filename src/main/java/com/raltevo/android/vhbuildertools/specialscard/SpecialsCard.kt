/*
 * Renders a specials card as one Compose function: a clipped, rounded surface column with a
 * destination image loaded through Coil at the top, then a padded column of text rows and a
 * button. Every argument is optional, and each label appears only when its value is non-null. The
 * button is always drawn, with an empty label when buttonText is null. Spacing, colours and type
 * styles come from MDKTheme, and each element carries a test tag for UI tests. Pressing the button
 * calls onSeeTravelDates when one is supplied.
 */
package com.raltevo.android.vhbuildertools.specialscard

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.raltevo.android.vhbuildertools.buttons3.outlinedRoundedButton
import com.raltevo.android.vhbuildertools.injection.Drawables
import com.raltevo.android.vhbuildertools.injection.Strings
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * All parameters default to null, so a bare call draws the placeholder image, the fixed spacers
 * and an empty, inert button.
 */
@Composable
fun SpecialsCardComponent(
    modifier: Modifier = Modifier,
    backgroundImage: String? = null,
    destinationName: String? = null,
    travelDirection: String? = null,
    priceAmount: Int? = null,
    buttonText: String? = null,
    bookByTravelEndDate: String? = null,
    viaCities: String? = null,
    onSeeTravelDates: (() -> Unit)? = null,
) {
    val cornerRadius = MDKTheme.spacing.cornerRadius
    Column(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                // Clip and shape are set together in the layer, so the background and the image
                // drawn inside it are both cut to the rounded corners; without clip = true the
                // shape would only be recorded, not applied.
                clip = true
                shape = RoundedCornerShape(cornerRadius)
            }
            .background(MDKTheme.colors.surface)
            .testTag("specials_card")
    ) {
        // Destination image, capped at 117dp tall
        Row(modifier = Modifier.fillMaxWidth().requiredHeightIn(max = 117.dp)) {
            val context = LocalContext.current
            // The placeholder, error and fallback drawables are the same, so loading, failed and
            // null-URL cases all look alike; Size.ORIGINAL asks Coil for the full-resolution image
            // instead of one sized to the 117dp box.
            val imageRequest = ImageRequest.Builder(context)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .addHeader("Accept", "image/*")
                .placeholder(Drawables.imagePlaceholder)
                .error(Drawables.imagePlaceholder)
                .fallback(Drawables.imagePlaceholder)
                .data(backgroundImage)
                .size(Size.ORIGINAL)
                .crossfade(true)
                .build()
            // This loader is passed to the painter with a single setting, allowHardware(false), so
            // decoded images are software bitmaps.
            val options = ImageLoader.Builder(context)
                .allowHardware(false)
                .build()
            // The fixed 117dp height matches the row's maximum, and FillWidth scales the image to
            // the card's width, letting taller images overflow the box vertically.
            Image(
                painter = rememberAsyncImagePainter(
                    imageRequest, options, contentScale = ContentScale.FillWidth
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(117.dp)
                    .testTag("specials_card_destination_image"),
                contentScale = ContentScale.FillWidth
            )
        }
        // This spacer gives the text column its top gap, which is why the padding below sets only
        // start, end and bottom.
        Spacer(modifier = Modifier.height(MDKTheme.spacing.large))
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = MDKTheme.spacing.large,
                end = MDKTheme.spacing.large,
                bottom = MDKTheme.spacing.large,
            )
        ) {
            Row {
                destinationName?.let {
                    Text(
                        text = it,
                        color = MDKTheme.colors.primaryText,
                        style = MDKTheme.typography.title,
                        modifier = Modifier.testTag("specials_card_destination_name_label"),
                    )
                }
            }
            // This gap is drawn even when destinationName is null, because it sits outside the let
            // block.
            Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
            // The via row and its trailing small spacer appear only together, and the city text is
            // inserted into the formatted string resource as its argument.
            viaCities?.let {
                Row {
                    Text(
                        text = stringResource(Strings.specialsCardVia, it),
                        color = MDKTheme.colors.primaryText,
                        style = MDKTheme.typography.caption,
                        modifier = Modifier.testTag("specials_card_destination_via_label")
                    )
                }
                Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
            }
            Row {
                travelDirection?.let {
                    Text(
                        text = it,
                        color = MDKTheme.colors.secondaryText,
                        style = MDKTheme.typography.body,
                        modifier = Modifier.testTag("specials_card_destination_and_travel_direction_label"),
                    )
                }
            }
            // Bottom alignment lines the smaller "from" and currency labels up with the foot of
            // the larger headline price.
            priceAmount?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(Strings.specialsCardFrom),
                        color = MDKTheme.colors.primary,
                        style = MDKTheme.typography.label,
                        modifier = Modifier
                            .padding(bottom = MDKTheme.spacing.extraSmall)
                            .testTag("specials_card_from_label")
                    )
                    Spacer(modifier = Modifier.width(MDKTheme.spacing.medium))
                    Text(
                        text = stringResource(Strings.specialsCardPricePrefix) + it,
                        color = MDKTheme.colors.primary,
                        style = MDKTheme.typography.headline,
                        modifier = Modifier.testTag("specials_card_fare_price_label")
                    )
                    // align(Alignment.Top) overrides the row's Bottom alignment for this child
                    // only, raising the star to the top of the price like a superscript.
                    Text(
                        text = stringResource(Strings.specialsCardStar),
                        color = MDKTheme.colors.primary,
                        style = MDKTheme.typography.headline,
                        modifier = Modifier
                            .align(Alignment.Top)
                            .testTag("specials_card_star_label")
                    )
                    // Medium bottom padding lifts the currency label higher than the "from" label,
                    // which uses only extraSmall.
                    Text(
                        text = stringResource(Strings.specialsCardCurrency),
                        color = MDKTheme.colors.primary,
                        style = MDKTheme.typography.label,
                        modifier = Modifier
                            .padding(bottom = MDKTheme.spacing.medium)
                            .testTag("specials_card_currency_label")
                    )
                }
            }
            Spacer(modifier = Modifier.height(MDKTheme.spacing.large))
            Row(horizontalArrangement = Arrangement.Center) {
                // A null buttonText becomes an empty string, and when onSeeTravelDates is null the
                // click lambda does nothing.
                outlinedRoundedButton(
                    text = buttonText.orEmpty(),
                    onClick = { onSeeTravelDates?.invoke() },
                    textStyle = MDKTheme.typography.label,
                    modifier = Modifier.fillMaxWidth()
                        .testTag("specials_card_see_travel_dates_button")
                )
            }
            Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
            // The book-by row is centred under the button and is left out entirely when no date
            // text is given.
            bookByTravelEndDate?.let { bookByTravelEndLabel ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(Strings.specialsCardBookBy) + " " + bookByTravelEndLabel,
                        color = MDKTheme.colors.secondaryText,
                        style = MDKTheme.typography.caption,
                        modifier = Modifier.testTag("specials_card_book_by_travel_end_date_label")
                    )
                }
            }
        }
    }
}
