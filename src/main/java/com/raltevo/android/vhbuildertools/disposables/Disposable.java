/*
 * Declares the two-method contract used throughout this package: release something with dispose,
 * and query whether that has happened with isDisposed.
 */
package com.raltevo.android.vhbuildertools.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
