/*
 * A singleton Disposable that is already disposed, for places that need one but hold nothing to
 * release.
 */
package com.raltevo.android.vhbuildertools.support;

import com.raltevo.android.vhbuildertools.disposables.Disposable;

/**
 * A disposable that is disposed from the start (disposables.Disposables.empty).
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
