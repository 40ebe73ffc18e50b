/*
 * Reacts to each new list of reservation segments by updating the adapter, announcing one flight
 * status to accessibility, and starting a data request for one flight. A non-null empty list
 * finishes the activity instead. The new request is a chain of stages: it waits for connectivity,
 * then fetches, then maps the result. Its handle is kept in the view model so the next update can
 * drop it before starting another.
 */
package com.telmebex.vaapp.reservation

import androidx.lifecycle.Observer
import o.`CustomTabsClient$asBinder`
import o.`CustomTabsClient$asInterface`
import o.`CustomTabsClient$onTransact`
import o.`CustomTabsClient$setDefaultImpl`
import o.DesignTool
import o.`KeyCycleOscillator$RotationXset`
import o.`LruCacheKt$lruCache$4`
import o.MonotonicCurveFit
import o.SetAbsolutePositions
import o.`access$1302`
import o.eval
import o.fillInStackTrace
import o.getAnimationKeyFrames
import o.getAnimationPath
import o.getFirst
import o.`getOrDefault$onTransact`
import o.getkeyFramePositions
import o.`onNavigationEvent$asBinder`
import o.`onNavigationEvent$asInterface`
import o.`onNavigationEvent$setDefaultImpl`
import o.setHorizontalAlign
import o.setNavigationBarColor

internal class `ReservationActivity$onConnectionSuspended`<T>(
        private val activity: ReservationActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // A non-null empty list finishes the activity and nothing else runs. A null list still
        // reaches the adapter with the fallback list, but the announcement and the request below
        // are skipped.
        val segments = data as List<*>?
        if (segments != null) {
            if (segments.isEmpty()) {
                activity.finish()
                return
            }
        }

        // Hand the list to the adapter, falling back to an empty list
        val reservationAdapter = ReservationActivity.asBinder(activity)
        val adapterList = segments ?: `KeyCycleOscillator$RotationXset`.getDefaultImpl as List<*>
        getkeyFramePositions.setDefaultImpl(adapterList, "<set-?>")
        // The adapter field is replaced before notifyDataSetChanged so the refresh reads the new
        // list.
        reservationAdapter.getDefaultImpl_4 = adapterList
        ReservationActivity.asBinder(activity).notifyDataSetChanged()

        // Announce flight status for Accessibility reader.
        if (segments != null) {
            // Only elements of this type take part in the announcement and the request. Other
            // elements still go to the adapter but are ignored from here on.
            val flightSegments = segments.filterIsInstance<setNavigationBarColor.getDefaultImpl>()
            // The first segment with non-empty text is the one announced, so each update makes at
            // most one announcement.
            val announced = flightSegments.firstOrNull {
                it.`MediaBrowserCompat$CustomActionResultReceiver`.getDefaultImpl.isNotEmpty()
            }
            if (announced != null) {
                val accessibilityManager = activity.accessibilityManager
                if (accessibilityManager == null) {
                    getkeyFramePositions.getDefaultImpl("accessibilityManager")
                }
                getFirst.getDefaultImpl(accessibilityManager,
                        announced.`MediaBrowserCompat$CustomActionResultReceiver`.getDefaultImpl)
            }

            // The request target is chosen on its own terms. For [A, B], where A's field is empty
            // and B's is not, B's onConnectionFailed becomes flightId. If no segment qualifies,
            // the method returns before the previous request is dropped or replaced.
            val segment = flightSegments.firstOrNull { it.`MediaBrowserCompat$MediaItem`.isNotEmpty() } ?: return
            val viewModel = ReservationActivity.write(activity)
            val recordLocator = ReservationActivity.`MediaBrowserCompat$ItemReceiver`(activity)
            val flightId = segment.onConnectionFailed
            getkeyFramePositions.setDefaultImpl(recordLocator, "recordLocator")
            getkeyFramePositions.setDefaultImpl(flightId, "flightId")
            // Drop the previous request before starting a new one
            viewModel.onTransact?.getDefaultImpl()

            val repository = viewModel.getDefaultImpl
            getkeyFramePositions.setDefaultImpl(recordLocator, "recordLocator")
            getkeyFramePositions.setDefaultImpl(flightId, "flightId")
            val connectivityManager = repository.getDefaultImpl
            getkeyFramePositions.setDefaultImpl(connectivityManager, "\$this\$connected")
            // The connectivity wait is built first and given its own scheduler so that the fetch
            // composed at the next step can start only after it.
            val connected = `LruCacheKt$lruCache$4`.getDefaultImpl(`getOrDefault$onTransact`(connectivityManager))
            getkeyFramePositions.getDefaultImpl(connected,
                    "Completable.create { emi\u2026nected\"))\n        }\n    }")
            val connectedScheduler = `access$1302`.asBinder()
            fillInStackTrace.asBinder(connectedScheduler, "scheduler is null")
            val connectedObserved = setHorizontalAlign(connected, connectedScheduler)

            // Wait for connectivity, then fetch the segment's data
            val request = repository.setDefaultImpl.asBinder(recordLocator, flightId)
            fillInStackTrace.asBinder(request, "next is null")
            // Each later step wraps the one before it, so the stages run in this order: wait,
            // fetch, map the response, flat-map with the repository and record locator, then apply
            // the resume function.
            val requestAfterConnected = eval(request, connectedObserved)
            val fetchMapper = `CustomTabsClient$asBinder`(repository, recordLocator)
            fillInStackTrace.asBinder(fetchMapper, "mapper is null")
            val fetched = MonotonicCurveFit(requestAfterConnected, fetchMapper)
            val responseMapper = `CustomTabsClient$onTransact`.asInterface
            fillInStackTrace.asBinder(responseMapper, "mapper is null")
            val mapped = SetAbsolutePositions(fetched, responseMapper)
            val nextMapper = `CustomTabsClient$asInterface`(repository, recordLocator)
            fillInStackTrace.asBinder(nextMapper, "mapper is null")
            val flatMapped = DesignTool(mapped, nextMapper)
            val resumeFunction = `CustomTabsClient$setDefaultImpl`.setDefaultImpl
            fillInStackTrace.asBinder(resumeFunction, "resumeFunction is null")
            val withResume = getAnimationPath(flatMapped, resumeFunction, null)
            getkeyFramePositions.getDefaultImpl(withResume,
                    "connectivityManager.conn\u2026ponseBody()\n            }")

            val resultMapper = `onNavigationEvent$setDefaultImpl`(viewModel)
            fillInStackTrace.asBinder(resultMapper, "mapper is null")
            val result = SetAbsolutePositions(withResume, resultMapper)
            val observeScheduler = `access$1302`.asBinder()
            fillInStackTrace.asBinder(observeScheduler, "scheduler is null")
            // This stored handle is what the drop near the top of the next qualifying update
            // releases. Without the assignment, requests for the old and new segments could run
            // side by side.
            viewModel.onTransact = getAnimationKeyFrames(result, observeScheduler)
                    .asBinder(`onNavigationEvent$asBinder`(viewModel), `onNavigationEvent$asInterface`.setDefaultImpl)
        }
    }
}
