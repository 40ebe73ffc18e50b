// Stand-in for the Qualtrics survey SDK (see Qualtrics.java): the outcome of a project's initialisation.
package com.qualtrics.digital;

public final class InitializationResult {
    private final boolean passed;
    private final String message;

    InitializationResult(boolean passed, String message) {
        this.passed = passed;
        this.message = message;
    }

    public boolean passed() {
        return passed;
    }

    public String getMessage() {
        return message;
    }
}
