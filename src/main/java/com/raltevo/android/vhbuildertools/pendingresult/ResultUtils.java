/*
 * Final class that declares no fields, methods or nested types.
 */
package com.raltevo.android.vhbuildertools.pendingresult;

public final class ResultUtils {

}
