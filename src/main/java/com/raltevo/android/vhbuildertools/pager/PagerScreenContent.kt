/*
 * Renders one pager page as Compose content: the class is itself a (PaddingValues) -> Unit, so a
 * host screen passes it as its content and calls invoke with its inner padding. An outer full-size
 * column reserves the host's bottom inset plus the theme padding. An inner column scrolls with
 * scrollState, which the caller owns and can read or reset. Elements follow a fixed-height spacer
 * in list order, and each one's tag picks a Text or an Image, with an optional test tag for UI
 * tests.
 */
package com.raltevo.android.vhbuildertools.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.pager.ElementType2 as ElementType

/**
 * Content slot of the pager screen: lays out the elements of [page] in a vertically scrollable,
 * centred column, using [defaultTitle] for text elements that carry no text of their own.
 */
internal class PagerScreenContent(
    private val scrollState: ScrollState,
    private val spacerHeight: Dp,
    private val page: Page,
    private val defaultTitle: String,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Only the host's bottom padding is used here, so the top inset must come from
        // spacerHeight if the page should clear a top bar.
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(bottom = padding.calculateBottomPadding() + MDKTheme.dimens.padding)
        Column(
            modifier = contentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scroll modifier comes before the horizontal padding, so the padding lies inside
            // the scrolling area.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(
                        horizontal = MDKTheme.dimens.padding,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spacer is part of the scrolled content, so it scrolls away together with the
                // elements.
                Spacer(
                    modifier = Modifier.height(spacerHeight),
                )
                // Tags other than TITLE, SUBTEXT and IMAGE reach the else branch and draw nothing.
                // An empty element list leaves only the spacer on screen.
                page.elements.forEach { element ->
                    when (element.tag) {
                        ElementType.TITLE -> {
                            // A null text falls back to defaultTitle. The title style is copied so
                            // that the theme's textColor overrides the style's own color.
                            Text(
                                text = element.text ?: defaultTitle,
                                style = MDKTheme.typography.title.copy(color = MDKTheme.colors.textColor),
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        bottom = MDKTheme.dimens.padding,
                                    )
                                    .let {
                                        // The test tag is added only when present, so untagged
                                        // elements keep the plain modifier chain.
                                        if (element.testTag == null) it else it.testTag(
                                            element.testTag
                                        )
                                    }
                            )
                        }

                        ElementType.SUBTEXT -> {
                            // Subtext also falls back to defaultTitle, so a subtext with no text
                            // repeats the title string. Its subtitle style is used unchanged.
                            Text(
                                text = element.text ?: defaultTitle,
                                style = MDKTheme.typography.subtitle,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp)
                                    .let {
                                        if (element.testTag == null) it else it.testTag(
                                            element.testTag
                                        )
                                    }
                            )
                        }

                        ElementType.IMAGE -> {
                            // A null resourceId shows DrawableIds.drawableRef24. element.text
                            // doubles as contentDescription, so an image without text has no
                            // accessibility label. Bottom padding and horizontal spacing are
                            // applied as two separate padding calls.
                            Image(
                                painter = painterResource(
                                    element.resourceId ?: DrawableIds.drawableRef24
                                ),
                                contentDescription = element.text,
                                modifier = Modifier
                                    .padding(bottom = MDKTheme.dimens.padding)
                                    .padding(horizontal = MDKTheme.spacing.horizontalPadding)
                                    .let {
                                        if (element.testTag == null) it else it.testTag(
                                            element.testTag
                                        )
                                    }
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
