package com.raltevo.android.vhbuildertools.notification3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.banner.Content

/**
 * Renders a NotificationDisplayModel by handing it and the modifier straight to the shared banner
 * Content.
 */
@Composable
fun NotificationBanner(
    notificationDisplayModel: NotificationDisplayModel,
    modifier: Modifier = Modifier,
) {
    Content(notificationDisplayModel, modifier)
}
