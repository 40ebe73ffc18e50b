/*
 * Shows a titled list of suggested ports picked from two optional codes and passes the tapped port
 * to onClick. One key is chosen from the codes, its list is looked up in portsMap, and each entry
 * becomes a SearchResultItem followed by a spacer. If the key has no entry in the map, only the
 * title and its spacer appear.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Codes outside these six never become the key, even when portsMap holds a list for them.
 */
private val ausPortCodes = listOf("SYD", "MEL", "BNE", "OOL", "ADL", "PER")

@Composable
fun SuggestedPorts(
    modifier: Modifier = Modifier,
    primaryCode: String?,
    secondaryCode: String?,
    portsMap: ImmutableMap<String, List<NFSPort>>,
    onClick: (NFSPort) -> Unit
) {

    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.nfs_suggested_ports_title),
            modifier = Modifier.padding(horizontal = MDKTheme.spacing.itemGap),
            color = ButtonPalette.GreyScale.shade7,
            textAlign = TextAlign.Center,
            style = MDKTheme.typography.title
        )
        Spacer(modifier = Modifier.height(MDKTheme.spacing.itemGap))

        // The first listed code picks its own suggestions; otherwise the "DEFAULT" list is shown
        val key = when {
            // primaryCode wins when both codes match. For example, primary MEL with secondary SYD
            // gives key MEL. A null code is never contained, so it falls through.
            ausPortCodes.contains(primaryCode) -> primaryCode
            ausPortCodes.contains(secondaryCode) -> secondaryCode
            else -> "DEFAULT"
        }

        // Every branch yields a non-null key, so ports is null only when portsMap has no entry for
        // that key.
        val ports = key?.let { portsMap[it] }

        ports?.forEach { port ->
            SearchResultItem(port = port) {
                onClick(port)
            }
            // A spacer follows every item, including the last one.
            Spacer(modifier = Modifier.height(MDKTheme.spacing.listSpacing))
        }

    }

}
