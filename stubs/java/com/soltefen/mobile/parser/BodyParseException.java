// Stand-in (session-recording SDK core, not served): the body is not JSON, so no field can be found in it.
package com.soltefen.mobile.parser;

public class BodyParseException extends Exception {
    public BodyParseException(String message) {
        super(message);
    }
}
