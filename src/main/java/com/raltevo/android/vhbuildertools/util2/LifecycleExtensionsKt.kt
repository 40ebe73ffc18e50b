package com.raltevo.android.vhbuildertools.util2

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the [LifecycleOwner] details are at least in the Lifecycle.State.STARTED state then returns.
 *
 * This extension should only be called from the Main thread.
 */
@MainThread
suspend fun Lifecycle.awaitStart() {
    // Already started means there is nothing to wait for, so no observer is registered.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }

    // Held outside the suspension so finally can remove it after either resumption or
    // cancellation.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            observer =
                object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
            addObserver(observer!!)
        }
    } finally {
        // Null when cancellation happened before the block ran, and then nothing was added.
        observer?.let { removeObserver(it) }
    }
}

/**
 * Removes the [observer] from this [Lifecycle] and adds it back again, so it subscribes again.
 */
@MainThread
fun Lifecycle.refreshObserver(observer: LifecycleObserver) {
    // Re-adding makes the lifecycle dispatch events again up to its current state, so the observer
    // replays them.
    this.removeObserver(observer)
    this.addObserver(observer)
}
