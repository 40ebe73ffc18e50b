/*
 * Static argument, state and null checks that throw IllegalArgumentException,
 * IllegalStateException or NullPointerException when the condition fails, and otherwise return
 * normally or return the checked value.
 */
package com.raltevo.android.vhbuildertools.injection3;

public final class Preconditions {
    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static <T> T requireNonNull(T t) {
        // Calling getClass() on a null reference throws NullPointerException, so this line acts as
        // a null check without a message.
        t.getClass();
        return t;
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    public static <T> T requireNonNullWithMessage(T t, String str) {
        if (t == null) {
            throw new NullPointerException(str);
        }
        return t;
    }
}
