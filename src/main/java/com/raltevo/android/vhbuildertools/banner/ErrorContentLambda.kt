/*
 * Renders the body of an error banner inside a ConstraintLayout scope. Each call clears the scope
 * and creates five references in a fixed order. It then places an icon (or a zero-size
 * placeholder), the title, the subtitle and up to two clickable actions, each with a remembered
 * constraint object. The helper hash is taken before the reset and checked again at the end, so
 * the supplied callback runs as a SideEffect only when the helper set changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.raltevo.android.vhbuildertools.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.raltevo.android.vhbuildertools.dimens.AppDimens
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Captures the layout scope and all banner inputs up front so the composable body can run as a
 * zero-argument invoke.
 */
internal class ErrorContentLambda(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val model: BannerModel,
    private val dimens: AppDimens,
    private val colors: BannerColors
) {

    @Composable
    @UiComposable
    operator fun invoke() {
        // The state is written on every call before any layout work starts; this body never reads
        // it back.
        state.value = Unit
        // This snapshot must be taken before reset so the final comparison reflects only helpers
        // added while building this content.
        val helperHashCode = scope.helpersHashCode

        // Clears earlier references so the createRef calls below start from a fresh scope on every
        // call.
        scope.reset()

        // All five references are created even when the model leaves a part null, so later
        // constraints can always point at iconRef or subtitleRef.
        val iconRef = scope.createRef()
        val titleRef = scope.createRef()
        val subtitleRef = scope.createRef()
        val primaryActionRef = scope.createRef()
        val secondaryActionRef = scope.createRef()

        val icon = model.icon
        val iconShown = if (icon != null) {
            val resource = painterResource(icon.icon)
            val contentDescription = icon.iconDescription?.let { stringResource(it) }
            val color = colors.iconColor
            // With no keys, this constraint is created once for this call site and kept across
            // recompositions.
            val constraint = remember { TopStartConstraint }

            Icon(
                painter = resource,
                contentDescription = contentDescription,
                modifier = with(scope) { Modifier.constrainAs(iconRef, constraint) },
                tint = color
            )

            // A non-null result marks that the icon was drawn; a missing icon yields null and
            // selects the placeholder below.
            Unit
        } else null

        // Without an icon an empty placeholder keeps the icon reference anchored
        if (iconShown == null) {
            val modifier = Modifier.size(0.dp)
            // Keyed on dimens, so a new dimension set rebuilds the placeholder's constraint.
            val constraint = remember(dimens) { TopMarginConstraint(dimens) }
            Box(with(scope) { modifier.constrainAs(iconRef, constraint) })
        }

        val title = model.title
        if (title != null) {
            val typography: TextStyle = if (model.shouldUseTypographyV2) {
                MDKTheme.typographyV2.titleMedium
            } else {
                MDKTheme.typography.body
            }
            val color = colors.titleTextStyle
            // The title is laid out against iconRef, which is bound either to the real icon or to
            // the placeholder.
            val constraint = remember(iconRef, dimens) { FillWidthConstraint(iconRef, dimens) }

            Text(
                text = title,
                modifier = with(scope) { Modifier.constrainAs(titleRef, constraint) },
                color = color,
                style = typography
            )
        }

        val subtitle = model.subtitle
        if (subtitle != null) {
            val typography2: TextStyle = if (model.shouldUseTypographyV2) {
                // Both typography branches force left alignment on the subtitle.
                MDKTheme.typographyV2.bodyLarge.copy(textAlign = TextAlign.Left)
            } else {
                MDKTheme.typography.body.copy(textAlign = TextAlign.Left)
            }
            val constraint = remember(model, titleRef, dimens, iconRef) {
                TitleBelowConstraint(model, titleRef, dimens, iconRef)
            }

            Text(
                text = subtitle,
                modifier = with(scope) { Modifier.constrainAs(subtitleRef, constraint) },
                style = typography2
            )
        }

        val primaryAction = model.primaryCTA
        if (primaryAction != null) {
            val text = AnnotatedString(stringResource(primaryAction.titleRes))
            val typography3: TextStyle = if (model.shouldUseTypographyV2) {
                MDKTheme.typographyV2.bodyLarge
            } else {
                MDKTheme.typography.link
            }
            // The primary action is placed against subtitleRef, which is created even when no
            // subtitle text was drawn.
            val constraint = remember(subtitleRef, dimens) { SubtitleBelowConstraint(subtitleRef, dimens) }

            Text(
                text = text,
                modifier = with(scope) { Modifier.constrainAs(primaryActionRef, constraint) }
                    .clickable(onClick = primaryAction.onClick),
                style = typography3
            )
        }

        val secondaryAction = model.secondaryCTA
        if (secondaryAction != null) {
            val text = AnnotatedString(stringResource(secondaryAction.titleRes))
            // Unlike the other parts, the secondary action ignores shouldUseTypographyV2 and
            // always uses the link style.
            val typography4 = MDKTheme.typography.link
            val constraint = remember(subtitleRef, dimens) { SubtitleEndConstraint(subtitleRef, dimens) }

            Text(
                text = text,
                modifier = with(scope) { Modifier.constrainAs(secondaryActionRef, constraint) }
                    .clickable(onClick = secondaryAction.onClick),
                style = typography4
            )
        }

        // Notify the layout when the set of constraint helpers changed
        if (scope.helpersHashCode != helperHashCode) {
            // SideEffect runs after the composition is applied, so the callback sees the helper
            // set produced by this pass.
            SideEffect(sideEffect)
        }
    }
}
