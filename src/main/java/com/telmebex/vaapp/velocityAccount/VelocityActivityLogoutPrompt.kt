/*
 * Shows a logout confirmation dialog on each observed change, but returns early unless
 * activity.getDefaultImpl_4 is true. Before showing it, it passes analyticsManager and a constant
 * to setSwitchMinWidth.asInterface.
 */
package com.telmebex.vaapp.velocityAccount

import androidx.lifecycle.Observer

import o.binarySearch
import o.setSwitchMinWidth

internal class VelocityActivityLogoutPrompt(
    internal val activity: VelocityActivity,
) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        if (!activity.getDefaultImpl_4) return
        setSwitchMinWidth.asInterface(activity.analyticsManager, 2131886236)
        // All three listeners receive this prompt, and through it they reach activity and its
        // analyticsManager.
        binarySearch.asBinder(activity)
            .setTitle(2131886594)
            .setMessage(2131886593)
            .setPositiveButton(
                2131886592,
                LogoutPromptPositiveListener(this)
            )
            .setNegativeButton(
                2131886352,
                LogoutPromptNegativeListener(this)
            )
            .setOnCancelListener(
                LogoutPromptCancelListener(this)
            )
            .show()
    }
}
