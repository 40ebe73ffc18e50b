// Stand-in (session-recording SDK core, not served): a masking rule of the HTTP capture settings: the URLs
// it applies to, the actions on request and response bodies, and the headers and URL parts it hides.
package com.soltefen.mobile.rules;

import java.util.Collection;
import java.util.regex.Pattern;

public class FilterRule {
    private final Pattern pattern;
    private final Collection<ActionRule> requestRules;
    private final Collection<ActionRule> responseRules;
    private final Collection<String> headersToExclude;
    private final Collection<String> headersToMask;
    private final Collection<String> maskedUrlParts;

    public FilterRule(Pattern pattern, Collection<ActionRule> requestRules, Collection<ActionRule> responseRules,
                      Collection<String> headersToExclude, Collection<String> headersToMask, Collection<String> maskedUrlParts) {
        this.pattern = pattern;
        this.requestRules = requestRules;
        this.responseRules = responseRules;
        this.headersToExclude = headersToExclude;
        this.headersToMask = headersToMask;
        this.maskedUrlParts = maskedUrlParts;
    }

    public Pattern getPattern() {
        return pattern;
    }
}
