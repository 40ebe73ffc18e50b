/*
 * Provides a value that may arrive later: a DelayedProvider either starts with a delegate or
 * starts empty and receives one through a single provide() call. Handlers given to whenAvailable()
 * run at once when a delegate exists. Otherwise they are chained and all run, in registration
 * order, when provide() supplies one. The volatile delegate gives a lock-free fast path, while the
 * handler chain and the delegate swap are updated under the instance lock; get() forwards to
 * whatever delegate is current.
 */
package com.raltevo.android.vhbuildertools.injection3;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

class DelayedProvider<T> implements Provider<T>, Deferred<T> {
    /**
     * Starting link of the handler chain for empty providers, so each chained handler can call the
     * previous one without a null check.
     */
    private static final Deferred.DeferredHandler<Object> NO_OP_CONSUMER = supplier -> {
    };

    /**
     * Pending handlers; null for providers built with a delegate and set to null once provide()
     * has run.
     */
    @GuardedBy("this")
    private Deferred.DeferredHandler<T> consumer;
    /**
     * Volatile so the unsynchronized reads in whenAvailable() and get() see a delegate published
     * by provide().
     */
    private volatile Provider<T> delegate;
    // Marks a provider whose delegate has not been supplied yet.
    private static final Provider<Object> NULL_DELEGATE = () -> null;

    private DelayedProvider(Deferred.DeferredHandler<T> consumer, Provider<T> supplier) {
        this.consumer = consumer;
        this.delegate = supplier;
    }

    @SuppressWarnings("unchecked")
    static <T> DelayedProvider<T> empty() {
        // get() on such an instance returns null until provide() is called, because the
        // placeholder delegate returns null.
        return new DelayedProvider<>((Deferred.DeferredHandler<T>) NO_OP_CONSUMER, (Provider<T>) NULL_DELEGATE);
    }

    static <T> DelayedProvider<T> withDelegate(Provider<T> supplier) {
        // No handler chain is kept because the delegate is already present, so whenAvailable()
        // takes its immediate path.
        return new DelayedProvider<>(null, supplier);
    }

    @Override
    public void whenAvailable(@NonNull Deferred.DeferredHandler<T> consumer) {
        // Fast path without locking: a delegate other than the placeholder means provide() has
        // completed or the instance was built with one.
        Provider<T> supplier = this.delegate;
        Provider<Object> supplier2 = NULL_DELEGATE;
        if (supplier != supplier2) {
            consumer.handle(supplier);
            return;
        }
        // Re-check under the lock because provide() may have swapped in the delegate between the
        // first read and acquiring the lock.
        synchronized (this) {
            Provider<T> supplier3 = this.delegate;
            if (supplier3 != supplier2) {
                supplier = supplier3;
            } else {
                // Chain the new consumer so it runs once a delegate is provided.
                final Deferred.DeferredHandler<T> consumer2 = this.consumer;
                // With handlers A then B registered, the resulting chain runs the no-op start,
                // then A, then B.
                this.consumer = supplier4 -> {
                    consumer2.handle(supplier4);
                    consumer.handle(supplier4);
                };
                supplier = null;
            }
        }
        // The handler is invoked outside the lock so its code does not run while other threads
        // wait on this instance.
        if (supplier != null) {
            consumer.handle(supplier);
        }
    }

    void provide(Provider<T> supplier) {
        // Only an empty provider, still holding the placeholder, may be provided; a second call
        // throws IllegalStateException.
        if (this.delegate != NULL_DELEGATE) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler<T> consumer;
        // Taking the chain and publishing the delegate in one locked block means a later locked
        // check in whenAvailable() sees the delegate and calls its handler directly instead of
        // chaining onto the nulled consumer.
        synchronized (this) {
            consumer = this.consumer;
            this.consumer = null;
            this.delegate = supplier;
        }
        // The whole chain runs outside the lock, on the thread that called provide().
        consumer.handle(supplier);
    }

    @Override
    public T get() {
        return this.delegate.get();
    }
}
