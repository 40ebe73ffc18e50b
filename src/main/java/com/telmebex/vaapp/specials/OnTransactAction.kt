/*
 * Hands a picked location back to the hosting activity when invoked. It builds a pair from the
 * location and a value read from the fragment, copies each non-null end into the ORIGIN or
 * DESTINATION extra, then sets RESULT_OK and finishes the activity.
 */
package com.telmebex.vaapp.specials

import android.app.Activity
import android.content.Intent

import o.CardViewBaseImpl
import o.`KeyAttributes$Loader`
import o.RoundRectDrawableWithShadow
import o.`access$900`
import o.different
import o.setPathMotionArc

/**
 * Returns the chosen origin and destination to the calling activity and closes it.
 */
private class OnTransactAction(
    private val adapter: LocationInputFragment.onTransact,
    private val location: RoundRectDrawableWithShadow.onTransact
) : setPathMotionArc(0), different<`access$900`> {
    override fun invoke(): `access$900` {
        val fragment = adapter.fragment
        // Acts only when the host is a CardViewBaseImpl and the fragment is resumed; otherwise
        // nothing happens and the same value is still returned.
        val activity: Activity? = (fragment.activity as? CardViewBaseImpl)?.takeIf { fragment.isResumed }
        if (activity != null) {
            // The selected location fills whichever end of the route is being edited
            val route = if (LocationInputFragment.asBinder(fragment)) {
                `KeyAttributes$Loader`(location.PlaybackStateCompat, LocationInputFragment.getDefaultImpl(fragment))
            } else {
                `KeyAttributes$Loader`(LocationInputFragment.onTransact(fragment), location.PlaybackStateCompat)
            }
            val origin = route.onTransact as String?
            val destination = route.asBinder as String?
            var intent: Intent? = null
            // If both ends are null, the intent stays null, so the result is RESULT_OK with no
            // data.
            if (origin != null || destination != null) {
                intent = Intent()
                if (origin != null) {
                    intent.putExtra("ORIGIN", origin)
                }
                if (destination != null) {
                    intent.putExtra("DESTINATION", destination)
                }
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        return `access$900`.getDefaultImpl
    }
}
