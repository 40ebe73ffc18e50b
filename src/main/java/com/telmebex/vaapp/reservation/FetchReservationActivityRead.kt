/*
 * Observes isAssociatedWith updates for FetchReservationActivity and routes each one by its
 * onTransact state: ShowScreen calls read(), Loading calls write(), and Error logs the update. An
 * error whose asInterface is not an onCancelNotification.asBinder only increments the counter in
 * getDefaultImpl.write_2. Any other error calls onConnected(), logs an analytics event and shows a
 * dialog whose buttons end in IconCompatParcelizer() or write().
 */
package com.telmebex.vaapp.reservation

import android.content.DialogInterface
import androidx.lifecycle.Observer
import o.`Dimension$Type`
import o.`access$1502`
import o.binarySearch
import o.getSize
import o.isAssociatedWith
import o.onCancelNotification
import o.setSwitchMinWidth

internal class FetchReservationObserver<T>(private val activity: FetchReservationActivity) : Observer<isAssociatedWith<*>> {
    public override fun onChanged(update: isAssociatedWith<*>) {
        // States other than these three reach the empty else branch and are ignored.
        when (update.onTransact) {
            isAssociatedWith.getDefaultImpl.ShowScreen -> {
                activity.read()
            }
            isAssociatedWith.getDefaultImpl.Loading -> {
                activity.write()
            }
            isAssociatedWith.getDefaultImpl.Error -> {
                `Dimension$Type`.setDefaultImpl("===== updateLiveData ERROR ${update}")

                if (update.asInterface !is onCancelNotification.asBinder) {
                    // Other errors only increment the counter; no dialog is shown
                    val counter = activity.getDefaultImpl.write_2
                    val state = activity.getDefaultImpl.write_2.getDefaultImpl.get()
                    // current is read from access$1502.asInterface(state) only when both
                    // access$1502 checks on the state return false.
                    val current: Any? = if (!`access$1502`.onTransact(state) && !`access$1502`.setDefaultImpl(state)) `access$1502`.asInterface(state) else null
                    // Writes back the current value plus one, so a stored 4 becomes 5.
                    counter.setDefaultImpl((current as Number).toInt() + 1)
                    return
                }
                activity.onConnected()
        val analyticsManager = activity.analyticsManager
        analyticsManager.asBinder(2131886204, hashMapOf("error.type" to activity.getDefaultImpl.asInterface_3))
        // The chain ends with setCanceledOnTouchOutside(false), so a tap outside the dialog leaves
        // it open.
        binarySearch.asBinder(activity)
        .setMessage(2131886119)
        .setPositiveButton(2131886772, object : DialogInterface.OnClickListener {
            public override fun onClick(di: DialogInterface, i: Int) {
                di.dismiss()
                val analyticsManager = activity.analyticsManager
                // Unlike the standalone listeners, this reports through setDefaultImpl with text
                // that getSize.asBinder resolves from the activity's resources.
                setSwitchMinWidth.setDefaultImpl(analyticsManager, 2131886204, getSize.asBinder(activity.resources, 2131886130))
                activity.IconCompatParcelizer()
            }
        })
        .setNegativeButton(2131886352, object : DialogInterface.OnClickListener {
            public override fun onClick(di: DialogInterface, i: Int) {
                di.dismiss()
                val analyticsManager = activity.analyticsManager
                setSwitchMinWidth.setDefaultImpl(analyticsManager, 2131886204, getSize.asBinder(activity.resources, 2131886129))
                activity.write()
            }
        })
        .show()
        .setCanceledOnTouchOutside(false)

            }

            else -> {}
        }
    }
}
