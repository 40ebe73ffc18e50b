/*
 * Stand-in for the crash-reporting SDK's entry class (com.google.firebase:firebase-crashlytics, which Maven Central does
 * not serve), under the short name the app's code calls it by (CrashlyticsInitLambda: a.a().e()). Crash reporting is
 * not rebuilt: a() answers the one instance and e() does nothing; nothing is sent out of the process.
 */
package com.google.firebase.crashlytics;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void e() {
    }
}
