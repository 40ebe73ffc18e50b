// Stand-in (session-recording SDK core, not served): a field's value does not end inside the body (a cut
// body).
package com.soltefen.mobile.parser;

public class PatternSearchException extends Exception {
    public PatternSearchException(String message) {
        super(message);
    }
}
