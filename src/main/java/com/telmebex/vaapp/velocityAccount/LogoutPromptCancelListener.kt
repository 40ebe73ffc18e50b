/*
 * Handles cancelling the logout dialog by passing analyticsManager and two constants to
 * setSwitchMinWidth.getDefaultImpl.
 */
package com.telmebex.vaapp.velocityAccount

import android.content.DialogInterface

import o.setSwitchMinWidth

internal class LogoutPromptCancelListener(
    private val prompt: VelocityActivityLogoutPrompt,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // This is the same constant pair that LogoutPromptNegativeListener sends, so cancelling
        // and declining report alike.
        setSwitchMinWidth.getDefaultImpl(
            prompt.activity.analyticsManager,
            2131886236,
            2131886198,
        )
    }
}
