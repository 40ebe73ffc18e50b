/*
 * The BehaviorProcessor holds the latest key for the transform. replay(1).autoConnect() subscribes
 * the transform once, on the first subscriber to results, shares it, and replays the last value to
 * later subscribers.
 */
package com.raltevo.android.vhbuildertools.reactive

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * A lookup keyed by a stream of requests: each key put on [signal] runs through the transform
 * given at construction, and the latest result is kept for whoever subscribes to [results].
 */
class CachedLookup<K : Any, V : Any>(transform: (Flowable<K>) -> Flowable<V>) {
    private val signal: BehaviorProcessor<K> = BehaviorProcessor.create()

    private val results: Flowable<V> = transform(signal).replay(1).autoConnect()
}
