// Stand-in for the Adobe Mobile SDK's Target extension (see com.adobe.marketing.mobile.Target): a request's mbox
// parameters, kept as given. The builder's setter keeps the SDK's short name that the app calls (g: the parameters).
package com.adobe.marketing.mobile.target;

import java.util.HashMap;
import java.util.Map;

public final class TargetParameters {
    private final Map<String, String> parameters;

    private TargetParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public static final class Builder {
        private final Map<String, String> parameters = new HashMap<>();

        public Builder g(Map<String, String> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(new HashMap<>(parameters));
        }
    }
}
