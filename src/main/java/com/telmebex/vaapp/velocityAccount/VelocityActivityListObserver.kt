/*
 * Submits each observed list to the object returned by VelocityActivity.onTransact(activity),
 * substituting `KeyCycleOscillator$RotationXset`.getDefaultImpl when the list is null.
 */
package com.telmebex.vaapp.velocityAccount

import androidx.lifecycle.Observer

import o.`KeyCycleOscillator$RotationXset`

internal class VelocityActivityListObserver(
    private val activity: VelocityActivity,
) : Observer<List<Nothing>?> {
    override fun onChanged(list: List<Nothing>?) {
        VelocityActivity
            .onTransact(activity)
            .submitList(list ?: `KeyCycleOscillator$RotationXset`.getDefaultImpl as List<Nothing>)
    }
}
