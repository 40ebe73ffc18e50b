// Stand-in (session-recording SDK core, not served): an action on a captured body (1 drop the payload,
// 2 mask a field; 0 unknown) and the pattern it looks for. Rules order by action, then pattern.
package com.soltefen.mobile.rules;

import java.util.Arrays;

public class ActionRule implements Comparable<ActionRule> {
    private final int actionType;
    private final byte[] pattern;

    public ActionRule(int actionType, byte[] pattern) {
        this.actionType = actionType;
        this.pattern = pattern;
    }

    @Override
    public int compareTo(ActionRule other) {
        int byType = Integer.compare(actionType, other.actionType);
        return byType != 0 ? byType : Arrays.compare(pattern, other.pattern);
    }
}
