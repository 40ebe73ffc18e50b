/*
 * Shows the travel dates of a flight search as tappable cards and reports which card was tapped.
 * NFSReviewDates chooses between a single departure card and DatesComponent. DatesComponent lays
 * out a departure card and a return card in a ConstraintLayout, with a divider and a round
 * calendar icon between them. Both paths draw each card through DateCard, which stacks a title
 * over the date text. Taps leave only through the onDateClick callback, as TripDirection.DEPART or
 * TripDirection.RETURN. No state is held here, so each recomposition renders straight from the
 * DateBoxDisplayData values passed in.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

/**
 * Only the date string of each DateBoxDisplayData is read; what a tap leads to is left entirely to
 * the caller's onDateClick.
 */
@Composable
fun NFSReviewDates(
    modifier: Modifier = Modifier,
    departDate: DateBoxDisplayData,
    returnDate: DateBoxDisplayData,
    onDateClick: (TripDirection) -> Unit,
) {
    val spacing = MDKTheme.spacing
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = spacing.small),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a return date both dates are shown side by side, otherwise only the departure date.
        if (returnDate.date.isNotEmpty()) {
            DatesComponent(
                departDate = departDate,
                returnDate = returnDate,
                onDateClick = onDateClick,
            )
        } else {
            // In the one-date case the card gets no fillMaxWidth, so it is only as wide as its
            // content and the Row centres it. Vertical padding adds up: medium from here plus
            // DateCard's own medium top and bottom. Because clickable comes before padding, the
            // padded area also takes the tap.
            DateCard(
                modifier = Modifier
                    .clickable { onDateClick(TripDirection.DEPART) }
                    .padding(vertical = spacing.medium),
                title = stringResource(StringRes2.dateBoxPlaceholder),
                date = departDate.date,
            )
        }
    }
}

/**
 * Two equal boxes with a divider and an icon between them; the departure box reports DEPART and
 * the return box reports RETURN.
 */
// Where the date boxes and the calendar icon sit, as NfsPorts places its cards and middle icon.
private val departBoxConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

/**
 * Mirrors departBoxConstraints on the end side; since each box is half the width, the two boxes
 * meet at the horizontal centre.
 */
private val returnBoxConstraints: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

/**
 * centerTo(parent) puts the icon in the middle of the layout, which is the seam between the two
 * half-width boxes, vertically centred on their routeHeight.
 */
private val iconConstraints: ConstrainScope.() -> Unit = {
    centerTo(parent)
}

/**
 * The departure card always shows the dateBoxPlaceholder title and the return card the returnLabel
 * title; the data supplies only the date text.
 */
@Composable
fun DatesComponent(
    modifier: Modifier = Modifier,
    departDate: DateBoxDisplayData,
    returnDate: DateBoxDisplayData,
    onDateClick: (TripDirection) -> Unit,
) {
    val spacing = MDKTheme.spacing
    // Rounded on the outer side only, so the two boxes join in the middle.
    val leftShape = RoundedCornerShape(
        topStart = spacing.radius,
        topEnd = cornerRadius,
        bottomEnd = cornerRadius,
        bottomStart = spacing.radius,
    )

    // Mirrors leftShape: spacing.radius on the outer end corners, cornerRadius on the inner
    // corners at the seam.
    val rightShape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = spacing.radius,
        bottomEnd = spacing.radius,
        bottomStart = cornerRadius,
    )
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The destructuring order only names the four references; each one's position comes from
        // its own constrainAs block.
        val (departBox, dateIcon, returnBox, divider) = createRefs()

        // Modifier order matters here. The background comes before padding, so it fills the whole
        // half-width box. Clickable also precedes padding, so the entire box takes the tap. The
        // larger end padding leaves more room on the side facing the centre, where the icon sits.
        DateCard(
            modifier = Modifier
                .height(routeHeight)
                .fillMaxWidth(0.5f)
                .background(
                    color = MDKTheme.colors.background,
                    shape = leftShape,
                )
                .constrainAs(
                    ref = departBox,
                    constrainBlock = departBoxConstraints,
                )
                .clickable { onDateClick(TripDirection.DEPART) }
                .padding(
                    start = spacing.medium,
                    end = spacing.large,
                ),
            title = stringResource(StringRes2.dateBoxPlaceholder),
            date = departDate.date,
        )

        // Laid out like the departure card but mirrored: the larger padding is on the start side,
        // facing the centre, and a tap reports RETURN.
        DateCard(
            modifier = Modifier
                .height(routeHeight)
                .fillMaxWidth(0.5f)
                .background(
                    color = MDKTheme.colors.background,
                    shape = rightShape,
                )
                .constrainAs(
                    ref = returnBox,
                    constrainBlock = returnBoxConstraints,
                )
                .clickable { onDateClick(TripDirection.RETURN) }
                .padding(
                    start = spacing.large,
                    end = spacing.medium,
                ),
            title = stringResource(StringRes2.returnLabel),
            date = returnDate.date,
        )

        // The 1dp divider is given the same height as the date boxes so it spans them fully; its
        // placement comes from StartToReferenceCentered, which is built from departBox and so depends on
        // that reference already being created above.
        Spacer(
            modifier = Modifier
                .height(routeHeight)
                .width(1.dp)
                .background(MDKTheme.colors.divider)
                .constrainAs(
                    ref = divider,
                    constrainBlock = StartToReferenceCentered(departBox),
                ),
        )

        // Drawn last in the ConstraintLayout, so it paints over the divider and the inner edges of
        // the boxes where they overlap.
        CalendarIcon(
            modifier = Modifier
                .size(spacing.iconSize)
                .clip(CircleShape)
                .background(
                    color = MDKTheme.colors.divider,
                    shape = CircleShape,
                )
                .constrainAs(
                    ref = dateIcon,
                    constrainBlock = iconConstraints,
                ),
            iconRes = DrawableRes2.logoIcon,
            tint = MDKTheme.colors.iconTint,
        )
    }
}

/**
 * The caller's modifier sets the outer size, spacing.iconSize in DatesComponent, while the image
 * is fixed at spacing.large. The difference shows as a ring of the background colour around the
 * image.
 */
@Composable
fun CalendarIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    tint: Color,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ContentScale.Crop fills the spacing.large square and crops the drawable if its aspect
        // ratio differs; ColorFilter.tint recolours every non-transparent pixel with the given
        // tint.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(MDKTheme.spacing.large),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(tint),
        )
    }
}

/**
 * The caller's modifier is applied first and medium top and bottom padding is added inside it, so
 * any vertical padding a caller also sets is added to this.
 */
@Composable
fun DateCard(
    modifier: Modifier = Modifier,
    title: String,
    date: String,
) {
    val spacing = MDKTheme.spacing

    Column(
        modifier = modifier.padding(
            top = spacing.medium,
            bottom = spacing.medium,
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title sits in a Row that wraps its content, so the Column centres it; a long title
        // is cut with an ellipsis instead of wrapping past the card.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = MDKTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MDKTheme.typography.label.applyMedium(),
            )
        }

        // The date string is displayed exactly as given, with no formatting here; the small top
        // padding separates it from the title.
        Text(
            modifier = Modifier.padding(
                top = spacing.small,
            ),
            text = date,
            color = MDKTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = MDKTheme.typography.body,
        )
    }
}
