// Stand-in (session-recording SDK core, not served): one step of the recorder's event chain. Each step
// takes the event with what triggered it and says whether the event goes on or is dropped.
package com.soltefen.mobile.interceptors;

import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.trigger.TriggerMethod;
import com.soltefen.mobile.exceptions.TouchProcessingException;
import com.soltefen.mobile.viewelement.ServiceRegistry;

public abstract class EventInterceptor {
    public final ServiceRegistry registry;

    public EventInterceptor() {
        this(null);
    }

    public EventInterceptor(ServiceRegistry registry) {
        this.registry = registry;
    }

    public abstract ProcessingResult processEvent(TriggerMethod trigger, InteractionEvent event, EventContext ctx)
            throws TouchProcessingException;
}
