/*
 * Draws a banner as a rounded Surface holding a ConstraintLayout whose five children are placed by
 * the constraint objects in this package. The model supplies the colors and, through model.title,
 * decides which placement the graphic and the body take. The theme supplies the shape and the
 * spacing.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Banner for [model], drawn on a [Surface] in the model's colors.
 */
@Composable
fun MDKBanner(model: BannerModel, modifier: Modifier = Modifier) {
    val dimens = MDKTheme.spacing
    // styleSet gives the container color for the Surface background and the content color its
    // children inherit.
    val colors = model.styleSet

    Surface(
        modifier = modifier
            .wrapContentHeight(),
        shape = MDKTheme.shapes.medium,
        color = colors.containerColor,
        contentColor = colors.contentColor
    ) {
        // Padding comes before fillMaxWidth, so the inner layout fills the Surface minus
        // spacingSmall on each side.
        ConstraintLayout(
            modifier = Modifier
                .padding(dimens.spacingSmall)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // All five references are created even without a title; in that case titleRef is never
            // constrained and TitleBelowConstraint does not read it.
            val (iconRef, titleRef, subtitleRef, line1Ref, line2Ref) = createRefs()

            // Graphic: top-start corner, moved down when there is no title
            Graphic(
                Modifier.constrainAs(
                    iconRef,
                    if (model.title != null) TopStartConstraint else TopMarginConstraint(dimens)
                ),
                model
            )

            // Title: beside the graphic
            model.title?.let { title ->
                Title(Modifier.constrainAs(titleRef, FillWidthConstraint(iconRef, dimens)), title)
            }

            // Body: below the title, or at the top without one
            SubtitleSingle(
                Modifier.constrainAs(subtitleRef, TitleBelowConstraint(model, titleRef, dimens, iconRef)),
                model
            )

            // Below the body, start-aligned
            SubtitleLine1(Modifier.constrainAs(line1Ref, SubtitleBelowConstraint(subtitleRef, dimens)), model)

            // Below the body, end-aligned
            SubtitleLine2(Modifier.constrainAs(line2Ref, SubtitleEndConstraint(subtitleRef, dimens)), model)
        }
    }
}
