/*
 * Holds a resource in an atomic reference and uses null as the disposed marker, so disposing
 * amounts to swapping the value out once. Subclasses supply disposeValue, which receives the value
 * that was swapped out.
 */
package com.raltevo.android.vhbuildertools.disposables;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    AtomicDisposable(T t) {
        // The value must be non-null because a null reference is read as already disposed; passing
        // null throws at construction.
        super(ObjectHelper.requireNonNull(t, "value is null"));
    }

    @Override
    public final void dispose() {
        T t;
        // The plain get() is a cheap early exit; getAndSet(null) then clears the value atomically,
        // so when several threads race only one receives the non-null value and goes on to
        // disposeValue.
        if (get() == null || (t = getAndSet(null)) == null) {
            return;
        }
        disposeValue(t);
    }

    @Override
    public final boolean isDisposed() {
        // True as soon as the reference has been cleared, which can happen just before
        // disposeValue has finished running.
        return get() == null;
    }

    /**
     * Receives the non-null value that dispose swapped out; any exception it throws propagates out
     * of dispose after the reference is already null.
     */
    protected abstract void disposeValue(T t);
}
