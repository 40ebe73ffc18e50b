// Stand-in (session-recording SDK core, not served): the recorder could not reach the app's context.
package com.soltefen.mobile.exceptions;

public class UiThreadException extends RuntimeException {
    public UiThreadException(String message) {
        super(message);
    }
}
