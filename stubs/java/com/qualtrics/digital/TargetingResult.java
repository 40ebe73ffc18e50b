// Stand-in for the Qualtrics survey SDK (see Qualtrics.java): whether an intercept's targeting criteria are met.
package com.qualtrics.digital;

public final class TargetingResult {
    private final boolean passed;

    TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
