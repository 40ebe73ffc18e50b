/*
 * Dialog button listener that passes analyticsManager and two ids to setSwitchMinWidth, runs the
 * asBinder step, then dismisses and clears the activity's current dialog.
 */
package com.telmebex.vaapp.navigation

import android.content.DialogInterface
import o.setSwitchMinWidth

internal class NavigationActivityDialogClickListener(
    private val outer: NavigationActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        setSwitchMinWidth.getDefaultImpl(this.outer.analyticsManager, 2131886208, 2131886139)
        NavigationActivity.asBinder(this.outer).getDefaultImpl(this.outer, 2131886201, {
            // The flag is read when this callback runs, not when the button is clicked.
            if (outer.getDefaultImpl) {
                outer.setDefaultImpl(null, null)
            }
        })
        val asInterface = this.outer.asInterface
        if (asInterface != null) {
            asInterface.dismiss()
        }
        // Leaving the field set would make the next observer update dismiss this dialog again.
        this.outer.asInterface = null
    }
}
