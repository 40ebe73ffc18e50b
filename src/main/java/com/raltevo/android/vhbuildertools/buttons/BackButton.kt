/*
 * Renders a back button using the shared back icon, with a localized accessibility description,
 * and passes clicks to the caller's handler.
 */
package com.raltevo.android.vhbuildertools.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.strings.StringIds

@Composable
fun MdlBackButton(onBackClick: () -> Unit) {
  MDKIconButton(
    icon = DrawableIds.backIcon,
    contentDescription = stringResource(StringIds.backButtonDescription),
    onClick = onBackClick
  )
}
