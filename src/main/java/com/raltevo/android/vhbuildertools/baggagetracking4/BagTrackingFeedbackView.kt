/*
 * Renders a rounded card inviting feedback on baggage tracking, and turns a tap anywhere on its
 * row into a click event carrying the feedback link. Each time the composable runs it hands the
 * given listener to the view model, then reads the link from resources. A tap goes through
 * emitFeedbackEvent to the view model's onUiEvent, which parses the link and passes it to that
 * listener. The row splits the width between a title-and-action column on the left and an image on
 * the right.
 */
package com.raltevo.android.vhbuildertools.baggagetracking4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltevo.android.vhbuildertools.modifiers.coloredShadow
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun BaggageTrackingView(
    bagTrackingFeedbackRouter: UrlClickListener,
    modifier: Modifier = Modifier,
    viewModel: BaggageTrackingFeedbackViewModel = viewModel(),

    ) {
    // Assign router

    viewModel.updateRouter(bagTrackingFeedbackRouter)

    // The link is read here because stringResource is composable and cannot be called inside the
    // clickable lambda, which runs outside composition.
    val dynamicLink = stringResource(ResourceIds.bag_tracking_feedback_link)
    // The radius is read during composition so that the graphicsLayer block, which runs later in
    // the drawing phase, only captures a plain Dp value.
    val cornerRadius = MDKTheme.dimens.cornerRadius

    // Modifier order matters: the shadow is drawn first, then the surface background, then the
    // layer clip, all with the same corner radius.
    Card(
        modifier = modifier
            .padding(start = MDKTheme.spacing.medium, end = MDKTheme.spacing.medium, top = MDKTheme.spacing.small)
            .coloredShadow(Color.Black, shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius))
            .background(MDKTheme.colors.surface, shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius))
            .graphicsLayer {
                // Clipping the layer to the same radius keeps the row's content and background
                // from drawing past the rounded corners.
                clipToRoundedCorners(cornerRadius, this)
            },
    ) {
        // The clickable sits on the outer row, so both the text column and the image act as one
        // tap target.
        Row(modifier = Modifier
            .clickable { emitFeedbackEvent(viewModel, dynamicLink) }
            .background(MDKTheme.colors.surface),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Left container (Title and Link)
            Column(
                modifier = Modifier
                    .padding(MDKTheme.spacing.medium)
                    .weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The bottom padding here adds to the spacer below, so the gap under the title is
                // small plus medium spacing.
                Text(
                    text = stringResource(ResourceIds.bag_tracking_feedback_title), modifier = Modifier.padding(bottom = MDKTheme.spacing.small),
                    color = MDKTheme.colors.text,
                    style = MDKTheme.typography.title
                )

                Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))

                Row(
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = AnnotatedString(stringResource(ResourceIds.bag_tracking_feedback_action)),
                        style = MDKTheme.typography.body.copy(color = MDKTheme.colors.primary)
                    )
                    Spacer(modifier = Modifier.width(MDKTheme.spacing.small))
                    // The icon uses the same primary tint as the action text, so the two read as
                    // one link.
                    Icon(
                        imageVector = ImageVector.vectorResource(IdIds.ic_bag_tracking_feedback_link),
                        contentDescription = "baggage feedback icon",
                        modifier = Modifier.height(16.dp),
                        tint = MDKTheme.colors.primary
                    )
                }

            }
            Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
            //  Image Layout
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.4f)
                    .height(IntrinsicSize.Max)
            ) {
                // With ContentScale.Inside the image keeps its own size unless it is larger than
                // the box, in which case it is shrunk with its aspect ratio kept.
                Image(
                    painter = painterResource(id = IdIds.img_bag_tracking_feedback),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }
}

/**
 * Takes the caller's layer scope and sets its clip flag and shape; it only has an effect when
 * called from inside a graphicsLayer block.
 */
private fun clipToRoundedCorners(
    radius: Dp,
    graphicsLayer: GraphicsLayerScope,
    ) {
    graphicsLayer.clip = true
    graphicsLayer.shape = RoundedCornerShape(radius)
}

/**
 * Wraps the link in a primary-button event so the view model handles it on its single event path.
 */
private fun emitFeedbackEvent(
    viewModel: BaggageTrackingFeedbackViewModel,
    link: String,
) {
    viewModel.onUiEvent(ButtonEvent.PrimaryButtonClicked(link))
}
