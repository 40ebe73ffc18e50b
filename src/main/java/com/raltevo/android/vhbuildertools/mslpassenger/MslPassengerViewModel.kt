/*
 * Feeds the passenger list of one reservation and flight into LiveData and exposes refresh and
 * back signals. load subscribes to the repository stream and pushes each list into the subject
 * behind passengers; the subscription is replaced on each valid load and disposed when the
 * ViewModel is cleared.
 */
package com.raltevo.android.vhbuildertools.mslpassenger

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import com.raltevo.android.vhbuildertools.bindings.toFlowableBuffered
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.mslentry.MslPassenger

class MslPassengerViewModel(private val mslPassengerRepository: MslPassengerRepository) : ViewModel() {

    private val passengersSubject: PublishSubject<List<MslPassenger>> = PublishSubject.create()

    /** Passenger lists pushed by [load]. */
    val passengers: LiveData<List<MslPassenger>> =
        passengersSubject.toFlowableBuffered().toLiveData()

    val refreshEvent = MutableLiveData<Unit>()
    val backEvent = MutableLiveData<Unit>()

    /** Posts a refresh event to observers. */
    fun triggerRefresh() { refreshEvent.postValue(Unit) }

    private var subscription: Disposable? = null

    fun load(recordLocator: String?, flightId: String?) {
        // A missing or empty id leaves any current subscription running.
        if (recordLocator.isNullOrEmpty() || flightId.isNullOrEmpty()) return
        // Replace any previous subscription.
        subscription?.dispose()
        // An error is logged and ends this stream, so no further lists arrive until load is called
        // again.
        subscription = mslPassengerRepository
            .observePassengers(recordLocator, flightId)
            .subscribe(
                { passengersSubject.onNext(it) },
                { e -> AppLogger.log(MslPassengerViewModel::class.java.simpleName, e) }
            )
    }

    fun triggerBack() { backEvent.postValue(Unit) }

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }
}
