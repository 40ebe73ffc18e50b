// Stand-in (session-recording SDK core, not served): the recorder's feature switches. No flag service
// is called: a switch is on only when the app's process turns it on.
package com.soltefen.mobile.config;

import com.soltefen.mobile.capture.FeatureFlag;

import java.util.EnumSet;
import java.util.Set;

public class FeatureFlags {
    private final Set<FeatureFlag> enabled = EnumSet.noneOf(FeatureFlag.class);

    public FeatureFlags(FeatureFlag... flags) {
        for (FeatureFlag flag : flags) {
            enabled.add(flag);
        }
    }

    public boolean isEnabled(FeatureFlag flag) {
        return enabled.contains(flag);
    }
}
