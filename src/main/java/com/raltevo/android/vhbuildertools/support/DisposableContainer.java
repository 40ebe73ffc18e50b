/*
 * Contract for a holder that owns several disposables; a disposable taken out of it is either
 * disposed at once or left undisposed for the caller to handle.
 */
package com.raltevo.android.vhbuildertools.support;

import com.raltevo.android.vhbuildertools.disposables.Disposable;

/**
 * Holds disposables (disposables.CompositeDisposable): add, remove and dispose, or delete without
 * disposing.
 */
public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean delete(Disposable disposable);
}
