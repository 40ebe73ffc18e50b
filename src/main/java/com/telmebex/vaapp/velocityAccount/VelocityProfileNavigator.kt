/*
 * Opens VelocityProfileActivity on each observed binderDied value, passing its name as a single
 * "tier" entry to build the intent for startActivity.
 */
package com.telmebex.vaapp.velocityAccount

import androidx.lifecycle.Observer

import com.telmebex.vaapp.profile.VelocityProfileActivity

import o.`KeyAttributes$Loader`
import o.binderDied
import o.calcPathPosition

internal class VelocityProfileNavigator(
    private val activity: VelocityActivity,
) : Observer<binderDied?> {
    override fun onChanged(o: binderDied?) {
        // A null observed value still navigates; tierName is then null and is passed as the tier
        // entry.
        val tierName = o?.name
        activity.startActivity(
            calcPathPosition.getDefaultImpl.onTransact.asBinder(
                activity,
                VelocityProfileActivity::class.java,
                arrayOf(
                    `KeyAttributes$Loader`(
                        "tier",
                        tierName
                    )
                )
            )
        )
    }
}
