/*
 * Checks a log tag and an optional suffix when the object is built, and keeps them for later use.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LogTag {
    private final String tag;

    @Nullable
    private final String suffix;

    public LogTag(@NonNull String tag) {
        this(tag, null);
    }

    public LogTag(@NonNull String tag, @Nullable String suffix) {
        Preconditions.checkNotNull(tag, "log tag cannot be null");
        // Tags longer than 23 characters are rejected: a 24-character tag throws
        // IllegalArgumentException, with the tag and limit in the message.
        Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        // An empty suffix is stored as null, so "" and null are treated the same.
        this.suffix = (suffix == null || suffix.length() <= 0) ? null : suffix;
    }
}
