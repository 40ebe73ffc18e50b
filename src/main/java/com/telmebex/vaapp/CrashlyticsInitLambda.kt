/*
 * Runs one chained Crashlytics call when invoked from a coroutine.
 */
package com.telmebex.vaapp

class CrashlyticsInitLambda {

    suspend fun run() {
        com.google.firebase.crashlytics.a.a().e()
    }
}
