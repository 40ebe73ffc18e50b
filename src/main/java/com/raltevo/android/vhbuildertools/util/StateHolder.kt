/*
 * Wraps an RxJava BehaviorSubject as a single current value that can be observed.
 */
package com.raltevo.android.vhbuildertools.util

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds one value, starting from the initial one; updates() replays the current value to each new
 * subscriber, then every later update.
 */
class StateHolder<T : Any>(initial: T) {
    /**
     * Seeded with initial, so there is always a current value and a new subscriber never waits for
     * one.
     */
    private val subject = BehaviorSubject.createDefault(initial)

    fun update(value: T) = subject.onNext(value)

    fun updates(): Observable<T> = subject
}
