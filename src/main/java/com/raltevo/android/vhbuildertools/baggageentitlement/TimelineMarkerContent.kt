/*
 * Draws one bag's marker on a timeline: a centred label with the bag's one-based number and, for a
 * delayed bag, a small filled circle. The label writes its measured size into the shared width and
 * height references, and the circle is offset by those values. The circle's position therefore
 * depends on the label having been laid out. The references live outside the class, so sizes
 * written in one layout pass are read by a later composition.
 */
package com.raltevo.android.vhbuildertools.baggageentitlement

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.baggage5.Baggage
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import java.util.concurrent.atomic.AtomicReference

internal class TimelineMarkerContent(
    private val padding: Dp,
    private val index: Int,
    private val baggage: Baggage,
    private val widthPx: AtomicReference<Dp?>,
    private val heightPx: AtomicReference<Dp?>,
    private val color: Color,
    private val density: Density
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .padding(horizontal = padding)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    // The measured label size is used to offset the delay marker
                    .onGloballyPositioned {
                        updateSize(widthPx, density, heightPx, it)
                    },
                text = stringResource(ResourceIds.bag_index_label, index + 1),
                style = MDKTheme.typography.body.applyMedium(),
                textAlign = TextAlign.Center,
            )
            // The circle is composed only when the delayed flag is exactly true; null counts as
            // not delayed.
            if (baggage.getBaggageDelayed() == true) {
                Canvas(
                    modifier = Modifier
                        .size(MDKTheme.spacing.small)
                        .align(Alignment.CenterEnd)
                        .absoluteOffset(
                            x = widthPx.get()!!,
                            y = heightPx.get()!!
                        )
                ) {
                    drawCircle(color = color)
                }
            }
        }
    }

    private fun updateSize(
        widthPx: AtomicReference<Dp?>,
        density: Density,
        heightPx: AtomicReference<Dp?>,
        coordinates: LayoutCoordinates
    ) {
        // Pixel sizes are converted to Dp through density; for example, 90 px at density 2.0
        // becomes 45 dp.
        widthPx.set(with(density) { coordinates.size.width.toDp() })
        heightPx.set(with(density) { coordinates.size.height.toDp() })
    }
}
