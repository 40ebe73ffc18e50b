/*
 * Interface with one method, release, taking no arguments and returning nothing.
 */
package com.raltevo.android.vhbuildertools.pendingresult;

public interface Releasable {

    void release();
}
