/*
 * Shows a list of guest SSR display models in a modal bottom sheet, one model per page of a
 * horizontal pager, with a row of dots under the pager marking the current page. SsrsBottomSheet
 * sizes the content from the screen height and builds one close action that hides the sheet and
 * then reports dismissal. BottomSheetContent places the header, pager and dots, and keeps the dot
 * row scrolled in step with the pager. Each page is an SsrSection whose learn-more button hands
 * the model's Uri back through onSSRLearnMoreClickEvent.
 */
package com.raltevo.android.vhbuildertools.ssrs

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.tools.GlaMasker
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.badge.BadgeTextView
import com.raltevo.android.vhbuildertools.badges.BadgeTextViewStyle
import com.raltevo.android.vhbuildertools.buttons3.appButton
import com.raltevo.android.vhbuildertools.guestmodel.GuestSsrDisplayModel
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.modifiers.scrollbar
import com.raltevo.android.vhbuildertools.modifiers.visibleIf
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SsrsBottomSheet(
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    ssrs: ImmutableList<GuestSsrDisplayModel>,
    modifier: Modifier = Modifier,
    onSSRLearnMoreClickEvent: (Uri?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The close action is shared by the close button and the sheet's own dismiss request. It hides
    // the sheet in the caller's scope and calls onDismiss only once the hide job has completed and
    // the sheet is no longer visible, so a hide that ends with the sheet still shown does not
    // dismiss. Remembering it on its three inputs keeps the same lambda across recompositions.
    val onCloseClicked = remember(scope, modalBottomSheetState, onDismiss) {
        {
            scope.launch { modalBottomSheetState.hide() }.invokeOnCompletion {
                if (!modalBottomSheetState.isVisible) {
                    onDismiss()
                }
            }
            // Returns Unit explicitly so the lambda is typed () -> Unit rather than returning the
            // DisposableHandle from invokeOnCompletion.
            Unit
        }
    }
    // Takes 80% of the screen height and passes it on as spacing: an 800dp screen gives 640dp, and
    // each page's text box then gets half of it, 320dp.
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.8f
    ModalBottomSheet(
        onDismissRequest = { onCloseClicked() },
        modifier = modifier.fillMaxWidth(),
        sheetState = modalBottomSheetState,
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        BottomSheetContent(
            onCloseClicked = onCloseClicked,
            ssrs = ssrs,
            spacing = maxHeight,
            onSSRLearnMoreClickEvent = onSSRLearnMoreClickEvent
        )
    }
}

@Composable
private fun BottomSheetContent(
    onCloseClicked: () -> Unit,
    ssrs: ImmutableList<GuestSsrDisplayModel>,
    spacing: Dp,
    onSSRLearnMoreClickEvent: (Uri?) -> Unit
) {

    Column(
        modifier = Modifier
            .background(MDKTheme.colors.background)
            .padding(horizontal = MDKTheme.spacing.large, vertical = MDKTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHeader(
            onCloseClicked = onCloseClicked
        )

        // Page index that the dots highlight; it is kept apart from pagerState.currentPage so that
        // it changes only after the dot row has scrolled.
        val currentIndex = remember { mutableIntStateOf(0) }
        val ssrsCount = ssrs.size
        // The page count follows the list size, so an empty list gives no pages.
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { ssrsCount }
        )
        // Scroll state of the dot row, read by the effect below to decide where to scroll.
        val listState = rememberLazyListState()

        // Scrolls the dot row so the dot of the current page stays in view.
        LaunchedEffect(pagerState.currentPage) {
            val newPage = pagerState.currentPage
            val visibleItemCount = listState.layoutInfo.visibleItemsInfo.size
            // Takes the index of the last dot in view. It is null while the row has laid out no
            // dots, and in that case only the highlight is updated.
            val firstVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            if (firstVisibleIndex == null) {
                currentIndex.intValue = pagerState.currentPage
                return@LaunchedEffect
            }
            val firstVisibleItemIndex = listState.firstVisibleItemIndex
            // When the new page is at or past the last visible dot, the row scrolls so that the
            // page sits second from the end. With five dots showing (0 to 4) and page 4: 4 > 3, so
            // it scrolls to 4 - 5 + 2 = 1, showing dots 1 to 5.
            if (newPage > firstVisibleIndex - 1) {
                listState.animateScrollToItem(index = newPage - visibleItemCount + 2)
            } else if (newPage <= firstVisibleItemIndex + 1) {
                // Otherwise, when the page is at or just after the first visible dot, the row
                // scrolls to leave one dot before it. With dot 3 first visible and page 3, it
                // scrolls to item 2; page 0 clamps to 0.
                listState.animateScrollToItem(index = (newPage - 1).coerceAtLeast(0))
            }
            // The index is updated only after the dot row has scrolled. The dot highlight reads
            // it.
            currentIndex.intValue = pagerState.currentPage
        }


        // Each page draws the SSR at its index inside GlaMasker; page indexes stay below
        // ssrsCount, so ssrs[page] is in range.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            GlaMasker {
                SsrSection(
                    ssr = ssrs[page],
                    spacing = spacing,
                    onSSRLearnMoreClickEvent = onSSRLearnMoreClickEvent
                )
            }
        }
        // The dots use the delayed currentIndex rather than the pager's page, and share listState
        // with the effect above.
        DotsIndicator(
            ssrsCount,
            currentIndex.intValue,
            MDKTheme.colors.primary,
            MDKTheme.colors.divider,
            listState,
        )

    }
}

/**
 * Emits two children into the caller's Column: a bar with the close button pinned to the end, then
 * the centred sheet title.
 */
@Composable
fun ColumnScope.BottomSheetHeader(onCloseClicked: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(MDKTheme.spacing.xxl)
            .fillMaxWidth()
            .background(MDKTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = { onCloseClicked() },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
        ) {
            // The icon has no content description of its own.
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
    Text(
        text = stringResource(AppResources.ssrsBottomSheetTitle),
        modifier = Modifier
            .fillMaxWidth()
            .padding(MDKTheme.spacing.medium),
        color = MDKTheme.colors.text,
        textAlign = TextAlign.Center,
        style = MDKTheme.typography.title
    )
}

/**
 * Draws one dot per page in a horizontal lazy list. The dot whose index equals position is filled,
 * and itemColor is used for the rest. The row's visibility condition is more than one dot, so one
 * page or none shows no indicator.
 */
@Composable
fun DotsIndicator(
    limit: Int,
    position: Int,
    fillColor: Color,
    itemColor: Color,
    indicatorScrollState: LazyListState,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier
            .height(MDKTheme.spacing.small)
            .fillMaxWidth()
            .visibleIf(limit > 1),
        state = indicatorScrollState,
        horizontalArrangement = Arrangement.Center,
    ) {
        for (i in 0 until limit) {
            val color = if (position == i) fillColor else itemColor
            // Keys are tied to the index, so each dot keeps its identity as the row scrolls.
            item(key = "item$i") { with(DotsIndicatorItemLambda(color = color)) { Content() } }
        }
    }
}

/**
 * Lays out one SSR page: its label as a badge, then its content text, then a learn-more button.
 */
@Composable
fun SsrSection(
    ssr: GuestSsrDisplayModel,
    spacing: Dp,
    onSSRLearnMoreClickEvent: (Uri?) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(horizontal = MDKTheme.spacing.medium)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BadgeTextView(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = MDKTheme.spacing.medium),
                text = ssr.label,
                textStyle = MDKTheme.typography.label,
                style = BadgeTextViewStyle.default
            )
            Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
            val scrollState = rememberScrollState()
            // The content sits in a box fixed at half of spacing, which scrolls vertically with a
            // scrollbar when the text is longer. A null content shows as empty text.
            Text(
                text = ssr.content ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing / 2)
                    .verticalScroll(scrollState)
                    .scrollbar(scrollState),
                color = MDKTheme.colors.textBody,
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.body,
            )
            Box(
                modifier = Modifier
                    .padding(horizontal = MDKTheme.spacing.medium, vertical = MDKTheme.spacing.xxl)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The button's accessibility description is formatted with the SSR label, so
                // screen readers can tell apart the buttons of different pages, while the visible
                // text is the same on every page.
                val tag = stringResource(AppResources.ssrLearnMoreDescription, ssr.label)
                val text = stringResource(AppResources.learnMore)
                // Clicking passes the model's uri, which may be null, to the caller unchanged.
                appButton(
                    text = text,
                    onClick = { onSSRLearnMoreClickEvent(ssr.uri) },
                    modifier = Modifier.semantics { contentDescription = tag }
                )
            }
        }
    }
}
