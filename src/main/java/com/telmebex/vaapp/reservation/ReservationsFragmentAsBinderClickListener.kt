/*
 * Opens ReservationActivity for one reservation message when its view is clicked. The activity
 * receives the record locator, destination and media URL as named extras, built by
 * calcPathPosition.getDefaultImpl.onTransact.asBinder.
 */
package com.telmebex.vaapp.reservation

import android.content.Context
import android.view.View
import o.`KeyAttributes$Loader`
import o.ShareData
import o.calcPathPosition
import o.postMessage

internal class ReservationsFragmentAsBinderClickListener(private val binder: ReservationsFragment.asBinder, private val message: postMessage) : View.OnClickListener {
    override fun onClick(view: View) {
        // This call with false runs before the activity starts, and is skipped when
        // IconCompatParcelizer returns null.
        ReservationsFragment.IconCompatParcelizer(binder.fragment)?.setDefaultImpl(false)
        val context: Context = binder.fragment.requireActivity()
        // The message must be a ShareData, or the cast throws ClassCastException; a null
        // destination or media URL is sent as an empty string.
        context.startActivity(calcPathPosition.getDefaultImpl.onTransact.asBinder(context, ReservationActivity::class.java, *arrayOf(`KeyAttributes$Loader`("recordLocator", (message as ShareData).IconCompatParcelizer), `KeyAttributes$Loader`("destination", message.getDefaultImpl ?: ""), `KeyAttributes$Loader`("mediaUrl", message.write.asInterface ?: ""))))
    }
}
