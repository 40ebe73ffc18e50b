/*
 * Stand-in for Firebase Performance Monitoring's Kotlin entry point (Firebase.performance); see FirebasePerformance.
 */
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
