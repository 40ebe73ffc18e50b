/*
 * Builds the children of a FlowRow header: an optional primary heading and an optional secondary
 * badge-styled text, each vertically centred in its row. A text that is null is skipped, so two
 * nulls produce no children. The secondary item gets start and top padding from the theme's
 * spacing and is wrapped in GlaMasker. Its text is drawn through HeaderTextContent rather than
 * Text.
 */
package com.raltevo.android.vhbuildertools.journeyheader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal class FlowHeaderContent(
    private val primaryText: String?,
    private val secondaryText: String?,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        flowRowScope.composeContent()
    }

    @Composable
    private fun FlowRowScope.composeContent() {
        // The private val primaryText smart-casts from String? to String inside this branch.
        if (primaryText != null) {
            // This align is the FlowRowScope modifier, so it centres the item within the height of
            // its own row.
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                Text(
                    text = primaryText,
                    modifier = Modifier.wrapContentWidth(),
                    color = MDKTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = MDKTheme.typography.heading
                )
            }
        }
        if (secondaryText != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = MDKTheme.spacing.contentStart,
                        top = MDKTheme.spacing.topPadding
                    )
            ) {
                // The secondary text is masked in session recordings
                GlaMasker {
                    // HeaderTextContent is a composable function object, so the trailing () calls
                    // it right away and emits its content inside the masker's scope; a new
                    // instance is built on each recomposition.
                    HeaderTextContent(secondaryText)()
                }
            }
        }
    }
}
