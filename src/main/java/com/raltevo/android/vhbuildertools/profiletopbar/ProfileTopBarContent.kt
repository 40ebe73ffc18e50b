/*
 * Renders the logged-in profile top bar as an object usable wherever a composable lambda is
 * expected: invoking it draws the greeting, then the velocity points section, in a full-height
 * column padded vertically by the theme's medium spacing, passing both callbacks unchanged to the
 * points section.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal class ProfileTopBarContent(
    private val state: ProfileTopBarState.LoggedInState,
    private val onAction: () -> Unit,
    private val onPageSelected: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    fun content() {
        val spacing = MDKTheme.spacing

        Column(
            modifier = Modifier
                .padding(
                    vertical = spacing.medium
                )
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
           GreetingContent(state)

            VelocityPointsContent(state, onAction, onPageSelected)
        }
    }

    @Composable
    override operator fun invoke() {
        content()
    }
}
