/*
 * Draws a route header with the departure port on the left, a line with a route icon in the middle
 * and the arrival port on the right, all in a row 97dp high. LoadingPortView keeps the same
 * three-part layout but puts shimmering placeholder blocks where the names and codes go, so
 * switching from the loading view to the loaded one does not move anything. PortView measures the
 * departure code text after layout and gives that height to the middle route box. The loading view
 * uses a fixed 35dp for that box instead.
 */
package com.raltevo.android.vhbuildertools.baggagetracking3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.utils2.shimmerBrush
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.headers.DrawHorizontalLine
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun LoadingPortView(modifier: Modifier = Modifier) {
    // The height, padding and SpaceBetween arrangement match PortView's row, so content below this
    // row stays in place when one view replaces the other.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(97.dp)
            .padding(MDKTheme.spacing.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The smaller 60x20 block is placed where PortView shows the port name, and the larger
            // 90x30 block where it shows the code. The 5dp spacers around them give the
            // placeholders some vertical spacing.
            Spacer(modifier = Modifier.height(5.dp))
            // Each placeholder gets its own shimmerBrush call, all with the same argument, so all
            // four blocks are drawn the same way.
            val shimmerBrush1 = shimmerBrush(1300f)
            Box(
                modifier = Modifier
                    .background(
                        shimmerBrush1,
                        RoundedCornerShape(4.dp)
                    )
                    .width(60.dp)
                    .height(20.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            val shimmerBrush2 = shimmerBrush(1300f)
            Box(
                modifier = Modifier
                    .background(
                        shimmerBrush2,
                        RoundedCornerShape(4.dp)
                    )
                    .width(90.dp)
                    .height(30.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
        }

        // weight(1f) gives this box all the width the two side columns leave over, so the route
        // graphic stretches between the ports however long their text is.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = MDKTheme.spacing.verticalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The fixed 35dp here takes the place of the measured code height that PortView uses
            // for the same box.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(35.dp)
            ) {
                // The line and the icon share one box and are both centred. Because the line is
                // declared first, the icon is drawn on top of it.
                DrawHorizontalLine(
                    0f,
                    ColorPalette.tertiaryTone,
                    1f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    withCirclesAtEnd = true
                )

                Image(
                    painter = painterResource(AppResources.routeIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }

        // This column mirrors the left one with End alignment, so the placeholders sit flush
        // against the right edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            val shimmerBrush3 = shimmerBrush(1300f)
            Box(
                modifier = Modifier
                    .background(
                        shimmerBrush3,
                        RoundedCornerShape(4.dp)
                    )
                    .width(60.dp)
                    .height(20.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            val shimmerBrush4 = shimmerBrush(1300f)
            Box(
                modifier = Modifier
                    .background(
                        shimmerBrush4,
                        RoundedCornerShape(4.dp)
                    )
                    .width(90.dp)
                    .height(30.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}

@Composable
fun PortView(
    departurePortName: String,
    departurePortCode: String,
    arrivalPortName: String,
    arrivalPortCode: String,
    modifier: Modifier = Modifier
) {
    // The density converts the measured pixel height into dp for the route box.
    val density = LocalDensity.current
    // The height starts at 0.dp, so on the first composition the route box has no height. It only
    // gets a real height after the code text reports its size and the new state value causes
    // recomposition.
    var measuredHeight by remember { mutableStateOf(0.dp) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(97.dp)
            .padding(MDKTheme.spacing.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = departurePortName,
                style = MDKTheme.typography.title
            )
            Text(
                // The route line box takes the height of the port code text.
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    measuredHeight = with(density) {
                        // The size is in pixels. For example, text 84px tall at a density of 2.625
                        // becomes 84 / 2.625 = 32dp.
                        val height = coordinates.size.height.toDp()
                        height
                    }
                },
                text = departurePortCode,
                style = MDKTheme.typography.heading
            )
        }

        // As in the loading view, this box takes the leftover width and the full row height. Only
        // its inner box depends on the measurement.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = MDKTheme.spacing.verticalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The height comes only from the departure code text. If the arrival code were taller,
            // this box would not follow it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(measuredHeight)
            ) {
                // The line is centred in the measured box, so it moves whenever measuredHeight
                // changes.
                DrawHorizontalLine(
                    0f,
                    ColorPalette.tertiaryTone,
                    2f,
                    withCirclesAtEnd = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )

                Image(
                    painter = painterResource(AppResources.routeIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // TextAlign.Right keeps wrapped arrival text flush with the right edge, matching the
            // column's End alignment. Short text is placed there by the alignment alone.
            Text(
                text = arrivalPortName,
                style = MDKTheme.typography.title,
                textAlign = TextAlign.Right
            )
            Text(
                text = arrivalPortCode,
                style = MDKTheme.typography.heading,
                textAlign = TextAlign.Right
            )
        }
    }
}
