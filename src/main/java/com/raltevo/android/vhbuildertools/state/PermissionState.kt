package com.raltevo.android.vhbuildertools.state

/**
 * Represents the state of a permission.
 *
 * This enum class defines the possible states of a permission:
 * - GRANTED: The permission has been granted.
 * - DENIED: The permission has been denied.
 * - NOT_DETERMINED: The permission status has not been determined yet.
 */
enum class PermissionState {
    /**
     * GRANTED and DENIED are final answers, while NOT_DETERMINED means the permission has not yet
     * been resolved.
     */
    GRANTED,
    DENIED,
    NOT_DETERMINED,
}
