/*
 * Posts timed status changes to a LiveData. Each timer waits a fixed delay after a trigger on
 * triggerSubject and then posts its TimerStatus. Construction schedules a WARNING timer at 15
 * minutes and an EXPIRY timer 5 minutes after that. Any new trigger restarts every subscribed
 * timer from zero.
 */
package com.raltevo.android.vhbuildertools.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.ancillaryoffer.AncillaryOfferSource
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.bindings.toFlowableBuffered
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import io.reactivex.Flowable as h
import io.reactivex.disposables.Disposable as c
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class TimerViewModel(
    private val config: AppConfigStore,
    private val repository: AncillaryOfferSource,
) : ViewModel() {
    /**
     * This trigger is shared by every timer; a PublishSubject delivers only to the subscribers
     * present when it emits.
     */
    private val triggerSubject: PublishSubject<Unit> =
        PublishSubject.create()

    private var warningTimer: c? = null
    private var expiryTimer: c? = null
    private var clearingTimer: c? = null

    enum class TimerStatus {
        ABANDONING,
        WARNING,
        EXPIRY,
        CLEARING,
        CLEARED
    }

    private val statusLiveData: MutableLiveData<TimerStatus>

    /**
     * Emits one Unit after delayMillis and posts the status at that moment; the incoming Unit is
     * passed along but not used.
     */
    private fun startFireTimer(
        viewModel: TimerViewModel,
        delayMillis: Long,
        status: TimerStatus,
        it: Unit
    ): h<Unit> {
        AppLogger.d(
            TimerViewModel::class.java.simpleName,
            "===== Timer switchMap $delayMillis $status"
        )
        return h.just(Unit).delay(delayMillis, TimeUnit.MILLISECONDS).doOnNext { notifyStatus(viewModel, delayMillis, status, it) }
    }

    private fun notifyStatus(viewModel: TimerViewModel, delayMillis: Long, status: TimerStatus, unit: Unit) {
        AppLogger.d(
            TimerViewModel::class.java.simpleName,
            "===== Timer fired $delayMillis $status"
        )
        viewModel.statusLiveData.postedValue = status
    }

    /**
     * switchMap cancels a pending delay when another trigger arrives, so each trigger restarts the
     * countdown.
     */
    private fun createTimer(fireInMiliseconds: Long, status: TimerStatus): h<Unit> {
        return triggerSubject.toFlowableBuffered().switchMap {
            startFireTimer(
                this,
                fireInMiliseconds,
                status,
                it
            )
        }
    }

    init {
        // 15 * 60 * 1000 gives 900000 ms until the warning; the expiry adds 300000 ms, for 1200000
        // ms in total.
        scheduleTimers(15 * 60 * 1000L)
        statusLiveData = MutableLiveData()
    }

    private fun scheduleTimers(warningTimeOffset: Long) {
        // Disposing first stops a repeated call from leaving older timers running alongside the
        // new ones.
        warningTimer?.dispose()
        expiryTimer?.dispose()

        warningTimer =
            createTimer(
                warningTimeOffset,
                TimerStatus.WARNING
            )
                .subscribe()
        // The expiry timer fires five minutes after the warning timer.
        expiryTimer =
            createTimer(
                warningTimeOffset + 5 * 60 * 1000L,
                TimerStatus.EXPIRY
            )
                .subscribe()
        // The trigger is emitted only after both subscriptions exist, so both timers start.
        triggerSubject.onNext(Unit)
    }

    /**
     * Disposing the subscriptions stops any pending delay from posting a status after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        warningTimer?.dispose()
        expiryTimer?.dispose()
        clearingTimer?.dispose()
    }
}
