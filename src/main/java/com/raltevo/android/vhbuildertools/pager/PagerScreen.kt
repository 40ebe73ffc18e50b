/*
 * Shows a horizontal pager where each page is a Scaffold, with the page's buttons in the bottom
 * bar and its content in the body. PagerScreen looks up each page in screenList by pager index,
 * runs that page's presented callback when it becomes current, and passes the page to
 * PagerButtons. PagerButtons draws a padded Column for each of the page's elements and chooses a
 * primary or shaded tertiary button from the element's tag. Each click launches the element's
 * action in a coroutine scope tied to composition.
 */
package com.raltevo.android.vhbuildertools.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.buttons.MDKPrimaryButton
import com.raltevo.android.vhbuildertools.buttons.MDKShadedTertiaryButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.pager.ElementType2 as ElementType

@Composable
fun PagerButtons(currentPage: Page, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    // Each element gets its own Column, so a page with no elements leaves the bottom bar empty.
    for (horizontalPagerElement in currentPage.elements) {
        val testTag = horizontalPagerElement.testTag
        // The caller's modifier is the base for every element. Screen padding is applied on both
        // sides and below each element, and test tags are exposed as resource ids.
        var componentModifier = modifier.padding(horizontal = MDKTheme.spacing.screenPadding)
            .padding(bottom = MDKTheme.spacing.screenPadding)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true; }
        // A test tag is added only when the element supplies one.
        if (testTag != null) {
            componentModifier = componentModifier.testTag(testTag)
        }

        Column(
            modifier = componentModifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Elements with any other tag still produce an empty padded Column.
            when (horizontalPagerElement.tag) {
                ElementType.PRIMARY_BUTTON -> {
                    // When the element has no text, the default pager string is shown.
                    val text = horizontalPagerElement.text ?: stringResource(id = StringIds.pagerDefaultText)
                    // The lambda is remembered with scope and element as keys, so the same
                    // instance is reused until either changes. The action runs in a launched
                    // coroutine, and a null clickAction makes the click do nothing.
                    val onClick: () -> Unit =
                        androidx.compose.runtime.remember(scope, horizontalPagerElement) { { scope.launch { horizontalPagerElement.clickAction?.invoke() } } }
                    MDKPrimaryButton(
                        text = text,
                        onClick = onClick
                    )
                }

                ElementType.TERTIARY_BUTTON -> {
                    // The spacer puts sectionGap plus itemGap above the tertiary button,
                    // separating it from whatever precedes it in the Column.
                    val paddingModifier = Modifier.padding(
                        top = MDKTheme.spacing.sectionGap + MDKTheme.spacing.itemGap
                    )
                    Spacer(paddingModifier)
                    val text = horizontalPagerElement.text ?: stringResource(id = StringIds.pagerDefaultText)
                    val onClick: () -> Unit =
                        androidx.compose.runtime.remember(scope, horizontalPagerElement) { { scope.launch { horizontalPagerElement.clickAction?.invoke() } } }
                    MDKShadedTertiaryButton(
                        text = text,
                        onClick = onClick
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
fun PagerScreen(
    screenList: ImmutableList<Page>,
    userScrollEnabled: Boolean,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // The default string is resolved once, outside the pager, and handed to every page's content.
    val defaultPageTitle = stringResource(id = StringIds.pagerDefaultText)
    // Only one scroll state is created here, and every page's content receives that same instance.
    val scrollableState = rememberScrollState()
    val screenBottomPadding: Dp = 80.dp
    rememberCoroutineScope()
    val semModifier: Modifier =
        modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true }
    // The lambda parameter is the index of the page being composed. It must fall within
    // screenList.
    HorizontalPager(state = pagerState, modifier = semModifier, userScrollEnabled = userScrollEnabled) { pageCount ->
        val page = screenList[pageCount]
        // The presented callback runs once each time this page becomes the pager's current page.
        LaunchedEffect(pageCount, pagerState.currentPage) {
            if (pagerState.currentPage == pageCount) page.onPagePresented?.invoke()
        }

        Scaffold(
            bottomBar = {
                PagerButtons(currentPage = page)
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = MDKTheme.spacing.screenPadding)
                ) {
                    // Content receives the default title string to use when the page supplies
                    // none; it scrolls its elements with the shared scroll state.
                    PagerScreenContent(scrollableState, 0.dp, page, defaultPageTitle).invoke(it)
                    // The 80dp spacer adds space after the content.
                    Spacer(modifier = Modifier.padding(bottom = screenBottomPadding))
                }
            }
        )
    }
}
