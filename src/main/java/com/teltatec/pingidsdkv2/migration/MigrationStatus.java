package com.teltatec.pingidsdkv2.migration;

/**
 * TEMPORARILY_FAILED marks a failure with a temporary cause, unlike FAILED.
 */
public enum MigrationStatus {

    /**
     * Migration is not needed.
     */
    NOT_NEEDED,

    /**
     * Migration finished successfully.
     */
    DONE,

    /**
     * Migration failed.
     */
    FAILED,

    /**
     * Migration failed due to temporary issues.
     */
    TEMPORARILY_FAILED,

    /**
     * Migration is in progress.
     */
    IN_PROGRESS
}
