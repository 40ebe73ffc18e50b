// Stand-in (session-recording SDK core, not served): the scheduler could not take a task; the token names
// the task.
package com.soltefen.mobile.exceptions;

public class TaskException extends Exception {
    private final Object token;

    public TaskException(String message, Object token) {
        super(message);
        this.token = token;
    }

    public Object getToken() {
        return token;
    }
}
