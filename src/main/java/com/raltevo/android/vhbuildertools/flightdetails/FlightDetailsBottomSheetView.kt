/*
 * Shows a modal bottom sheet of flight detail rows: a header with a close button and a centred
 * title, one row per display model, then a closing divider. FlightDetailsBottomSheet owns the
 * dismissal path. The close button and the sheet's own dismiss request both go through one
 * remembered lambda that hides the sheet in the caller's coroutine scope and then calls onDismiss.
 * The caller supplies the sheet state and the scope, so showing the sheet stays under the caller's
 * control. The immutable list flows into BottomSheetContent, which builds a scrolling column and
 * emits a MenuItem for each entry.
 */
package com.raltevo.android.vhbuildertools.flightdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.badge.BadgeTextView
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsBottomSheetDisplayModel
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.badges.BadgeTextViewStyle
import com.raltevo.android.vhbuildertools.chips.MDKHorizontalDivider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlightDetailsBottomSheet(
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    data: ImmutableList<FlightDetailsBottomSheetDisplayModel>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // Hides the sheet, then reports the dismissal once it is no longer visible.
    val onDismissed = remember(scope, modalBottomSheetState, onDismiss) {
        {
            // The sheet is hidden by a launched coroutine because hide() suspends, and the
            // completion handler runs once that job finishes or is cancelled.
            scope.launch {
                modalBottomSheetState.hide()
            }.invokeOnCompletion {
                // The visibility check means onDismiss is not reported while the sheet is still
                // shown, for example when the hide job ends without the sheet having gone away.
                if (!modalBottomSheetState.isVisible) {
                    onDismiss()
                }
            }
            // Returning Unit gives the lambda the type () -> Unit, so it can be passed as
            // onCloseClicked instead of returning the completion handle.
            Unit
        }
    }

    // With no drag handle, the header's close button is the only close control the sheet content
    // itself provides.
    ModalBottomSheet(
        modifier = modifier.fillMaxWidth(),
        sheetState = modalBottomSheetState,
        tonalElevation = 0.dp,
        onDismissRequest = { onDismissed() },
        dragHandle = null
    ) {
        // Passing the same onDismissed as the close action means the button, a swipe down and a
        // tap outside all end in the same hide-then-report sequence.
        BottomSheetContent(
            data = data,
            onCloseClicked = onDismissed
        )
    }
}

/**
 * The ColumnScope receiver places two children into the caller's column, so the title Text sits
 * below the header Box rather than inside it.
 */
@Composable
fun ColumnScope.BottomSheetHeader(
    onCloseClicked: () -> Unit,
    title: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(MDKTheme.spacing.headerHeight)
            .fillMaxWidth()
            .background(MDKTheme.colors.background)
    ) {
        // The close button is aligned to the end and fills the header's height, so its touch area
        // covers the full header height.
        IconButton(
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .fillMaxHeight(),
            onClick = { onCloseClicked() }
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
    }

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MDKTheme.spacing.padding),
        text = title,
        color = MDKTheme.colors.text,
        textAlign = TextAlign.Center,
        style = MDKTheme.typography.body
    )
}

/**
 * Each row draws its own divider above its content, so N items give N dividers, and
 * BottomSheetContent adds the last one below the list.
 */
@Composable
fun MenuItem(
    displayModel: FlightDetailsBottomSheetDisplayModel,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(MDKTheme.colors.background)
    ) {
        Column {
            MDKHorizontalDivider()

            Row(
                modifier = Modifier.padding(
                    horizontal = MDKTheme.spacing.padding,
                    vertical = MDKTheme.spacing.spacing
                )
            ) {
                Box(
                    modifier = Modifier.align(alignment = Alignment.CenterVertically)
                ) {
                    // The icon is fixed at 20dp and tinted through colorResource, so iconTint must
                    // be a colour resource id and iconDrawableId a drawable id.
                    Image(
                        modifier = Modifier
                            .padding(end = MDKTheme.spacing.iconGap)
                            .size(width = 20.dp, height = 20.dp),
                        painter = painterResource(displayModel.iconDrawableId),
                        contentDescription = displayModel.iconContentDescription,
                        colorFilter = ColorFilter.tint(
                            color = colorResource(displayModel.iconTint)
                        )
                    )
                }

                Box(
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                ) {
                    // The test tag is the title passed through toTestTag with "_label" appended,
                    // so two rows with the same title get the same tag.
                    Text(
                        text = displayModel.title,
                        color = MDKTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = MDKTheme.typography.subtitle.applyMedium(),
                        modifier = Modifier
                            .testTag("${displayModel.title.toTestTag()}_label")
                    )
                }

                // This is the only weighted child in the Row, so it takes the width left after the
                // icon and the title, and End arrangement pushes the badge to the right edge.
                Row(
                    modifier = Modifier.weight(0.4f),
                    horizontalArrangement = Arrangement.End
                ) {
                    Row(
                        modifier = Modifier.padding(end = MDKTheme.spacing.itemSpacing),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both branches show the same badge, and toMask only decides whether it is
                        // wrapped in GlaMasker.
                        if (displayModel.toMask) {
                            GlaMasker {
                                BadgeTextView(
                                    text = displayModel.badgeLabel,
                                    textStyle = MDKTheme.typography.caption.applyMedium(),
                                    style = BadgeTextViewStyle.default
                                )
                            }
                        } else {
                            BadgeTextView(
                                text = displayModel.badgeLabel,
                                textStyle = MDKTheme.typography.caption.applyMedium(),
                                style = BadgeTextViewStyle.default
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun BottomSheetContent(
    onCloseClicked: () -> Unit,
    data: ImmutableList<FlightDetailsBottomSheetDisplayModel>
) {
    // Because the padding comes after verticalScroll, it is applied to the scrolled content and
    // moves with it instead of staying fixed at the sheet's edges.
    Column(
        modifier = Modifier
            .background(MDKTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(vertical = MDKTheme.spacing.padding)
    ) {
        BottomSheetHeader(
            onCloseClicked = onCloseClicked,
            title = stringResource(id = ResourceIds.flightDetailsTitle)
        )

        // For an empty list, only the header and the single closing divider are shown.
        data.forEach { item ->
            MenuItem(displayModel = item)
        }

        // The bottom padding equals the header height and leaves that much empty space below the
        // last divider.
        MDKHorizontalDivider(
            modifier = Modifier.padding(bottom = MDKTheme.spacing.headerHeight)
        )
    }
}
