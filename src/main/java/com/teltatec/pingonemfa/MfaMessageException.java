/*
 * Checked exception whose only data is the message given to its constructor.
 */
package com.teltatec.pingonemfa;

public final class MfaMessageException extends Exception {
  public MfaMessageException(String msg) {
    super(msg);
  }
}
