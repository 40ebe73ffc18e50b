package com.raltevo.android.vhbuildertools.bindings

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toPublisher
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Returns a [MediatorLiveData] that disburses the latest value of the current [LiveData] only after a delay without any new values published.
 */
fun <T> LiveData<T>.debounce(duration: Long): MediatorLiveData<T> {
    val mediator = MediatorLiveData<T>()
    // Uses the main looper because assigning mediator.value must happen on the main thread.
    Handler(Looper.getMainLooper()).apply {
        // Reads the source's value when the timer fires, not the value that triggered the timer.
        val runnable = Runnable { mediator.value = value }
        mediator.addSource(this@debounce) {
            // Each emission cancels the pending update, so the mediator changes only after
            // duration ms of quiet. For example, with emissions at 0 and 200 ms and a duration of
            // 300, there is one update at 500 ms.
            removeCallbacks(runnable)
            postDelayed(runnable, duration)
        }
    }
    return mediator
}

/**
 * Pushes the current subject value to all its subscribers.
 * No event is published if subject has no value.
 */
fun <T> BehaviorSubject<T>.pushCurrentValue() {
    value?.also {
        onNext(it)
    }
}

/**
 * Gets the current [MutableLiveData] value synchronously; setting it posts the value with [MutableLiveData.postValue].
 */
var <T> MutableLiveData<T>.postedValue: T?
    get() = value
    set(value) {
        // postValue applies later on the main thread, so the getter may still return the old value
        // right after a set. Several posts made before then keep only the last.
        postValue(value)
    }

/**
 * Converts a subject to [Flowable], using [BackpressureStrategy.BUFFER].
 * Skips the initial value if the subject already has one.
 */
fun <T> BehaviorSubject<T>.toFlowableSkipInitial(): Flowable<T> =
    if (hasValue()) {
        // Drops the already-held initial value so subscribers see only later emissions.
        skip(1L).observableToFlowableBuffered()
    } else {
        observableToFlowableBuffered()
    }

/**
 * Converts a [LiveData] to a [Flowable] bound to [lifecycleOwner].
 */
fun <T> LiveData<T>.toFlowable(lifecycleOwner: LifecycleOwner): Flowable<T> =
    Flowable.fromPublisher(toPublisher(lifecycleOwner))

/**
 * Converts a subject to [Flowable], using [BackpressureStrategy.BUFFER].
 */
fun <T> Subject<T>.toFlowableBuffered() =
    toFlowable(BackpressureStrategy.BUFFER)

/**
 * Converts an [Observable] to [Flowable], using [BackpressureStrategy.BUFFER].
 */
fun <T> Observable<T>.observableToFlowableBuffered() =
    toFlowable(BackpressureStrategy.BUFFER)
