/*
 * Declares one no-argument method, initialize, for implementers to supply.
 */
package com.raltevo.android.vhbuildertools.C3;

public interface Initializable {
    void initialize();
}
