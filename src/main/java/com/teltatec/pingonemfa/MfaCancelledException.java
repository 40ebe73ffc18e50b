/*
 * Checked exception carrying no message or cause; only its type tells it apart.
 */
package com.teltatec.pingonemfa;

public final class MfaCancelledException extends Exception {}
