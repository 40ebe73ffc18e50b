/*
 * Draws one Material 3 Tab for each entry in the state's tab list and marks as selected the tab
 * whose position equals selectedTabIndex. Each tab shows an icon and its title in a padded row.
 * The selected tab uses the selectedTab color and a medium-weight label, and the others use the
 * unselectedTab color and the plain label. Clicks go through a SelectEventAction built from
 * onAction and the tab's index.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.actions.BaseAction
import com.raltevo.android.vhbuildertools.tabs.RecommendedTab
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.utils.applyBackgroundColor
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel.RecommendedState

class TabRowContent(
    private val state: RecommendedState,
    private val selectedTabIndex: Int,
    private val onAction: (BaseAction) -> Unit,
) : @Composable () -> Unit {

    @Composable
    @UiComposable
    override operator fun invoke() {
        // Selection depends only on position. A selectedTabIndex outside the list leaves every tab
        // unselected; for example, index 3 with three tabs selects none. remember keeps the same
        // click handler across recompositions until onAction or index changes.
        state.tabs.forEachIndexed { index, tab ->
            Tab(
                modifier = Modifier.applyBackgroundColor(tab.backgroundColor).testTag("recommended_tab_label"),
                selected = index == selectedTabIndex,
                onClick = remember(onAction, index) { SelectEventAction(onAction, index) },
                content = tabContentOf(tab, index),
            )
        }
    }

    /**
     * Returns a new lambda for each tab that captures the tab and its index. Its stringResource
     * and theme reads happen only when Tab composes it inside its ColumnScope content.
     */
    private fun tabContentOf(tab: RecommendedTab, index: Int): @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .wrapContentHeight(Alignment.Top)
                .background(Color.Transparent)
                .padding(
                    start = MDKTheme.spacing.contentStart,
                    top = MDKTheme.spacing.contentVertical,
                    end = MDKTheme.spacing.contentEnd,
                    bottom = MDKTheme.spacing.contentVertical
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes the icon decorative, so accessibility reads only the
            // Text beside it. Its size stays fixed at 20 dp.
            Icon(
                painter = painterResource(tab.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(20.dp),
                tint = if (index == selectedTabIndex) MDKTheme.colors.selectedTab else MDKTheme.colors.unselectedTab
            )
            // This tag comes from the resolved title passed through toTestTag, with "_tab_label"
            // appended. That gives each title its own tag, separate from the shared
            // "recommended_tab_label" on every Tab.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically)
                    .padding(start = MDKTheme.spacing.contentStart)
                    .testTag(stringResource(tab.titleRes).toTestTag() + "_tab_label"),
                text = stringResource(tab.titleRes),
                color = if (index == selectedTabIndex) MDKTheme.colors.selectedTab else MDKTheme.colors.unselectedTab,
                style = if (index == selectedTabIndex) MDKTheme.typography.label.applyMedium() else MDKTheme.typography.label
            )
        }
    }
}
