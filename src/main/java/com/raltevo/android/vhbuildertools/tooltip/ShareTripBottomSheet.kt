/*
 * Builds a Compose bottom sheet for sharing a trip: HeaderContent lays out a title, subtitle and
 * close button, and ShareTripSheet shows a scrolling list with a footer button pinned over its
 * bottom edge behind a fade strip. ShareTripSheet keeps the footer's measured height in state.
 * FooterContent reports that height through onGloballyPositioned, and it becomes the list's bottom
 * content padding, so the last rows can scroll clear of the footer. Footer clicks leave through
 * the onEvent callback, while the header's close button calls closeBottomSheet directly. The
 * fadingEdge modifier paints a vertical gradient on top of whatever it decorates.
 */
package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.raltevo.android.vhbuildertools.buttons.MdkButtons.primaryButton
import com.raltevo.android.vhbuildertools.buttons.MdkButtons.secondaryIconButton
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels.iconButton
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.flightshare.ShareTripBottomSheetDataViewState
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.events5.ShareTripActions
import com.raltevo.android.vhbuildertools.events5.ShareTripEvent
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/** Height of the fade strip between the flight list and the footer. */
private val FadeHeight = 24.dp

/**
 * Title and subtitle share a column bounded by the parent's start and the close button's start, so
 * long text wraps beside the button rather than under it.
 */
@Composable
fun HeaderContent(
    modifier: Modifier = Modifier,
    titleText: String,
    subtitleText: String,
    closeBottomSheet: (Boolean) -> Unit
) {
    val dimens = MDKTheme.spacing

    // Bottom padding of the small spacing separates the header from whatever follows it.
    val layoutModifier = modifier
        .padding(bottom = dimens.small)
        .fillMaxWidth()

    ConstraintLayout(modifier = layoutModifier) {
        val (closeButtonRef, titleRef, subtitleRef) = createRefs()
        val titleTextColor = ButtonPalette.TealScale.shade5
        val titleTextTextAlign = TextAlign.Start
        val titleTextOverflow = TextOverflow.Clip
        val titleTextMaxLines = Int.MAX_VALUE
        val titleTextStyle = DefaultTextStyles.headlineSmall
        // Dimension.fillToConstraints makes the title exactly as wide as the space between its
        // start and end links. With unlimited maxLines and Clip, long titles wrap onto as many
        // lines as needed and are never cut short.
        val modifierOfTitle = Modifier.constrainAs(titleRef) {
            top.linkTo(parent.top, margin = dimens.contentPadding)
            start.linkTo(parent.start, margin = dimens.contentPadding)
            end.linkTo(closeButtonRef.start)
            width = Dimension.fillToConstraints
        }
        Text(
            text = titleText,
            modifier = modifierOfTitle,
            color = titleTextColor,
            textAlign = titleTextTextAlign,
            overflow = titleTextOverflow,
            maxLines = titleTextMaxLines,
            style = titleTextStyle,
        )
        val subtitleTextColor = ButtonPalette.GreyScale.shade7
        // Left, unlike the title's Start, stays on the left in right-to-left layouts.
        val subtitleTextTextAlign = TextAlign.Left
        // Linking to the title's start and end gives the subtitle the same width as the title, so
        // it also stops at the close button.
        val modifierOfSubtitle = Modifier.constrainAs(subtitleRef) {
            top.linkTo(titleRef.bottom, margin = dimens.small)
            start.linkTo(titleRef.start)
            end.linkTo(titleRef.end)
            width = Dimension.fillToConstraints
        }
        val subtitleTextOverflow = TextOverflow.Clip
        val subtitleTextMaxLines = Int.MAX_VALUE
        val style = DefaultTextStyles.bodyLarge
        Text(
            text = subtitleText,
            modifier = modifierOfSubtitle,
            color = subtitleTextColor,
            textAlign = subtitleTextTextAlign,
            overflow = subtitleTextOverflow,
            maxLines = subtitleTextMaxLines,
            style = style,
        )
        // Sets the close icon's accessibility label through semantics, because the icon button
        // itself receives no text.
        val description = stringResource(ResourceIds.closeButtonDescription)
        val modifierOfCloseButton = Modifier.constrainAs(closeButtonRef) {
            top.linkTo(parent.top, margin = dimens.contentPadding)
            end.linkTo(parent.end, margin = dimens.contentPadding)
        }.semantics {
            contentDescription = description
        }
        val buttonOfContent = ImageVector.vectorResource(IdIds.closeIcon)
        val displayMode = iconButton
        val buttonVariant = ButtonVariant.Neutral
        // Invokes the callback with false.
        val onClick = {
            closeBottomSheet(false)
        }
        secondaryIconButton(
            buttonOfContent,
            displayMode,
            modifierOfCloseButton,
            buttonType = buttonVariant,
            onClick = onClick,
        )
    }
}

/**
 * Draws a 1dp grey divider above a primary button on a white background. The white background
 * keeps list rows that scroll behind the footer from showing through.
 */
@Composable
private fun FooterContent(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = false,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    val dimens = MDKTheme.spacing
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White).padding(horizontal = dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(top = dimens.sectionSpacing).padding(bottom = dimens.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(ButtonPalette.GreyScale.shade2)
            )
        }
        primaryButton(
            text = text,
            startIcon = ImageVector.vectorResource(IdIds.footerButtonIcon),
            enabled = isEnabled,
            loading = isLoading,
            onClick = onClick
        )
    }
}

/**
 * The sheet is a Box with two stacked layers: a LazyColumn and a footer column aligned to the
 * bottom that overlaps it. All user actions from the list and the footer are passed to onEvent.
 */
@Composable
fun ShareTripSheet(
    modifier: Modifier = Modifier,
    state: ShareTripBottomSheetDataViewState,
    onEvent: (ShareTripEvent) -> Unit = {}
) {
    val density = LocalDensity.current
    // Measured footer height, used as bottom padding so the list can scroll past the footer.
    val footerHeight = remember { mutableStateOf(0.dp) }

    val data = state.data
    Box(
        modifier = modifier.background(MDKTheme.colors.sheetBackground),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            contentPadding = PaddingValues(
                bottom = footerHeight.value
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            stickyHeader { StickyHeaderContent(onEvent) }

            // Adds one row per element of data. ItemContent receives the whole list plus the row's
            // index.
            items(data.count()) { index ->
                ItemContent(data,onEvent,index)
            }

            // footerHeight measures only FooterContent and leaves out the fade strip above it.
            // This extra FadeHeight spacer lets the last row scroll above the strip as well.
            item { Spacer(modifier = Modifier.height(FadeHeight)) }
        }
        // Stacks the fade strip directly above the footer and anchors both to the bottom of the
        // Box, so they draw over the list.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // An empty box of FadeHeight. Its only visible output is the gradient that fadingEdge
            // paints, which runs from transparent at the top to white at the bottom and blends
            // into the footer's white background.
            Column(
                modifier = Modifier.height(FadeHeight).fadingEdge(
                    colorList = listOf(Color.Transparent,Color.White)
                )
            ){
                Box(modifier = Modifier.fillMaxSize())
            }

            // The label picks the plural text only when more than one entry is selected. For
            // example, 2 selected uses the multiple text, while 1 or 0 selected uses the single
            // text. With 0 selected, the button is also disabled, because isEnabled requires at
            // least one selected entry.
            FooterContent(modifier = Modifier.onGloballyPositioned { layout ->
                footerHeight.value = with(density) { layout.size.height.toDp() }
            }, text = (if (data.count { it.isSelected } > 1) stringResource(ResourceIds.footerButtonTextMultiple) else stringResource(
                ResourceIds.footerButtonTextSingle
            )),
                isEnabled = data.any { it.isSelected },
                isLoading = state.shareButtonLoading,
                onClick = {
                    onEvent(ShareTripActions)
                })
        }
    }
}

/**
 * The offscreen compositing strategy renders the content and the gradient together in their own
 * layer before the layer is drawn to the screen.
 */
fun Modifier.fadingEdge(edgeHeight: Dp = FadeHeight, colorList: List<Color>): Modifier = this.then(
    Modifier
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            // The content is drawn first, so the gradient rectangle lands on top of it.
            drawContent()
            val colors = colorList
            // The edge height is converted to pixels for the gradient; for example, 24dp at a
            // density of 2 gives 48px. drawRect covers the whole draw area, and below endY the
            // gradient keeps its last color.
            val height = edgeHeight.toPx()
            drawRect(
                brush = Brush.verticalGradient(
                    colors = colors,
                    endY = height,
                    startY = 0F
                )
            )
        }
)
