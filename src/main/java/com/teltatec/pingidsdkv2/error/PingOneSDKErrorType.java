package com.teltatec.pingidsdkv2.error;

/**
 * Handle the error code and the error message values for the SDK to work with.
 */
public enum PingOneSDKErrorType {
    /**
     * Default errors - errors that occurred that have no specific/known origin
     */
    INTERNAL_ERROR(10000, "Internal Error"),

    /**
     * The device token is missing.
     */
    DEVICE_TOKEN_IS_MISSING(10001, "Device token was missing and is required to complete this action"),

    /**
     * Indicates if a push message is not from the PingOne server.
     */
    UNRECOGNIZED_REMOTE_NOTIFICATION(10002, "Remote notification isn't from PingOne"),

    /**
     * A server error has occurred.
     */
    SERVER_ERROR(10003, "There was a server error"),

    /**
     * There was a problem with the network.
     */
    NO_CONNECTIVITY(10004, "There was a problem with the network"),

    /**
     * Error with the pairing key.
     */
    PAIRING_KEY(10005, "There was a problem with the pairing key"),

    /**
     * Error with the application ID.
     */
    BUNDLE_ID(10006, "There was a problem with the application ID"),

    /**
     * Device may be paired in one regional data center only, and is already paired in another
     * regional data center.
     */
    PAIRING_KEY_DATA_CENTER_MISMATCH(10007, "Device may be paired in one regional data center only, and is already paired in another regional data center."),

    /**
     * Indicates that the device is not paired.
     */
    DEVICE_IS_NOT_PAIRED(10008, "Device is not paired"),

    /**
     * Indicates that the response to a push notification was not confirmed before the timeout.
     */
    PUSH_CONFIRMATION_TIMEOUT(10009, "Client confirmation delay responding to push notification, resulted in timeout."),

    /**
     * Indicates that the one time passcode sent to the server was not verified.
     */
    PASSCODE_NOT_VERIFIED(10010, "Client failed to verify due to invalid one time passcode sent to the server."),

    /**
     * Indicates that the authentication code is not valid
     */
    AUTHENTICATION_CODE_INVALID(10011, "Authentication code is not valid."),

    /**
     * The mobile device does not comply with policy requirements.
     */
    FAILED_POLICY_REQUIREMENTS(10012, "Mobile device does not comply with policy requirements."),

    /**
     * Indicates that pairing is already in progress.
     */
    PAIRING_ALREADY_RUNNING(10013, "Pairing is currently in progress - you cannot make another API call until it is completed"),

    /**
     * Indicates that migration is already in progress and you cannot make another API call.
     */
    MIGRATION_ALREADY_RUNNING(10014, "Migration is currently in progress - you cannot make another API call until it is completed"),

    /**
     * Indicates that the device does not have to be migrated.
     */
    MIGRATION_NOT_NEEDED(10015, "The device does not have to be migrated because it is already paired."),

    /**
     * Indicates that a test remote notification is already in progress
     */
    TEST_REMOTE_NOTIFICATION_ALREADY_RUNNING(10016, "Test remote notification is currently in progress - you cannot make another API call until it is completed");

    /**
     * Codes are unique and consecutive, from 10000 to 10016. A new constant should take the next
     * free value so that no two errors share a code.
     */
    private final int errorCode;
    private final String errorMessage;

    /**
     * Each constant binds a fixed code and a message. Neither value can change after the enum is
     * loaded.
     */
    private PingOneSDKErrorType(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stable numeric identifier, for example 10003 for SERVER_ERROR. INTERNAL_ERROR
     * (10000) covers errors with no specific or known origin.
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Returns the fixed English text given to the constant in its declaration.
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

}
