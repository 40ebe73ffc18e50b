/*
 * Checked exception that only forwards a message, and optionally a cause, to Exception.
 */
package com.teltatec.signalssdk;

public class SignalsBaseException extends Exception {
    public SignalsBaseException(String message) {
        super(message);
    }

    public SignalsBaseException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
