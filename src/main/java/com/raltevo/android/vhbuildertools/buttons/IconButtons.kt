/*
 * Wraps a drawable resource in a Material 3 icon button, so callers supply only the icon, an
 * accessibility label and a click handler.
 */
package com.raltevo.android.vhbuildertools.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun MDKIconButton(
  @DrawableRes icon: Int,
  contentDescription: String?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  IconButton(
    onClick = onClick,
    modifier = modifier
  ) {
    // A null contentDescription leaves the image unlabeled for accessibility services.
    Image(
      painter = painterResource(icon),
      contentDescription = contentDescription
    )
  }
}
