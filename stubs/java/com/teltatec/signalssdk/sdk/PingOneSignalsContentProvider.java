/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.teltatec.signalssdk.sdk;

/** The SDK's start-up provider is not registered: no context is handed over before initialisation. */
public final class PingOneSignalsContentProvider {
    private PingOneSignalsContentProvider() {
    }

    public static boolean hasAttachedContext() {
        return false;
    }
}
