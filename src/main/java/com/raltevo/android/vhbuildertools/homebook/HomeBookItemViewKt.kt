/*
 * Draws one tappable home book entry as a white rounded card with a shadow, its title on the left
 * and a 40 dp icon on the right. Tapping anywhere on the card runs the item's event callback. The
 * title, icon resource and content description come from the ActionItem passed in. Spacing, colors
 * and text style come from MDKTheme.
 */
package com.raltevo.android.vhbuildertools.homebook

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.model.ActionItem
import com.raltevo.android.vhbuildertools.modifiers.coloredShadow
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun HomeBookItem(homeBookItemDisplayModel: ActionItem, modifier: Modifier = Modifier) {
    // The click area and shadow are applied before the background and padding. As a result the
    // padding sits inside the white card, and the whole padded card responds to taps.
    Row(
        modifier = modifier
            .clickable(
                enabled = true,
                onClickLabel = "",
                role = null,
                onClick = homeBookItemDisplayModel.event
            )
            .coloredShadow(Color.Black, RoundedCornerShape(MDKTheme.spacing.cornerRadius))
            .background(Color.White, RoundedCornerShape(MDKTheme.spacing.medium))
            .padding(
                horizontal = MDKTheme.spacing.horizontalPadding,
                vertical = MDKTheme.spacing.verticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the title all width left after the icon is measured, which pushes the
        // icon to the far end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = homeBookItemDisplayModel.title,
                color = MDKTheme.colors.text,
                textAlign = TextAlign.Center,
                style = MDKTheme.typographyV2.titleMedium
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            // painterResource takes a drawable resource ID, and the fixed size keeps the icon at
            // 40 by 40 dp whatever the drawable's own size.
            Image(
                painter = painterResource(homeBookItemDisplayModel.iconPath.drawableRes),
                contentDescription = homeBookItemDisplayModel.iconPath.contentDescription,
                modifier = Modifier.size(40.dp, 40.dp)
            )
        }
    }
}
