/*
 * Adapts an Action to Disposable on top of AtomicDisposable, so the action runs when the holder is
 * first disposed successfully. Any failure from the action is rethrown out of dispose.
 */
package com.raltevo.android.vhbuildertools.disposables;

import io.reactivex.functions.Action;
import io.reactivex.internal.util.ExceptionHelper;

final class RunnableDisposable extends AtomicDisposable<Action> {
    RunnableDisposable(Action action) {
        super(action);
    }

    @Override
    protected void disposeValue(Action action) {
        try {
            action.run();
        } catch (Throwable error) {
            // Action.run may throw checked exceptions, and dispose declares none, so the throwable
            // is passed through ExceptionHelper.wrapOrThrow before being rethrown.
            throw ExceptionHelper.wrapOrThrow(error);
        }
    }
}
