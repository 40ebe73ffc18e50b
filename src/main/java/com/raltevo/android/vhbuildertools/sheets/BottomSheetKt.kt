/*
 * Builds a modal bottom sheet from a BottomSheetConfig. MDKBottomSheet gives BaseLayoutBottomSheet
 * a column that stacks HeaderContent, the caller's body and then FooterContent, and passes along
 * the config's colours and the scroll direction. The header uses ConstraintLayout to place an
 * optional image card, an optional heading and an optional close button. The footer turns each
 * configured button into a primary, secondary or tertiary button. Both the header's close button
 * and the base layout report dismissal through the same closeBottomSheet callback, and the
 * header's button always passes false.
 */
package com.raltevo.android.vhbuildertools.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels
import com.raltevo.android.vhbuildertools.Fa.BottomSheetConfig
import com.raltevo.android.vhbuildertools.Fa.ButtonStyle
import com.raltevo.android.vhbuildertools.Fa.ScrollDirection
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun FooterContent(modifier: Modifier = Modifier, config: BottomSheetConfig) {
    val dimens = MDKTheme.dimens

    // The column centres every footer button horizontally and puts a mediumGap between children,
    // so that gap also appears between the last button and the trailing spacer.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = dimens.padding),
        verticalArrangement = Arrangement.spacedBy(dimens.mediumGap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Buttons are drawn in list order, and an empty list leaves only the spacer. The icon
        // lambdas are invoked only when they are non-null, so a missing icon reaches the button as
        // null.
        config.buttons.forEach { button ->
            when (button.type) {
                ButtonStyle.PRIMARY -> MdkButtons.primaryButton(
                    text = button.text,
                    startIcon = button.startIcon?.invoke(),
                    endIcon = button.endIcon?.invoke(),
                    onClick = button.onClick
                )

                ButtonStyle.SECONDARY -> MdkButtons.secondaryButton(
                    text = button.text,
                    startIcon = button.startIcon?.invoke(),
                    endIcon = button.endIcon?.invoke(),
                    onClick = button.onClick
                )

                ButtonStyle.TERTIARY -> MdkButtons.tertiaryButton(
                    text = button.text,
                    startIcon = button.startIcon?.invoke(),
                    endIcon = button.endIcon?.invoke(),
                    onClick = button.onClick
                )
            }
        }
        // The spacer's bottom padding equals the navigation bar's bottom inset, which keeps the
        // footer above the system bar. Where that inset is zero, the spacer adds no height.
        Spacer(
            modifier = Modifier.padding(
                bottom = WindowInsets.navigationBars.asPaddingValues()
                    .calculateBottomPadding()
            )
        )
    }
}

@Composable
fun HeaderContent(
    modifier: Modifier = Modifier,
    config: BottomSheetConfig,
    closeBottomSheet: (Boolean) -> Unit,
) {
    val dimens = MDKTheme.dimens
    // ConstraintLayout is needed because the title's vertical position depends on whether an image
    // card exists, and its margins depend on whether a close button is shown.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (closeButton, imageCard, headerTitle, headerSubtitle) = createRefs()
        config.imageCardConfig?.let { imageCardConfig ->
            BottomSheetImageCard(
                modifier = Modifier
                    .constrainAs(imageCard) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    },
                imagePainter = painterResource(id = imageCardConfig.imageRes),
                text = imageCardConfig.label
            )
        }
        // The title is drawn only when a heading is configured. The width and margin rules below
        // all depend on the image card and the close button.
        config.heading?.let { titleConfig ->
            val isLivingStartTextAligned = titleConfig.textStyle().textAlign == TextAlign.Start
            // The end margin shrinks to mediumGap only when the heading is not start-aligned,
            // there is no image card and the close button is visible. For example, a centred
            // heading with a visible close button and no card gets mediumGap, while the same
            // heading with a card gets padding.
            val endGap =
                if (isLivingStartTextAligned || config.imageCardConfig != null || config.closeButtonConfig?.isVisible != true) {
                    dimens.padding
                } else {
                    MDKTheme.dimens.mediumGap
                }
            // Unlike the end margin, the start margin ignores text alignment. It is mediumGap only
            // when there is no image card and the close button is visible, so a centred title
            // keeps symmetric margins.
            val startGap =
                if (config.imageCardConfig != null || config.closeButtonConfig?.isVisible != true) {
                    dimens.padding
                } else {
                    MDKTheme.dimens.mediumGap
                }
            Text(
                modifier = Modifier.constrainAs(headerTitle) {
                    start.linkTo(parent.start, margin = startGap)
                    end.linkTo(parent.end, margin = endGap)
                    // fillToConstraints makes the title exactly as wide as the space between its
                    // start and end margins, so long text wraps or overflows instead of running
                    // under the close button.
                    width = Dimension.fillToConstraints
                    // With an image card, the title sits one padding below the card. Without a
                    // card, it is centred on the close button's row.
                    if (config.imageCardConfig != null) {
                        top.linkTo(imageCard.bottom, margin = dimens.padding)
                    } else {
                        centerVerticallyTo(closeButton)
                    }
                },
                text = titleConfig.text,
                style = titleConfig.textStyle(),
                overflow = titleConfig.overflow,
                maxLines = titleConfig.maxLines,
            )
        }
        // The subtitle is read but not shown in the header
        config.subtitle
        // A null closeButtonConfig counts as hidden. The not-null assertion on buttonType below
        // relies on this check having passed.
        if (config.closeButtonConfig?.isVisible == true) {
            MdkButtons.secondaryIconButton(
                imageVector = ImageVector.vectorResource(DrawableIds.drawableRef20),
                displayMode = ButtonDisplayModels.iconButton,
                modifier = Modifier.constrainAs(closeButton) {
                    top.linkTo(parent.top, margin = dimens.padding)
                    end.linkTo(parent.end, margin = dimens.padding)
                },
                buttonType = config.closeButtonConfig!!.buttonType,
                onClick = { closeBottomSheet(false) }
            )
        }
    }
}

@Composable
fun MDKBottomSheet(
    modifier: Modifier = Modifier,
    modalBottomSheetState: SheetState,
    config: BottomSheetConfig,
    closeBottomSheet: (Boolean) -> Unit,
    dragHandle: (@Composable () -> Unit)? = null,
    bodyContent: @Composable () -> Unit,
    scrollDirection: ScrollDirection = ScrollDirection.None,
) {
    // The caller's closeBottomSheet is wrapped and forwarded, so dismissals from the base layout
    // and from the header's close button reach the same callback.
    BaseLayoutBottomSheet(
        modifier = modifier,
        modalBottomSheetState = modalBottomSheetState,
        dragHandle = dragHandle,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderContent(
                    config = config,
                    closeBottomSheet = closeBottomSheet,
                )
                // The body sits between the header and the footer and gets no extra padding here,
                // so any insets or margins must come from the body itself.
                bodyContent()
                FooterContent(
                    config = config,
                )
            }
        },
        containerColor = config.backgroundColor(),
        contentColor = config.contentColor(),
        scrollDirection = scrollDirection,
        closeBottomSheet = {
            closeBottomSheet(it)
        }
    )
}
