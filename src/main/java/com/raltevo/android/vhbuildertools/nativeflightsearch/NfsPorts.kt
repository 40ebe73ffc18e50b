/*
 * Draws the flight-search origin and destination picker as two half-width cards with a circular
 * icon over the seam between them. NfsPorts reads everything from PortsDisplayData and chooses
 * backgrounds, heights, shapes, shadow tint and plane icon from the NfsMode type and from whether
 * each port code is empty. It then places two PortCard instances, a divider and a MiddleIcon in
 * one ConstraintLayout. Taps go out only through the two click callbacks; the composables hold no
 * state of their own.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.nfs.NfsMode
import com.raltevo.android.vhbuildertools.nfs.PortsDisplayData
import com.raltevo.android.vhbuildertools.modifiers.coloredShadow
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Radius of the inner corners where the two cards meet, so the seam stays almost square while the
 * outer corners use the theme radius.
 */
val cornerRadius = 0.5.dp
/**
 * Fixed height of both cards, and the divider height whenever both ports are set or the mode is
 * MLP.
 */
val routeHeight = 84.dp
/**
 * Divider height in NFS mode unless both ports have codes.
 */
private val compactHeight = 82.dp

@Composable
fun NfsPorts(
    modifier: Modifier = Modifier,
    displayData: PortsDisplayData,
    onOriginClick: () -> Unit,
    onDestinationClick: () -> Unit,
) {
    // Only the port codes are checked for emptiness; an empty code counts as "no port chosen" for
    // the background, the height and the placeholder text.
    val origin = displayData.originPort.portDisplayData
    val destination = displayData.destinationPort.portDisplayData

    val gradientDestination =
        Brush.verticalGradient(
            listOf(
                ColorPalette.primaryTone,
                ColorPalette.blushPink,
                ColorPalette.tertiaryTone,
            ),
        )
    // Two identical stops give a flat white fill but keep the Brush type, so both branches below
    // can feed the same background call.
    val whiteDestination =
        Brush.verticalGradient(
            listOf(ColorPalette.pureWhite, ColorPalette.pureWhite),
        )

    // Empty ports and the MLP mode use the plain white background
    val originGradient =
        if (origin.code.isEmpty() || displayData.type == NfsMode.NFS_MLP) {
            whiteDestination
        } else {
            gradientDestination
        }
    val destinationGradient =
        if (destination.code.isEmpty() || displayData.type == NfsMode.NFS_MLP) {
            whiteDestination
        } else {
            gradientDestination
        }
    // Because this `when` is an expression, it must cover every NfsMode case, so a new mode will
    // not compile until it gets a height here.
    val baseHeight =
        when (displayData.type) {
            NfsMode.NFS -> compactHeight
            NfsMode.NFS_MLP -> routeHeight
        }
    // For example, NFS with only an origin gives compactHeight (82dp), while NFS with both codes
    // or any MLP layout gives routeHeight (84dp).
    val rootHeight =
        if (origin.code.isNotEmpty() && destination.code.isNotEmpty()) {
            routeHeight
        } else {
            baseHeight
        }
    // The arguments run topStart, topEnd, bottomEnd, bottomStart, so the origin card is rounded on
    // its outer left corners and nearly square toward the middle; endShape mirrors this for the
    // destination.
    val startShape =
        RoundedCornerShape(MDKTheme.spacing.radius, cornerRadius, cornerRadius, MDKTheme.spacing.radius)
    val endShape =
        RoundedCornerShape(cornerRadius, MDKTheme.spacing.radius, MDKTheme.spacing.radius, cornerRadius)
    // In NFS mode the shadow colour is transparent, so coloredShadow draws nothing visible there;
    // only MLP mode shows a black shadow.
    val tintColor =
        when (displayData.type) {
            NfsMode.NFS -> Color.Transparent
            NfsMode.NFS_MLP -> Color.Black
        }
    // Both cards get the same plane icon, and PortCard shows it only where that port's
    // velocityPointRequired is true.
    val planIcon =
        when (displayData.type) {
            NfsMode.NFS -> R.drawable.nfs_icon
            NfsMode.NFS_MLP -> R.drawable.nfs_mlp_icon
        }
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = MDKTheme.spacing.spacing)
                .semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Only these four references exist; the cards pin to the parent's start and end edges,
            // and the icon centres on the parent, so it overlaps the seam.
            val (originRef, iconRef, destinationRef, dividerRef) = createRefs()
            // Card chains apply in order: shadow, border, background, constraints, click, then
            // padding. The click therefore covers the whole card, padding included. Border comes
            // before background, so the border draws over the gradient and stays visible.
            PortCard(
                modifier =
                    Modifier
                        .height(routeHeight)
                        .fillMaxWidth(0.5f)
                        .coloredShadow(tintColor, startShape)
                        .border(1.dp, displayData.originPort.borderColor, startShape)
                        .background(originGradient, startShape)
                        .constrainAs(originRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.clickable(onClick = remember(onOriginClick) { ForwardingAction(onOriginClick) })
                        .padding(start = MDKTheme.spacing.spacingSmall, end = MDKTheme.spacing.spacingLarge)
                        .testTag("fly_from"),
                portCode = origin.code.ifEmpty { stringResource(R.string.fly_from_placeholder) },
                portName = origin.nameAndCountry,
                showIcon = origin.velocityPointRequired,
                textStyle = displayData.originPort.textStyle,
                textColor = displayData.originPort.portCodeColor,
                portNameColor = displayData.originPort.portColor,
                iconRes = planIcon,
            )
            // Mirrors the origin card, but pinned to the parent's end edge and with larger padding
            // on its start side, next to the middle icon.
            PortCard(
                modifier =
                    Modifier
                        .height(routeHeight)
                        .fillMaxWidth(0.5f)
                        .coloredShadow(tintColor, endShape)
                        .border(1.dp, displayData.destinationPort.borderColor, endShape)
                        .background(destinationGradient, endShape)
                        .constrainAs(destinationRef) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.clickable(onClick = remember(onDestinationClick) { ForwardingAction2(onDestinationClick) })
                        .padding(start = MDKTheme.spacing.spacingLarge, end = MDKTheme.spacing.spacingSmall)
                        .testTag("fly_to"),
                portCode = destination.code.ifEmpty { stringResource(R.string.fly_to_placeholder) },
                portName = destination.nameAndCountry,
                showIcon = destination.velocityPointRequired,
                textStyle = displayData.destinationPort.textStyle,
                textColor = displayData.destinationPort.portCodeColor,
                portNameColor = displayData.destinationPort.portColor,
                iconRes = planIcon,
            )
            // Spans the full rootHeight, which in NFS mode with a missing code is 2dp shorter than
            // the 84dp cards.
            Spacer(
                modifier =
                    Modifier
                        .height(rootHeight)
                        .width(1.dp)
                        .background(displayData.dividerColor)
                        .constrainAs(dividerRef, remember(originRef) { StartToReferenceCentered(originRef) }),
            )
            // Declared last, so it draws above both cards and the divider where they overlap.
            MiddleIcon(
                modifier =
                    Modifier
                        .size(MDKTheme.spacing.middleIconSize)
                        .clip(CircleShape)
                        .background(MDKTheme.colors.surface)
                        .border(1.dp, displayData.middleIconBorderColor, CircleShape)
                        .constrainAs(iconRef) {
                            centerTo(parent)
                        },
                icon = displayData.middleIconRes,
                iconSize = displayData.middleIconSize,
                contentDesc = displayData.middleIconContentDescription,
            )
        }
    }
}

/**
 * Centres one image inside a box whose size, clip, fill and border all come from the caller's
 * modifier. Both icon and contentDesc are resource ids, and contentDesc is resolved to a string
 * for accessibility. Crop fills the iconSize square, cutting off any part of the drawable with a
 * different aspect ratio.
 */
@Composable
fun MiddleIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    iconSize: Dp,
    contentDesc: Int,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            modifier = Modifier.size(iconSize),
            painter = painterResource(icon),
            contentDescription = stringResource(contentDesc),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Shows a port code with an optional 20dp plane icon beside it, and an optional name line under
 * it, all centred. The vertical padding is added inside the caller's modifier chain, so it sits
 * within the caller's height, background and click area. A null portName leaves out the second
 * line completely; an empty string still adds a Text.
 */
@Composable
fun PortCard(
    modifier: Modifier = Modifier,
    portCode: String,
    portName: String? = null,
    showIcon: Boolean,
    textStyle: TextStyle,
    textColor: Color,
    portNameColor: Color,
    iconRes: Int,
) {
    Column(
        modifier =
            modifier.padding(
                top = MDKTheme.spacing.spacingSmall,
                bottom = MDKTheme.spacing.spacingSmall,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = portCode,
                color = textColor,
                style = textStyle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
            if (showIcon) {
                Spacer(modifier = Modifier.width(MDKTheme.spacing.iconSpacing))
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(R.string.plane_icon_description),
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The body uses the captured portName, which Kotlin smart-casts to non-null inside let,
        // rather than `it`.
        portName?.let {
            Text(
                text = portName,
                color = portNameColor,
                style = MDKTheme.typography.bodyTextStyle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
            )
        }
    }
}
