/*
 * Holds a value and republishes each new one through a BehaviorSubject, so every new subscriber
 * first gets the latest value, starting with the default.
 */
package com.raltevo.android.vhbuildertools.bindings

import io.reactivex.subjects.BehaviorSubject

class ObservableValue<T : Any>(defaultValue: T) {

    private var value: T = defaultValue
    private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(defaultValue)

    fun getSubject(): BehaviorSubject<T> {
        return subject
    }

    fun setValue(value: T) {
        this.value = value
        subject.onNext(value)
    }
}
