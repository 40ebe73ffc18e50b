/*
 * Single-method callback with no arguments, used to signal completion through onCompleted.
 */
package com.raltevo.android.vhbuildertools.signals;

public interface TaskCallback {
    void onCompleted();
}
