// Stand-in (session-recording SDK core, not served): a function from S to D that may throw.
package com.soltefen.mobile.utils;

public interface Action<S, D> {
    D apply(S value) throws Exception;
}
