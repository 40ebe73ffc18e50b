/*
 * Returns a fresh EditorBoundsInfo builder on every call, so builders are never shared.
 */
package com.raltevo.android.vhbuildertools.inputmethod;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsFactory {
    public static EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
