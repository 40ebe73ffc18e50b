/*
 * Draws the content of a promotion error dialog as a centered column holding a title, a body
 * message and a nested column of two buttons. The constructor callbacks run only on clicks: the
 * primary one from the try-again button and the secondary one from the go-back button.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.injection.ResourceIds

internal class PromotionErrorDialogContent(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Large outer padding, with medium spacing between the title, the message and the button
        // group.
        Column(modifier = Modifier.padding(MDKTheme.spacing.large), verticalArrangement = Arrangement.spacedBy(
            MDKTheme.spacing.medium), horizontalAlignment = Alignment.CenterHorizontally) {

            Text(
                stringResource(ResourceIds.limited_access), style = MDKTheme.typography.title
            )
            // Only the body text sets center alignment; the title is centered only by the column's
            // horizontal alignment.
            Text(
                text = stringResource(ResourceIds.promotion_error_not_eligible),
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.body
            )

            // The inner column uses the small spacing, so the two buttons sit closer together than
            // the text blocks above them.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MdkButtons.primaryButton(
                    text = stringResource(ResourceIds.rewards_summary_page_try_again),
                    onClick = { primaryAction() }
                )
                MdkButtons.tertiaryButton(
                    text = stringResource(ResourceIds.go_back),
                    onClick = { secondaryAction() }
                )
            }
        }
    }
}
