// Stand-in (session-recording SDK core, not served): a part of the recorder that takes the configuration
// when one of the versions it names is loaded (ConfigurationManager.dispatchConfig).
package com.soltefen.mobile.config;

import java.util.Collection;

public interface ConfigListener {
    Collection<Integer> getDensities();

    void onConfig(ConfigBundle config);
}
