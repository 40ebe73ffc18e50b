/*
 * Handles the logout dialog's negative button by passing analyticsManager and two constants to
 * setSwitchMinWidth.getDefaultImpl.
 */
package com.telmebex.vaapp.velocityAccount

import android.content.DialogInterface

import o.setSwitchMinWidth

internal class LogoutPromptNegativeListener(
    private val prompt: VelocityActivityLogoutPrompt,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // This is the same constant pair as LogoutPromptCancelListener, so declining and
        // cancelling report alike.
        setSwitchMinWidth.getDefaultImpl(
            prompt.activity.analyticsManager,
            2131886236,
            2131886198,
        )
    }
}
