package com.raltevo.android.vhbuildertools.h3

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A store that can be loaded and stored asynchronously.
 */
interface AsyncValueStore<Value> {
    /**
     * Loads the value. This function may suspend.
     */
    suspend fun load(): Value

    /**
     * Stores the value. This function may suspend.
     */
    suspend fun store(value: Value)

    /**
     * Wraps a store so that concurrent loads share one pending call to the wrapped store.
     */
    object StoreFactory {
        fun <Value> wrap(
            wrapped: AsyncValueStore<Value>,
        ): AsyncValueStore<Value> {
            return StoreWrapper(wrapped)
        }

        internal class StoreWrapper<Value>(
            private val wrapped: AsyncValueStore<Value>,
        ) : AsyncValueStore<Value> {

            /**
             * Holds the in-flight load; null when no load is pending.
             */
            private var deferredValue: Deferred<Value>? = null

            override suspend fun load(): Value {
                val res = coroutineScope {
                    // A caller arriving while a load is pending reuses that Deferred instead of
                    // starting another load.
                    deferredValue ?: async { wrapped.load() }.also { deferred ->
                        deferredValue = deferred
                        launch {
                            // Callers arriving while the load is pending share the same result
                            deferred.join()
                            // Once the load has finished, the next call loads again
                            deferredValue = null
                        }
                    }
                }
                // Awaiting outside coroutineScope lets every caller receive the shared result, or
                // its exception, from the one load.
                return res.await()
            }

            override suspend fun store(value: Value) {
                // Stores go straight through and do not clear or update a pending load.
                wrapped.store(value)
            }
        }
    }
}
