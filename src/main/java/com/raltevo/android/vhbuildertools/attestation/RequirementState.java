/*
 * Lists the key-rotation statuses with the label each is matched by; copyValues hands out the
 * constants.
 */
package com.raltevo.android.vhbuildertools.attestation;

/**
 * The key-rotation status that the MFA server reports for a device (DevicesResponse.keyRotationStatus),
 * matched by its label.
 */
public enum RequirementState {
    REQUIRED("REQUIRED"),
    NOT_COMPLETED("NOT_COMPLETED");

    private final String label;

    RequirementState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * values() returns a new array on each call, so callers may change it without touching the
     * enum.
     */
    public static RequirementState[] copyValues() {
        return values();
    }
}
