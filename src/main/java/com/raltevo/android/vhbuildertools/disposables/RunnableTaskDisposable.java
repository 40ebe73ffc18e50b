/*
 * Keeps a Runnable as the value of an AtomicDisposable, which passes its stored value to
 * disposeValue when disposed. Here disposeValue runs the Runnable synchronously on the disposing
 * thread.
 */
package com.raltevo.android.vhbuildertools.disposables;

/**
 * Runs its runnable once, on the first dispose (Disposables.fromRunnable).
 */
final class RunnableTaskDisposable extends AtomicDisposable<Runnable> {
    RunnableTaskDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    protected void disposeValue(Runnable runnable) {
        runnable.run();
    }
}
