package com.raltevo.android.vhbuildertools.C0;

import androidx.navigation.NavType;

public final class NavTypeResolver {

    /**
     * Tries the "j$"-prefixed variant of a "java..." type name first and falls back
     * to the original name when that class cannot be found.
     */
    public static NavType resolveNavType(
            NavType.Companion companion, String argType, String packageName) {
        // A null name skips the rewrite and goes straight to the final call.
        if (argType != null && argType.startsWith("java")) {
            try {
                // Swaps the leading "java" for "j$", so "java.time.Instant" becomes
                // "j$.time.Instant".
                String fullName = "j$" + argType.substring(4);
                return companion.fromArgType(fullName, packageName);
            } catch (RuntimeException e) {
                // Only a missing-class cause retries with the unchanged name; any other failure
                // propagates.
                if (e.getCause() instanceof ClassNotFoundException) {
                    return companion.fromArgType(argType, packageName);
                }
                throw e;
            }
        }
        return companion.fromArgType(argType, packageName);
    }
}
