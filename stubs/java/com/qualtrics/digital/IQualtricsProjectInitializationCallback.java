// Stand-in for the Qualtrics survey SDK (see Qualtrics.java): answers a project's initialisation, one result per intercept.
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectInitializationCallback {
    void run(Map<String, InitializationResult> initializationResults);
}
