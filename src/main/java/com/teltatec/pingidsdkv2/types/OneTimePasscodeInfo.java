/*
 * Holds a one time passcode with its window size and an end time that the constructor divides by
 * 1000.
 */
package com.teltatec.pingidsdkv2.types;

/**
 * Contains fields that you can use for validation of one time passcode authenticator.
 */
public class OneTimePasscodeInfo {

    private final String passCode;

    private final double validUntil;

    private final int windowSize;

    public OneTimePasscodeInfo(String passCode, long validUntil, int windowSize) {
        this.passCode = passCode;
        // The division is on long, so it truncates before widening to double: 12345 becomes 12.0.
        this.validUntil = (validUntil / 1000);
        this.windowSize = windowSize;
    }

    public String getPasscode() {
        return passCode;
    }

    public int getTimeWindowSize() {
        return windowSize;
    }

    /**
     * Start of validity is the end minus the window size, e.g. end 90.0 with window 30 gives 60.0.
     */
    public double getValidFrom() {
        return (validUntil - windowSize);
    }

    public double getValidUntil() {
        return validUntil;
    }
}
