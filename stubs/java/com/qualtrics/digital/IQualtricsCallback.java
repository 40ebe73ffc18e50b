// Stand-in for the Qualtrics survey SDK (see Qualtrics.java): answers an intercept's targeting evaluation.
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
