/*
 * Renders a list of segments as a single clickable text. Segments with both a tag and an
 * annotation are underlined in the text style's colour and carry a string annotation; all others
 * are appended as plain text. A tap offset is matched against each segment's tag, and the first
 * annotation range found is passed to that segment's onClick.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import kotlinx.collections.immutable.ImmutableList

@Composable
fun LinkText(
    linkTextData: ImmutableList<LinkTextData>,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // The same instance goes to ClickableText and to the dispatcher, so tap offsets index into the
    // exact text whose annotations are searched.
    val annotatedString = linkTextData.createAnnotatedString(textStyle)
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = {
            dispatchLinkClick(linkTextData = linkTextData, text = annotatedString, offset = it)
        }
    )
}

// Passes the annotation found at the clicked offset to the handler of each link whose tag matches.
private fun dispatchLinkClick(
    linkTextData: ImmutableList<LinkTextData>,
    text: AnnotatedString,
    offset: Int
) {
    // If segments share a tag, each one's handler receives the first annotation at the offset
    // under that tag, so all of them fire.
    linkTextData.forEach {
        if (it.tag != null && it.annotation != null) {
            text.getStringAnnotations(
                tag = it.tag,
                start = offset,
                end = offset
            ).firstOrNull()?.let { range ->
                it.onClick?.invoke(range)
            }
        }
    }
}

@Composable
private fun ImmutableList<LinkTextData>.createAnnotatedString(
    style: TextStyle
): AnnotatedString {
    return buildAnnotatedString {
        forEach {
            if (it.tag != null && it.annotation != null) {
                // The push and pop bracket the append, so the annotation spans exactly this
                // segment's characters.
                pushStringAnnotation(it.tag, it.annotation)
                withStyle(
                    style = SpanStyle(
                        color = style.color,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(it.text)
                }
                pop()
            } else {
                append(it.text)
            }
        }
    }
}
