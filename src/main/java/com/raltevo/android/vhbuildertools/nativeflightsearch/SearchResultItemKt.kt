/*
 * Draws one tappable row for a port in a search result list and bolds the parts of its text that
 * match the query. SearchResultItem lays out an icon, a column holding the port's name and display
 * name, and the port code, which may be preceded by a points icon. The two text lines go through
 * highlightMatch and highlightWords. Each returns plain text when the query is empty or absent. A
 * query containing a space bolds its first case-insensitive occurrence, found with indexOfMatch;
 * any other query bolds only the leading prefix of words.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.typography.applySpanFontFeatures
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.strings.ViewIds

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * The query defaults to empty, which makes both text lines plain. The caller's modifier is
 * extended with padding, click handling and test-tag semantics, so tapping anywhere in the row
 * runs onClick.
 */
@Composable
fun SearchResultItem(
    modifier: Modifier = Modifier.semantics { testTagsAsResourceId = true },
    port: NFSPort,
    query: String = "", onClick: () -> Unit,
) {
    // The default modifier already enables testTagsAsResourceId, and the chain sets it again. A
    // caller passing a bare Modifier therefore still exposes test tags as resource ids.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.small
            )
            .clickable {
                onClick()
            }
            .semantics { testTagsAsResourceId = true },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(DrawableRes2.searchResultIcon),
            contentDescription = stringResource(id = StringRes2.searchResultIconDescription),
            modifier = Modifier.size(
                MDKTheme.spacing.iconSize
            )
        )
        // weight(1f) gives the text column all width left after the icon and the code row. This
        // pushes the code to the trailing edge and lets the subtitle ellipsize instead of shoving
        // the code off screen.
        Column(
            modifier = Modifier
                .padding(
                    start = MDKTheme.spacing.medium
                )
                .weight(1f)
                .testTag("suggested_results"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {

            // The name uses highlightMatch at its 14.sp default. The style applies per span, so it
            // overrides any font size the Text would otherwise take.
            Text(
                text = highlightMatch(query, port.name),
                color = MDKTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(
                MDKTheme.spacing.small
            ))
            // The display name uses highlightWords at 12.sp and is clipped to one line with an
            // ellipsis.
            Text(
                text = highlightWords(query, port.displayName),
                color = colorResource(ColorIds.subtitleText),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The points icon and its spacer appear only for ports flagged velocityPointRequired.
            // Otherwise the code text starts directly after the column.
            if (port.velocityPointRequired) {

                Image(
                    painter = painterResource(DrawableRes2.pointsIcon),
                    contentDescription = stringResource(id = StringRes2.pointsIconDescription),
                    modifier = Modifier.size(MDKTheme.spacing.medium)
                )
                Spacer(modifier = Modifier.width(MDKTheme.spacing.small))
            }
            // The code doubles as its own test tag after toTestTag, so each row can be found by
            // its code in UI tests.
            Text(
                text = port.code,
                modifier = Modifier
                    .padding(start = MDKTheme.spacing.small)
                    .testTag(port.code.toTestTag()),
                color = MDKTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = MDKTheme.typography.label.applyMedium()
            )

        }

    }
}

// The query is matched literally, so it is escaped before being used as a pattern.
private fun indexOfMatch(text: String, subString: String) =
    Regex(Regex.escape(subString), RegexOption.IGNORE_CASE)
        .findAll(text)
        .map { it.range.first }
        .first()

private fun highlightMatch(
    searchValue: String,
    text: String,
    fontSize: TextUnit = 14.sp
): AnnotatedString {
    // Either an empty query or no case-insensitive occurrence in the text falls through to the
    // single plain span at the end.
    if (searchValue.isNotEmpty() && text.contains(searchValue, ignoreCase = true)) {
        // A query with a space is treated as one phrase. The text splits into three spans around
        // its first occurrence, and the function returns here without reaching the word loop.
        if (searchValue.contains(" ")) {
            // The contains check above is what lets findAll produce a match. Without one, first()
            // in indexOfMatch would throw NoSuchElementException.
            val index = indexOfMatch(text,searchValue)
            return buildAnnotatedString {

                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                        fontSize = fontSize
                    ).applySpanFontFeatures()
                ) {
                    append(text.substring(0, index))
                }

                withStyle(
                    style = SpanStyle(
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont))
                    ).applySpanFontFeatures()
                ) {
                    // The bold slice covers searchValue.length characters from the match start.
                    // For example, query "new y" in "New York" gives index 0, bold "New Y", then
                    // normal "ork".
                    append(text.substring(index, index + searchValue.length))
                }

                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                        fontSize = fontSize
                    ).applySpanFontFeatures()
                ) {
                    append(text.substring(index + searchValue.length, text.length))
                }

            }
        }
        // Only queries without spaces reach here. The result is built by concatenating one small
        // annotated string per word.
        var formattedText: AnnotatedString = AnnotatedString("")
        // Splitting is on single spaces, and each word is tested only for a case-insensitive
        // prefix match, not for the query anywhere inside it.
        text.split(" ").map { word ->
            if (word.startsWith(prefix = searchValue, ignoreCase = true)) {
                formattedText += buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                            fontSize = fontSize
                        ).applySpanFontFeatures()
                    ) {
                        // The bold part is cut from the word itself, so it keeps the word's own
                        // casing. For example, query "syd" and word "Sydney" bold "Syd".
                        append(word.substring(0, searchValue.length))
                    }
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                            fontSize = fontSize
                        ).applySpanFontFeatures()
                    ) {
                        // The remainder of the matching word is normal weight. Every word,
                        // matching or not, is appended with a trailing space, so "Sydney Airport"
                        // with query "syd" yields "Syd" + "ney " + "Airport ".
                        append(word.substring(searchValue.length, word.length) + " ")
                    }
                }
            } else {
                formattedText += buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                            fontSize = fontSize
                        ).applySpanFontFeatures()
                    ) {
                        append(word + " ")
                    }
                }
            }
        }
        return formattedText
    } else {
        // With no usable query, the whole text becomes one normal-weight span in the body font.
        return buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                    fontSize = fontSize
                ).applySpanFontFeatures()
            ) {
                append(text)
            }
        }
    }
}

private fun highlightWords(
    searchValue: String,
    text: String,
    fontSize: TextUnit = 12.sp
): AnnotatedString {
    // This is the same guard as in highlightMatch, but the default size is 12.sp for the subtitle
    // line.
    if (searchValue.isNotEmpty() && text.contains(searchValue, ignoreCase = true)) {

        // This is the same phrase highlighting as in highlightMatch: three spans around the first
        // case-insensitive occurrence, returned immediately.
        if (searchValue.contains(" ")) {
            val index = indexOfMatch(text, searchValue)
            return buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                        fontSize = fontSize
                    ).applySpanFontFeatures()
                ) {
                    append(text.substring(0, index))
                }

                withStyle(
                    style = SpanStyle(
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont))
                    ).applySpanFontFeatures()
                ) {
                    append(text.substring(index, index + searchValue.length))
                }

                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                        fontSize = fontSize
                    ).applySpanFontFeatures()
                ) {
                    append(text.substring(index + searchValue.length, text.length))
                }

            }
        }

        var formattedText = AnnotatedString("")
        // Despite its name, this value is text, not an index. It holds everything before the first
        // ", " with the separator appended again, and it is always shown in normal weight.
        val indexOfMatch = text.split(", ").first() + ", "
        // The last ", "-separated segment is the only part of the display name that can be bolded.
        val capital = text.split(", ").last()

        formattedText += buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                    fontSize = fontSize
                ).applySpanFontFeatures()
            ) {
                append(indexOfMatch)
            }
        }
        // Only a prefix of that last segment counts. For example, "Sydney, Australia" with query
        // "aus" becomes "Sydney, " normal, "Aus" bold, "tralia" normal, while query "syd" leaves
        // every span normal even though the outer contains check passed.
        if (capital.startsWith(prefix = searchValue, ignoreCase = true)) {
            formattedText += buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                        fontSize = fontSize
                    ).applySpanFontFeatures()
                ) {
                    append(capital.substring(0, searchValue.length))
                }
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                        fontSize = fontSize
                    ).applySpanFontFeatures()
                ) {
                    // The rest of the last segment follows in normal weight, with no trailing
                    // space, unlike the word loop in highlightMatch.
                    append(capital.substring(searchValue.length, capital.length))

                }
            }

        } else {
            // When the last segment does not start with the query, it is appended unchanged in
            // normal weight.
            formattedText += buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                        fontSize = fontSize
                    ).applySpanFontFeatures()
                ) {
                    append(capital)
                }
            }
        }

        return formattedText
    }
    // This is reached only when the guard fails: one plain span holding the full text.
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                fontSize = fontSize
            ).applySpanFontFeatures()
        ) {
            append(text)
        }
    }
}
