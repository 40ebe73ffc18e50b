/*
 * Receives events of type T, delivered wrapped in Firebase's Event class.
 */
package com.raltevo.android.vhbuildertools.eventbus;

public interface Subscriber<T> {

    void onEvent(com.google.firebase.events.Event<T> emitter);
}
