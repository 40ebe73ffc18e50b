package com.raltevo.android.vhbuildertools.eventbus;

/**
 * Lets subscribers register for events of a given type.
 */
public interface EventBus {

    <T> void subscribe(Class<T> eventType, Subscriber<? super T> subscriber);


}
