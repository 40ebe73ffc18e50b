// Stand-in (session-recording SDK core, not served): a step of the event chain failed on a touch.
package com.soltefen.mobile.exceptions;

public class TouchProcessingException extends Exception {
}
