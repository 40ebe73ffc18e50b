package com.raltevo.android.vhbuildertools.notification3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.banner.MDKBanner

/**
 * Renders a NotificationDisplayModel by handing it and the modifier straight to the shared banner
 * MDKBanner.
 */
@Composable
fun NotificationBanner(
    notificationDisplayModel: NotificationDisplayModel,
    modifier: Modifier = Modifier,
) {
    MDKBanner(notificationDisplayModel, modifier)
}
