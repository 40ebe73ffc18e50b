/*
 * Renders a card as a row: a text column takes 65% of the width and an optional image column takes
 * 35%. The text column stacks title, subtitle, a fixed gap, an optional tertiary button and an
 * optional clickable link, each anchored below the previous one through ConstraintLayout
 * references. The row is clipped to the theme's medium shape and painted with the surface colour
 * before the caller's modifier is applied. The image loads asynchronously through Coil.
 */
package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.rememberAsyncImagePainter
import com.raltevo.android.vhbuildertools.buttons3.tertiaryButton
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun SuccessCard(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    title: String? = null,
    subtitle: String? = null,
    buttonText: String? = null,
    linkText: String? = null,
    linkUrl: String? = null,
    onButtonClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {
    // Read into a local so the graphicsLayer block below can assign it to the layer's own shape
    // property, which has the same name.
    val shape = MDKTheme.shapes.medium
    val context = LocalContext.current

    // The caller's modifier comes after clip and background, so any padding it adds lands inside
    // the rounded surface.
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .graphicsLayer {
                clip = true
                this.shape = shape
            }
            .background(MDKTheme.colors.surface)
            .then(modifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // With no image, this is the only weighted child, so it fills the whole row width rather
        // than 65%.
        ConstraintLayout(
            modifier = Modifier
                .weight(0.65f)
                .background(color = MDKTheme.colors.surface)
                .padding(end = MDKTheme.spacing.large),
        ) {
            // References exist for every slot, even when the matching element is not shown, so the
            // constraints below can name them unconditionally.
            val (titleRef, subtitleRef, spacerRef, buttonRef, linkRef) = createRefs()
            title?.let { t ->
                Text(
                    text = t,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp)
                        .semantics(mergeDescendants = false) {
                            heading()
                            contentDescription = t
                        }
                        .constrainAs(titleRef) { top.linkTo(parent.top) },
                    style = MDKTheme.typography.headline,
                    color = MDKTheme.colors.onSurface,
                )
            }

            subtitle?.let { sub ->
                Text(
                    text = sub,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp)
                        .semantics(mergeDescendants = false) { contentDescription = sub }
                        .constrainAs(subtitleRef) { top.linkTo(titleRef.bottom) },
                    style = MDKTheme.typography.body,
                    color = MDKTheme.colors.onSurfaceVariant,
                )
            }

            // Always present, giving a 20dp gap between the text block and the button.
            Spacer(
                modifier = Modifier
                    .constrainAs(spacerRef) { top.linkTo(subtitleRef.bottom) }
                    .height(20.dp),
            )

            // The button appears only when buttonText is set; it is anchored below the spacer.
            if (buttonText != null) {
                Box(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .constrainAs(buttonRef) { top.linkTo(spacerRef.bottom) },
                ) {
                    tertiaryButton(
                        buttonText,
                        { onButtonClick() },
                        style = MDKTheme.typography.label,
                    )
                }
            }

            if (linkText != null) {
                // Shown whenever linkText is set, even if linkUrl is null, in which case a click
                // passes an empty string to onLinkClick.
                Text(
                    text = linkText,
                    modifier = Modifier
                        .padding(start = MDKTheme.spacing.medium, top = MDKTheme.spacing.small)
                        .constrainAs(linkRef) { top.linkTo(buttonRef.bottom) }
                        .clickable { onLinkClick(linkUrl ?: "") },
                    style = MDKTheme.typography.link,
                    color = MDKTheme.colors.primary,
                )
            }
        }

        // The painter caches in memory, requests the image at its original size and uses a
        // separate ImageLoader with hardware bitmaps disabled.
        imageUrl?.let { url ->
            val painter = rememberAsyncImagePainter(
                coil.request.ImageRequest.Builder(context)
                    .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
                    .data(url)
                    .size(coil.size.Size.ORIGINAL)
                    .build(),
                coil.ImageLoader.Builder(context).allowHardware(false).build(),
                contentScale = ContentScale.FillHeight,
            )
            ConstraintLayout(
                modifier = Modifier.weight(0.35f),
            ) {
                val (imageRef) = createRefs()
                // With a 2:3 width-to-height ratio, a 120dp-wide column gives a 180dp-tall image,
                // and FillHeight scales the picture to that height. A null description marks it as
                // decorative.
                Image(
                    painter = painter,
                    modifier = Modifier
                        .aspectRatio(2f / 3f)
                        .constrainAs(imageRef) { top.linkTo(parent.top) },
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}
