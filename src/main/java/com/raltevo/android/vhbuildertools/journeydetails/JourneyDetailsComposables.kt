/*
 * Holds three composable lambdas for the journey details screen: a title text, an icon and a
 * button label. Each one reads its strings from resources when it is composed and takes its
 * colours and typography from MDKTheme. Because they are stored as values rather than declared as
 * functions, callers pass them into slots of other composables.
 */
package com.raltevo.android.vhbuildertools.journeydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.extensions.toTestTag

object JourneyDetailsComposables {
    val titleContent : @Composable ()->Unit = {
        Text(
            text = stringResource(ResourceIds.journey_details_title),
            color = MDKTheme.colors.onPrimary,
            style = MDKTheme.typography.title
        )
    }
    val iconContent : @Composable ()->Unit = {
        Icon(
            painter = painterResource(IdIds.journey_details_icon),
            contentDescription = stringResource(ResourceIds.icon_description),
            tint = MDKTheme.colors.secondaryAccent
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a row-scoped slot. Its test tag is the label
     * string run through toTestTag with "_button" appended, so changing the label text also
     * changes the tag that tests look up.
     */
    val buttonContent : @Composable RowScope.()->Unit = {
        Text(
            text = stringResource(id = ResourceIds.button_label),
            modifier = Modifier.testTag(stringResource(ResourceIds.button_label).toTestTag() + "_button"),
            color = MDKTheme.colors.secondaryAccent,
            style = MDKTheme.typography.body
        )
    }
}
