/*
 * Updates the CANCEL action's two flags from each status value, then pushes the whole action map
 * into the activity's binding. One status value also passes the status's asInterface value to a
 * call with the activity.
 */
package com.telmebex.vaapp.reservation

import androidx.lifecycle.Observer
import o.binarySearch
import o.ensureBundleContains
import o.getSmallIconBitmap
import o.isAssociatedWith

internal class `ReservationActivity$setInternalConnectionCallback`<T>(
        private val activity: ReservationActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        data as isAssociatedWith<*>
        // Branch on the status through the generated enum switch map
        when (ensureBundleContains.`$SwitchMap$o$isAssociatedWith$getDefaultImpl`[data.onTransact.ordinal]) {
            // Case 1 clears the first flag and sets the second.
            1 -> {
                val cancelAction = ReservationActivity.RemoteActionCompatParcelizer(activity).setDefaultImpl.get(getSmallIconBitmap.asBinder.CANCEL)
                if (cancelAction != null) {
                    cancelAction.setDefaultImpl = false
                    cancelAction.asInterface = true
                }
            }
            // Case 2 clears both flags, then calls binarySearch.onTransact with the activity and
            // the status's asInterface value. That call runs even when CANCEL has no entry.
            2 -> {
                val cancelAction = ReservationActivity.RemoteActionCompatParcelizer(activity).setDefaultImpl.get(getSmallIconBitmap.asBinder.CANCEL)
                if (cancelAction != null) {
                    cancelAction.setDefaultImpl = false
                    cancelAction.asInterface = false
                }
                binarySearch.onTransact(activity, data.asInterface)
            }
            3 -> {
                val cancelAction = ReservationActivity.RemoteActionCompatParcelizer(activity).setDefaultImpl.get(getSmallIconBitmap.asBinder.CANCEL)
                if (cancelAction != null) {
                    // The first flag is set only when the status carries a non-null
                    // setDefaultImpl.
                    cancelAction.setDefaultImpl = (data.setDefaultImpl != null)
                    cancelAction.asInterface = false
                }
            }
        }
        // This runs for every status, including values outside 1 to 3 and a missing CANCEL entry,
        // so the binding always gets the current map.
        with(ReservationActivity.IconCompatParcelizer(activity)) {
            asInterface(ReservationActivity.RemoteActionCompatParcelizer(activity).setDefaultImpl)
            executePendingBindings()
        }
    }
}
