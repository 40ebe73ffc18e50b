/*
 * Groups the icon, text, target activity, optional payload Bundle and name of one notification
 * action.
 */
package com.raltevo.android.vhbuildertools.notification2

import android.os.Bundle

data class NotificationActionData(
    val icon: Int,
    val text: Int,
    val targetActivity: Class<*>,
    val payload: Bundle?,
    val actionName: String
)
