/*
 * Holds a Compose Owner view through weak references, so either getter returns null once the view
 * is collected.
 */
package com.raltevo.android.tools.probe;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.compose.ui.node.Owner;

import java.lang.ref.WeakReference;

public class OwnerWrapper {
    public WeakReference<Owner> ownerRef;
    public WeakReference<View> viewRef;

    @SuppressLint("UnsafeOptInUsageError")
    public OwnerWrapper(View view) {
        Owner owner = view instanceof Owner ? (Owner) view : null;
        // A non-Owner view is dropped too, so both references hold the same object or are both
        // null.
        view = owner == null ? null : view;

        ownerRef = new WeakReference<>(owner);
        viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public Owner getOwner() {
        return ownerRef.get();
    }
}
