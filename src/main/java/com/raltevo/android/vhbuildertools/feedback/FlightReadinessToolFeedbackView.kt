/*
 * Draws a clickable feedback card. The left column holds a message and an accent-coloured label
 * with an icon, and the right side holds an image. A tap anywhere on the row sends a
 * PrimaryButtonClicked event to the view model. That event carries the FeedbackNoteText string as
 * its link, which the view model parses into a Uri and forwards to the router. Spacing, colours,
 * corner radius and type styles all come from MDKTheme.
 */
package com.raltevo.android.vhbuildertools.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.raltevo.android.vhbuildertools.modifiers.mdlCardBorder
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
internal fun showFeedbackView(
    router: LinkRouter? = null,
    modifier: Modifier = Modifier,
    viewModel: FeedbackViewModel = viewModel()
) {
    // This runs on every recomposition, so the view model keeps the router from the latest call,
    // and passing null clears it.
    viewModel.setRouter(router)

    // Read in composable scope because stringResource cannot be called inside the click lambda.
    // This text becomes the link sent on click.
    val feedbackNoteText = stringResource(ResourceIds.FeedbackNoteText)
    // Read once here so the graphicsLayer block, which runs outside composition, gets a plain
    // value.
    val cornerRadius = MDKTheme.dimens.cornerRadius

    // Padding comes first so the border and background sit inside the outer spacing. The
    // background uses the same rounded shape so its fill does not show past the corners.
    Card(
        modifier = modifier
            .padding(
                start = MDKTheme.spacing.medium,
                top = MDKTheme.spacing.small,
                end = MDKTheme.spacing.medium
            )
            .mdlCardBorder(
                borderColor = Color.Black,
                shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius)
            )
            .background(MDKTheme.colors.surface, RoundedCornerShape(MDKTheme.dimens.cornerRadius))
            // Clip the card content to its rounded corners.
            .graphicsLayer {
                clip = true
                // Uses the same radius as the border and background, so the clip matches their
                // outline.
                shape = RoundedCornerShape(cornerRadius)
            }
    ) {
        // The whole row is the click target, so tapping the text, icon or image sends the same
        // event.
        Row(
            modifier = Modifier
                .clickable {
                    viewModel.handleEvent(FeedbackUiEvent.PrimaryButtonClicked(feedbackNoteText))
                }
                .background(MDKTheme.colors.surface),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.6 and 0.4 split the row's remaining width; for example, 300dp free gives
            // 180dp for text and 120dp for the image.
            Column(
                modifier = Modifier
                    .padding(MDKTheme.spacing.medium)
                    .weight(0.6F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(ResourceIds.FeedbackMessage),
                    color = MDKTheme.colors.onSurface,
                    style = MDKTheme.typography.caption,
                    modifier = Modifier.padding(bottom = MDKTheme.spacing.xSmall)
                )

                // This adds to the message's own bottom padding, so the gap is xSmall plus medium.
                Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // AnnotatedString here carries no spans; only the accent colour in the style
                    // sets the label apart.
                    Text(
                        text = AnnotatedString(stringResource(ResourceIds.FeedbackButtonText)),
                        style = MDKTheme.typography.heading.copy(color = MDKTheme.colors.accent)
                    )
                    Spacer(modifier = Modifier.width(MDKTheme.spacing.tiny))
                    // Fixed at 16dp tall and tinted with the same accent colour as the label.
                    Icon(
                        imageVector = ImageVector.vectorResource(IdIds.OpenLinkInblue_iconOne),
                        contentDescription = "baggage feedback icon",
                        modifier = Modifier.height(16.dp),
                        tint = MDKTheme.colors.accent
                    )
                }

            }
            Spacer(modifier = Modifier.height(MDKTheme.spacing.large))
            // The box's height comes from its content's maximum intrinsic height, so fillMaxSize
            // on the image fills that height.
            Box(modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.4F)
                .height(IntrinsicSize.Max)) {
                // ContentScale.Inside scales the drawable down to fit but never up. The image has
                // no content description, so accessibility services skip it.
                Image(

                    modifier = Modifier
                        .fillMaxSize(),
                    painter = painterResource(IdIds.feedbackImage),
                    contentDescription = null,
                    contentScale = ContentScale.Inside,
                )
            }
        }
    }
}
