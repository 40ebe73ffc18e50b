/*
 * Gathers static factories that build Disposable instances from a shared empty instance, an Action
 * or a Runnable. fromAction and fromRunnable reject null before constructing their wrapper, and
 * noop is built on fromRunnable.
 */
package com.raltevo.android.vhbuildertools.disposables;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import com.raltevo.android.vhbuildertools.support.EmptyDisposable;

public final class Disposables {
    public static Disposable empty() {
        // Returns the same shared instance on every call rather than allocating a new one.
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable noop() {
        // Routes Functions.EMPTY_RUNNABLE through fromRunnable, so each call allocates a new
        // wrapper around that runnable.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable fromAction(Action action) {
        // The null check throws at creation with the message "run is null", instead of failing
        // later when dispose runs the action.
        ObjectHelper.requireNonNull(action, "run is null");
        return new RunnableDisposable(action);
    }

    public static Disposable fromRunnable(Runnable runnable) {
        // Same null check as fromAction, with the same message, before wrapping the runnable.
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableTaskDisposable(runnable);
    }
}
