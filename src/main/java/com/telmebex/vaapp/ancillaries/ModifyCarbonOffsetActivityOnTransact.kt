/*
 * Binds one carbon-offset item to a row's checkbox. It maps the item's `write` entries through
 * `asBinder`, using the activity's current `setDefaultImpl` value. The box is checked when every
 * result is in the item's `asInterface` units. It then installs a change listener and hands the
 * item to the binding.
 */
package com.telmebex.vaapp.ancillaries

import android.widget.CompoundButton
import o.getPreCycleDistance
import o.openBrowserAction
import o.postToMainThread
import o.setPathMotionArc
import o.setSwitchTypeface

internal class ModifyCarbonOffsetActivityOnTransact(
    private val activity: ModifyCarbonOffsetActivity
) : setPathMotionArc(2), getPreCycleDistance {
    override fun invoke(binding: Any, item: Any): Any {
        val dataBinding = binding as postToMainThread
        val carbonOffsetItem = item as setSwitchTypeface
        val carbonOffsetCheckbox: CompoundButton = dataBinding.onTransact
        val allCarbonOffsetUnits: List<openBrowserAction> = carbonOffsetItem.asInterface
        // `setDefaultImpl.value!!` throws if the activity's value is still null when a row binds.
        val carbonOffset = carbonOffsetItem.write.map {
            it.asBinder(activity.setDefaultImpl.value!!, carbonOffsetItem.read, carbonOffsetItem.PlaybackStateCompat)
        }

        // An empty `write` list gives an empty `carbonOffset`, so `containsAll` is true and the
        // box shows checked.
        carbonOffsetCheckbox.isChecked = allCarbonOffsetUnits.containsAll(carbonOffset)
        carbonOffsetCheckbox.setOnCheckedChangeListener(
            ModifyCarbonOffsetActivityOnTransact2(
                this,
                carbonOffsetItem
            )
        )

        dataBinding.asInterface(carbonOffsetItem)
        return Unit
    }
}
