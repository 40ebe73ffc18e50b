/*
 * Finishes the activity only when the observed value is true; false and null leave it open.
 */
package com.telmebex.vaapp.velocityAccount

import androidx.lifecycle.Observer

internal class VelocityActivityFinishObserver(
    private val activity: VelocityActivity,
) : Observer<Boolean?> {
    override fun onChanged(o: Boolean?) {
        if (o == true) {
            activity.finish()
        }
    }
}
